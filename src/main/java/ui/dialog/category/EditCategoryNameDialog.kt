/*
 * Shows a dialog for renaming a category. It reads the category id and current name from the
 * fragment arguments, prefills a text field and opens the keyboard. On save it passes the id and
 * the edited text to the view model's renameCategory, then dismisses. onCreateView checks the four
 * required views and builds the binding, onViewCreated sets up inset padding and all listeners,
 * and onDestroyView drops the binding. insetTop and insetBottom carry the system bar insets from
 * the insets listener to the keyboard animation callback.
 */
package ui.dialog.category

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.EditCategoryNameBinding
import app.ui.setDebouncedClickListener
import app.ui.ViewUtils.postRelayout
import com.kk.grow.motivation.R
import org.koin.android.ext.android.inject
import app.ui.findChildViewById

class EditCategoryNameDialog : DialogFragment() {
    private var binding: EditCategoryNameBinding? = null
    private val viewModel: EditorViewModel by inject()
    private var insetTop: Int = 0
    /**
     * A zero bottom means "not captured yet", so the listener keeps re-reading the system bar
     * insets until it sees a nonzero bottom.
     */
    private var insetBottom: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_edit_category_name, container, false)
        // Set to each view's id just before that view is looked up, so the exception below names
        // the first absent one; e.g. if btnClose and btnSave are found but etCategoryName is not,
        // the message names etCategoryName.
        var missingId = R.id.btnClose
        val btnClose = root.findChildViewById(R.id.btnClose) as AppCompatImageView?
        if (btnClose != null) {
            missingId = R.id.btnSave
            val btnSave = root.findChildViewById(R.id.btnSave) as AppCompatTextView?
            if (btnSave != null) {
                missingId = R.id.etCategoryName
                val etCategoryName = root.findChildViewById(R.id.etCategoryName) as AppCompatEditText?
                if (etCategoryName != null) {
                    missingId = R.id.tvHeader
                    // tvHeader is only checked for presence and is not kept in the binding.
                    if (root.findChildViewById(R.id.tvHeader) as AppCompatTextView? != null) {
                        val newBinding = EditCategoryNameBinding(root as ConstraintLayout, btnClose, btnSave, etCategoryName)
                        binding = newBinding
                        return newBinding.root
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val contentView = dialog?.window?.decorView
            // Pads the decor view by the system bar insets so the dialog stays clear of the bars;
            // the insets are passed on unchanged.
            dialog?.window?.decorView?.setOnApplyWindowInsetsListener { view, insets ->
                if (insetBottom == 0) {
                    insetTop = insets.getInsets(WindowInsets.Type.systemBars()).top
                    insetBottom = insets.getInsets(WindowInsets.Type.systemBars()).bottom
                }
                contentView?.setPadding(
                    contentView.paddingLeft,
                    insetTop,
                    contentView.paddingRight,
                    insetBottom
                )
                insets
            }
            dialog?.window?.decorView?.setWindowInsetsAnimationCallback(
                object : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                    override fun onProgress(
                        insets: WindowInsets,
                        runningAnimations: MutableList<WindowInsetsAnimation>
                    ): WindowInsets {
                        // For each running animation that includes the IME, the bottom padding
                        // follows the keyboard but never goes below the system bar inset, which
                        // keeps the field above the keyboard; e.g. a 48 px bar with a 700 px
                        // keyboard gives 700, and 10 px mid-hide gives 48.
                        for (anim in runningAnimations) {
                            if (anim.typeMask and WindowInsets.Type.ime() != 0) {
                                val imeBottom = insets.getInsets(WindowInsets.Type.ime()).bottom
                                contentView?.setPadding(
                                    contentView.paddingLeft,
                                    insetTop,
                                    contentView.paddingRight,
                                    maxOf(imeBottom, insetBottom)
                                )
                            }
                        }
                        return insets
                    }
                })
        } else {
            // Before Android R the window resizes for the keyboard instead.
            @Suppress("DEPRECATION")
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        val bundle = arguments
        bundle?.let {
            // Bundle.getInt returns 0 when CategoryId is absent, so a missing id still reaches
            // renameCategory as 0.
            val id = it.getInt("CategoryId")
            val name = arguments?.getString("CategoryName")
            // The prefill and all button listeners are set only when a CategoryName argument
            // exists; without it the field stays empty and neither button has a listener.
            name?.let { categoryName ->
                binding?.btnClose?.setDebouncedClickListener {
                    dismiss()
                }
                // On Android R and later the field takes focus and asks its insets controller to
                // show the keyboard directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    binding?.etCategoryName?.requestFocus()
                    binding?.etCategoryName?.windowInsetsController?.show(WindowInsets.Type.ime())
                } else {
                    binding?.etCategoryName?.let { editText -> postRelayout(editText) }
                }
                binding?.etCategoryName?.setText(categoryName)
                // Puts the cursor after the last character; e.g. index 9 for "Groceries".
                binding?.etCategoryName?.setSelection(categoryName.length)
                binding?.btnSave?.setDebouncedClickListener {
                    // A blank name is refused and the dialog stays open, as in SaveNameAction.
                    if (binding?.etCategoryName?.text.isNullOrBlank()) return@setDebouncedClickListener
                    // orEmpty turns a null text into an empty string.
                    viewModel.renameCategory(id, binding?.etCategoryName?.text?.toString().orEmpty())
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.DefaultDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object
}
