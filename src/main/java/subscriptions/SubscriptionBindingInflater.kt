/*
 * Builds the manage-subscription view binding by hand: it inflates the
 * fragment_manage_subscription layout, adds it to the parent only when asked, then looks up each
 * required view by ID. Every lookup either yields the view or throws a NullPointerException that
 * names the missing resource, so an incomplete layout fails at inflation time instead of later.
 * The binding is built from the root and five of the views. The fragment shown above passes this
 * object as its bindingInflater.
 */
package subscriptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kk.grow.motivation.databinding.FragmentManageSubscriptionBinding
import com.kk.grow.motivation.R
import android.widget.RelativeLayout

/**
 * Being a Function3, this object can be passed wherever a (LayoutInflater, ViewGroup?, Boolean) ->
 * binding function is expected.
 */
object SubscriptionBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentManageSubscriptionBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentManageSubscriptionBinding {
        // Inflating with attachToRoot false still uses the parent for layout params; attaching
        // then happens only through the explicit addView below.
        val rootView = inflater.inflate(R.layout.fragment_manage_subscription, parent, false)
        if (attachToParent) {
            // When attachToParent is true, the caller must pass a non-null parent, or !! throws
            // here.
            parent!!.addView(rootView)
        }
        // These vals start unassigned; each is set exactly once in the apply block, where every
        // branch either assigns or throws.
        val btnCloseIv:AppCompatImageView
        val btnGoBgIv:View
        val btnGoBtn:RelativeLayout
        val insetView:View
        val mainTv:AppCompatTextView
        val premiumTv:AppCompatTextView
        val subscriptionDescTv:AppCompatTextView
        val subscriptionEnabledTv:AppCompatTextView
        rootView.apply { 
            
            // getResourceName turns the numeric ID into a readable "package:id/name" form for the
            // error message.
            btnCloseIv= findViewById<AppCompatImageView?>(R.id.btnClose)?:run { 
                val missingId = resources.getResourceName(R.id.btnClose)
                throw NullPointerException("Missing required view with ID: $missingId")}
            
            // btnGoBG, insetView and tvHeader must also be present for inflation to succeed,
            // though they are not among the constructor arguments at the return.
            btnGoBgIv= findViewById<View?>(R.id.btnGoBG)?:run { 
                val missingId = resources.getResourceName(R.id.btnGoBG)
                throw NullPointerException("Missing required view with ID: $missingId")}
            
            btnGoBtn= findViewById<RelativeLayout?>(R.id.btnGoPremium)?:run { 
                val missingId = resources.getResourceName(R.id.btnGoPremium)
                throw NullPointerException("Missing required view with ID: $missingId")}
            
            insetView= findViewById<View?>(R.id.insetView)?:run { 
                val missingId = resources.getResourceName(R.id.insetView)
                throw NullPointerException("Missing required view with ID: $missingId")}
            
            mainTv= findViewById<AppCompatTextView?>(R.id.tvHeader)?:run { 
                val missingId = resources.getResourceName(R.id.tvHeader)
                throw NullPointerException("Missing required view with ID: $missingId")}
            
            premiumTv= findViewById<AppCompatTextView?>(R.id.tvPremium)?:run { 
                val missingId = resources.getResourceName(R.id.tvPremium)
                throw NullPointerException("Missing required view with ID: $missingId")}
            
            subscriptionDescTv= findViewById<AppCompatTextView?>(R.id.tvSubsDescription)?:run { 
                val missingId = resources.getResourceName(R.id.tvSubsDescription)
                throw NullPointerException("Missing required view with ID: $missingId")}
            
            subscriptionEnabledTv= findViewById<AppCompatTextView?>(R.id.tvSubsEnabled)?:run { 
                val missingId = resources.getResourceName(R.id.tvSubsEnabled)
                throw NullPointerException("Missing required view with ID: $missingId")}
            
        }
        // The layout's root element must be a ConstraintLayout, or this cast fails; the remaining
        // arguments must match the binding constructor's parameter order.
        return FragmentManageSubscriptionBinding(rootView as ConstraintLayout,
            btnCloseIv,
            btnGoBtn,
            premiumTv,
            subscriptionDescTv,
            subscriptionEnabledTv
        )
    }
}
