/*
 * Kotlin extension forms of view, keyboard, unit and lifecycle helpers, so a screen can write
 * view.setGone() or observe(liveData) { } instead of calling a helper object. showKeyboard,
 * findChildViewById, the unit conversions, the observe pair and findByTag work directly through
 * platform and AndroidX calls rather than through ViewUtils.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment

// The view and lifecycle helpers in the extension forms the screens call; the bodies are
// ViewUtils' members.

fun View.setDebouncedClickListener(onClick: (View) -> Unit) =
    ViewUtils.setDebouncedClickListener(this, onClick)

/**
 * The receiver is nullable so a view that may be absent can be passed straight on; the null
 * reaches ViewUtils unchanged.
 */
fun View?.setGone() = ViewUtils.setGone(this)

fun View?.setInvisible() = ViewUtils.setInvisible(this)

fun View?.setVisible() = ViewUtils.setVisible(this)

/**
 * fade defaults to false, so a plain call switches visibility without fading.
 */
fun View?.setVisibilityState(visible: Boolean, fade: Boolean = false) =
    ViewUtils.setVisibilityState(this, visible, fade)

fun View.startAnimationDrawable() = ViewUtils.startAnimationDrawable(this)

fun View.postRelayout() = ViewUtils.postRelayout(this)

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)

fun View.showKeyboard() {
    // Focus is requested first so the input method has a focused view to show the keyboard for.
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.findChildViewById(id: Int): View? = ViewBindings.findChildViewById(this, id)

/** dp to whole pixels, as utils.dpToPx. */
fun Int.dpToPx(): Int = utils.dpToPx(this)

/** dp to pixels, unrounded. */
fun Int.toPx(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * The lambda is wrapped in an Observer bound to this owner, so updates stop once the owner's
 * lifecycle is destroyed.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, onChanged: (T) -> Unit) =
    liveData.observe(this, Observer(onChanged))

/**
 * JvmName keeps this function apart from the extension form on the JVM, where both compile to
 * static methods taking an owner, a LiveData and a function.
 */
@JvmName("observeOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, onChanged: (T) -> Unit) =
    owner.observe(liveData, onChanged)

/**
 * as? yields null both when no fragment has the tag and when the one found is not a BaseFragment.
 */
fun FragmentManager.findByTag(tag: String): BaseFragment<*, *>? =
    findFragmentByTag(tag) as? BaseFragment<*, *>
