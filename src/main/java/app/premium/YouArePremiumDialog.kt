/*
 * Inflates dialog_you_are_premium under the app's DefaultDialogTheme and hooks up its close button
 * after the view exists.
 */
package app.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.R

/** Confirms a completed purchase; Close dismisses it. */
class YouArePremiumDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.DefaultDialogTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * attachToRoot is false because the DialogFragment adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_you_are_premium, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the layout has no btnClose view, findViewById returns null and no listener is set.
        view.findViewById<View>(R.id.btnClose)?.setDebouncedClickListener { dismiss() }
    }
}
