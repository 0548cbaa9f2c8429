/*
 * Dialog that inflates its binding and opens the keyboard on the name field. Close only dismisses
 * it. Create passes a non-blank name to the injected CustomCategoryViewModel and then dismisses.
 */
package ui.dialog.addcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.setDebouncedClickListener
import app.ui.showKeyboard
import com.kk.grow.motivation.R
import com.kk.grow.motivation.databinding.DialogAddNewCategoryBinding
import customcategory.ui.CustomCategoryViewModel
import org.koin.android.ext.android.inject

/**
 * Creates a custom mix from the name typed in (tag "AddNewCategoryDialog"). A blank name is not
 * taken, as the rename action of the mixes does not take one.
 */
class AddNewCategoryDialog : DialogFragment() {
    private var binding: DialogAddNewCategoryBinding? = null
    private val viewModel: CustomCategoryViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before the dialog is built in onCreateDialog, which comes after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.DefaultDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = DialogAddNewCategoryBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.btnClose?.setDebouncedClickListener { dismiss() }
        binding?.etCategoryName?.showKeyboard()
        binding?.btnCreate?.setDebouncedClickListener {
            // The text is read when Create is clicked, so it holds what is typed now; a null
            // binding or text gives null, which the blank check rejects.
            val name = binding?.etCategoryName?.text?.toString()
            if (!name.isNullOrBlank()) {
                viewModel.addCategory(name)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is destroyed stops the fragment from holding dead
        // views; the ?. calls above accept that null.
        binding = null
    }
}
