/*
 * Builds the preparing-data screen binding: it inflates the layout, attaches it to the parent if
 * asked, checks that the lottieView and tvHeader children exist, and wraps the root. A missing
 * child ends inflation with a NullPointerException that names the resource.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.kk.grow.motivation.R
import com.kk.grow.motivation.databinding.FragmentOnboardingPreparingPersonalDataBinding

object PreparingDataInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingPreparingPersonalDataBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOnboardingPreparingPersonalDataBinding {
    // Inflated detached so attachment depends only on attachToParent; attachToParent true with a
    // null parent throws at the !! below.
    val root = inflater.inflate(R.layout.fragment_onboarding_preparing_personal_data, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }
    val id_lottieView = ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.lottieView)
    // missingId returns Nothing, so a failed lookup never gets past this check.
    if (id_lottieView == null) {
      missingId(root, R.id.lottieView)
    }
    val id_tvHeader = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvHeader)
    if (id_tvHeader == null) {
      missingId(root, R.id.tvHeader)
    }

    // The root must be a ConstraintLayout or this cast throws; the root fills both constructor
    // arguments.
    return FragmentOnboardingPreparingPersonalDataBinding(root as ConstraintLayout, root)

  }

  private fun missingId(view: View, id: Int): Nothing {
    // getResourceName turns the numeric ID into its readable resource name for the error message.
    val name = view.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(name))
  }
}
