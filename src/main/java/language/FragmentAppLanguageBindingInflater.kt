package language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentAppLanguageBinding
import com.kk.grow.motivation.R

object FragmentAppLanguageBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAppLanguageBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentAppLanguageBinding {
        // Inflation never attaches directly; the root is added to p2 only when p3 is true.
        val root = p1.inflate(R.layout.fragment_app_language, p2, false)
        // When p3 is true, p2 must be non-null or this throws NullPointerException.
        if (p3) p2!!.addView(root)
        // The layout root must be a ConstraintLayout, otherwise the cast throws
        // ClassCastException.
        val constraintLayoutContainer = root as ConstraintLayout?
        val btnClose =
            root.findViewById<AppCompatImageView>(R.id.btnClose)
                ?: throw root.missingView(R.id.btnClose)

        // insetView and tvHeader are only checked for presence; the binding keeps neither.
        val insetView = root.findViewById<View>(R.id.insetView)
            ?: throw root.missingView(R.id.insetView)

        val rvLanguages = root.findViewById<RecyclerView>(R.id.rvLanguages)
            ?: throw root.missingView(R.id.rvLanguages)

        root.findViewById<AppCompatTextView>(R.id.tvHeader)
            ?: throw root.missingView(R.id.tvHeader)

        return FragmentAppLanguageBinding(
            root = constraintLayoutContainer,
            btnClose = btnClose,
            rvLanguages = rvLanguages
        )
    }

    /**
     * The message carries the resource name instead of the numeric ID, so the missing view is
     * identifiable.
     */
    private fun View.missingView(output: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ${resources.getResourceName(output)}")
}
