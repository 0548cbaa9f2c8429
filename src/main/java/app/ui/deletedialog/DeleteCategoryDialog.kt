/*
 * Confirmation dialog for deleting a category, a motivation or favorites, with the variant chosen
 * from its arguments bundle. onCreateView builds the binding by hand, onViewCreated reads the
 * arguments to pick the header text and attach cancel and delete click handlers, and onDestroyView
 * drops the binding again. On Android R and later, a nested listener pads the window's decor view
 * with system bar insets and stores them in the dialog's statusBarTop and navBarBottom fields.
 * Older versions fall back to resize soft input mode instead.
 */
package app.ui.deletedialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnApplyWindowInsetsListener
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.DialogDeleteCategoryBinding
import app.motivation.ui.FragmentNavigator
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.R
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject

class DeleteCategoryDialog : DialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView; the null-safe uses elsewhere skip work
     * outside that window.
     */
    private var binding: DialogDeleteCategoryBinding? = null

    /**
     * Written by SystemBarInsetsListener; 0 in navBarBottom means the insets have not been
     * captured yet.
     */
    private var navBarBottom = 0
    private var statusBarTop = 0

    val viewModel by inject<DeleteCategoryViewModel>()

    /**
     * Wraps the host activity through a WeakReference, so this field alone does not keep the
     * activity reachable.
     */
    var hostRef: FragmentNavigator<HostActivity>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null) {
            // The cast throws ClassCastException if the dialog is attached to any activity other
            // than HostActivity.
            val hostActivity = requireActivity() as HostActivity
            hostRef = FragmentNavigator(WeakReference(hostActivity))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val result = inflater.inflate(R.layout.dialog_delete_category, container, false)
        val btnCancel = ViewBindings.findChildViewById<AppCompatTextView>(result, R.id.btnCancel)
        val btnDelete = ViewBindings.findChildViewById<AppCompatTextView>(result, R.id.btnDelete)
        val tvSubHeader = ViewBindings.findChildViewById<AppCompatTextView>(result, R.id.tvSubHeader)
        // The views are looked up in the order btnCancel, btnDelete, tvSubHeader, and the error
        // names the first one missing; with only btnDelete absent, the message carries btnDelete's
        // resource name.
        return if (btnCancel == null || btnDelete == null || tvSubHeader == null) {
            val missingId = when {
                btnCancel == null -> R.id.btnCancel
                btnDelete == null -> R.id.btnDelete
                else -> R.id.tvSubHeader
            }
            val resourceName = result.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        } else {
            // The root cast requires the layout's top view to be a ConstraintLayout.
            binding = DialogDeleteCategoryBinding(
                result as ConstraintLayout, btnCancel, btnDelete, tvSubHeader,
            )
            binding!!.root
        }
    }

    @SuppressLint("SetTextI18n", "StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.apply {
            val decorView: View? = window?.decorView
            // WindowInsets.Type used by the listener exists only from API 30, so the insets
            // listener and animation callback are registered just there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.decorView?.setOnApplyWindowInsetsListener(SystemBarInsetsListener(this@DeleteCategoryDialog, decorView))
                window?.decorView?.setWindowInsetsAnimationCallback(
                    InsetsAnimationCallback(this@DeleteCategoryDialog, decorView))
            } else {
                @Suppress("DEPRECATION")
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        // With no arguments, nothing is set and neither button gets a listener; missing keys read
        // as 0, false or an empty name.
        arguments?.apply {
            val categoryId = getInt("CategoryId")
            val categoryName = getString("CategoryName") ?: ""
            val isMotivation = getBoolean("IsMotivation")
            val isFavoriteMotivation = getBoolean("IsFavoriteMotivation")
            val isCustomFavorite = getBoolean("IsCustomFavorite")
            binding?.apply {
                // Three variants: favorites motivation, plain motivation, or category, each with
                // its own header and click handlers.
                if (isMotivation) {
                    if (isFavoriteMotivation) {
                        val text = getString(R.string.dialog_delete_favorites_header)
                        val favoritesWord = getString(R.string.category_favorites)
                        // Bolds the favorites word only if it occurs in the header; indexOf gives
                        // -1 otherwise, and the text stays plain.
                        val startIndex = text.indexOf(favoritesWord)
                        val styledText = SpannableString(text)
                        if (startIndex > -1 && startIndex + favoritesWord.length <= text.length) {
                            val style = StyleSpan(Typeface.BOLD)
                            styledText.setSpan(style, startIndex, startIndex + favoritesWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        tvSubHeader.text = styledText
                        btnCancel.setDebouncedClickListener(CancelFavoritesClick(this@DeleteCategoryDialog))
                        btnDelete.setDebouncedClickListener(DeleteFavoritesClick(this@DeleteCategoryDialog, categoryId, isCustomFavorite))
                    } else {
                        tvSubHeader.setText(R.string.dialog_delete_motivation_header)
                        btnCancel.setDebouncedClickListener(CancelMotivationClick(this@DeleteCategoryDialog))
                        btnDelete.setDebouncedClickListener(DeleteMotivationClick(this@DeleteCategoryDialog, categoryId))
                    }
                } else {
                    // The name is formatted into the header and then searched for; for a header
                    // "Delete Work?" with name "Work", the span covers indices 7 to 11.
                    val text = getString(R.string.dialog_delete_category_header, categoryName)
                    val startIndex = text.indexOf(categoryName)
                    val styledText = SpannableString(text)
                    if (startIndex > -1 && startIndex + categoryName.length <= text.length) {
                        val style = StyleSpan(Typeface.BOLD)
                        styledText.setSpan(style, startIndex, startIndex + categoryName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    tvSubHeader.text = styledText
                    btnCancel.setDebouncedClickListener(CancelCategoryClick(this@DeleteCategoryDialog))
                    btnDelete.setDebouncedClickListener(DeleteCategoryClick(this@DeleteCategoryDialog, categoryId))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the theme is in place when the dialog is built later in
        // the lifecycle.
        setStyle(STYLE_NORMAL, R.style.DefaultDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is gone, while the fragment itself may live
        // on.
        binding = null
    }

    /**
     * Keeps the dialog and decor view it was created with, and writes insets back into the
     * dialog's fields.
     */
    private class SystemBarInsetsListener(val dialog: DeleteCategoryDialog, val decorView: View?) : OnApplyWindowInsetsListener {

        @Suppress("DEPRECATION")
        @SuppressLint("WrongConstant", "RtlHardcoded")
        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            // The system bar insets are captured once and then reused as the decor view padding
            if (dialog.navBarBottom == 0) {
                // While navBarBottom stays 0, both values are read again on each dispatch; once it
                // is nonzero they are frozen.
                dialog.statusBarTop = insets.getInsets(WindowInsets.Type.systemBars()).top
                dialog.navBarBottom = insets.getInsets(WindowInsets.Type.systemBars()).bottom
            }
            if (decorView != null) {
                // Only top and bottom padding are replaced; the current left and right padding are
                // kept.
                decorView.setPadding(decorView.paddingLeft, dialog.statusBarTop, decorView.paddingRight, dialog.navBarBottom)
            }
            // The insets are returned as received, so the dispatch passes them on unchanged.
            return insets
        }

    }

    companion object
}
