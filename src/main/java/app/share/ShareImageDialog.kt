package app.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.displaydata.DisplayMotivation
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.databinding.DialogShareImageBinding

/**
 * Offers the motivation passed as "MOTIVATION": Copy puts its text on the clipboard, Share sends it
 * as a picture. Each action closes the dialog.
 */
class ShareImageDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogShareImageBinding.inflate(inflater, container, false)
        val motivation = arguments?.getParcelable<DisplayMotivation>("MOTIVATION")
        binding.btnCopy.setDebouncedClickListener(CopyMotivationAction(this, motivation))
        binding.btnShare.setDebouncedClickListener(ShareMotivationAction(this, motivation))
        return binding.root
    }
}
