/*
 * Shows a dialog for editing one motivation text, received through the arguments, and saves it
 * through the view model. onCreateView builds the binding. onViewCreated fills the field, wires
 * the buttons and sets up keyboard handling. onDestroyView drops the binding. On Android R and
 * later the decor view is padded with system bar insets, which are stored in topInset and
 * bottomInset; earlier versions use the adjust-resize soft input mode instead.
 */
package app.inset

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.EditMotivationTextBinding
import app.ui.postRelayout
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.R
import org.koin.android.ext.android.inject

class EditMotivationTextDialog : DialogFragment() {
    /**
     * Both values stay zero until the first inset pass on Android R or later stores the system bar
     * insets.
     */
    @JvmField var topInset = 0
    @JvmField var bottomInset = 0

    private val viewModel: EditMotivationViewModel by inject()
    private var binding: EditMotivationTextBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_edit_motivation_text, container, false)
        // id always holds the last looked-up view, so the error below names the first one that is
        // missing; if btnSave is absent, the message shows btnSave's resource name.
        var id = R.id.btnClose
        val btnClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (btnClose != null) {
            id = R.id.btnSave
            val btnSave = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (btnSave != null) {
                id = R.id.etMotivationText
                val etMotivationText = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
                if (etMotivationText != null) {
                    id = R.id.tvHeader
                    val tvHeader = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (tvHeader != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws.
                        binding = EditMotivationTextBinding(
                            view as ConstraintLayout,
                            btnClose,
                            btnSave,
                            etMotivationText,
                            tvHeader
                        )
                        return binding!!.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        dialog?.apply {
            val content = window?.decorView

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                // content is the decor view itself, so the padding applies to the whole window
                // content, and the insets are passed on unchanged.
                window?.decorView?.setOnApplyWindowInsetsListener { _, insets ->
                    content.applyWindowInsets(insets)
                }

                window?.decorView?.setWindowInsetsAnimationCallback(
                    InsetsAnimationCallback(this@EditMotivationTextDialog, content)
                )
            } else {
                // Before R, the window resizes for the keyboard instead of receiving padding.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }


        val args = arguments
        // Without arguments or without the text, no click handlers are set and the field stays
        // empty.
        if (args != null) {
            val id = args.getInt("MotivationId")
            val motivation = args.getString("MotivationText")

            if (motivation != null) {

                binding?.btnClose?.setDebouncedClickListener {
                    dismiss()
                }

                // On R and later the field is focused first and the keyboard is then shown through
                // its insets controller.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    binding?.etMotivationText?.apply {
                        requestFocus()
                        windowInsetsController?.show(WindowInsets.Type.ime())
                    }
                } else {
                    binding?.etMotivationText?.apply {
                        postRelayout()
                    }
                }

                binding?.etMotivationText?.setText(motivation)
                binding?.etMotivationText?.apply {
                    // This comes after setText because a position past the current text length
                    // would throw; for a 9-character text the cursor lands after the ninth
                    // character.
                    setSelection(motivation.length)
                }
                binding?.btnSave?.setDebouncedClickListener {
                    // A blank text is refused and the dialog stays open, as in SaveNameLambda.
                    if (binding?.etMotivationText?.text.isNullOrBlank()) return@setDebouncedClickListener
                    // The blank check above ensures the text is non-null here, so toString yields
                    // the typed text.
                    viewModel.changeMotivationText(id, binding?.etMotivationText?.text.toString())
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it is in place when the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DefaultDialogTheme);
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views; later calls through binding?. then do nothing.
        binding = null
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun View?.applyWindowInsets(insets: WindowInsets): WindowInsets {

        // The system bar insets are captured once and reused afterwards
        if (bottomInset == 0) {
            // If the bottom bar inset reads zero, the check above lets the next pass capture both
            // values again.
            topInset = insets.getInsets(WindowInsets.Type.systemBars()).top
            bottomInset = insets.getInsets(WindowInsets.Type.systemBars()).bottom
        }

        this?.setPadding(
            this.paddingLeft,
            topInset,
            this.paddingRight,
            bottomInset,
        )

        return insets
    }

    companion object
}
