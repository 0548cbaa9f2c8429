package promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.R

/**
 * Shown when the Affirmations category is picked (tag "AffirmationsPromoDialog"): a word on how to
 * use affirmations, closed with OK.
 */
class PromoDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.DefaultDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_affirmations_promo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnOk)?.setDebouncedClickListener { dismiss() }
    }
}
