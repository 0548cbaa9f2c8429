/*
 * Collects a user name during onboarding and reports it to the parent fragment, which must
 * implement OnBoardingButtonClicks. The field is prefilled from the shared PlanViewModel's plans
 * data, and Next is enabled only for non-blank text. The keyboard is shown on resume and hidden on
 * pause, through the insets controller on Android R and later and through soft input mode and
 * ViewUtils below that. bottomInset is shared by the insets callbacks, so the root's bottom
 * padding follows the system bar, then the keyboard while it animates.
 */
package onboarding2

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.binding.FragmentOnboardingSetUsernameBinding
import app.ui.observe
import app.ui.ViewUtils
import app.ui.base.BaseFragment
import app.ui.setDebouncedClickListener
import app.ui.showKeyboard
import onboarding2.OnBoardingSetUserNameViewModel
import app.viewmodel.PlanViewModel
import com.kk.grow.motivation.ui.OnBoardingButtonClicks
import com.kk.grow.motivation.ui.onboarding.data.OnBoardingData
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnBoardingSetUserNameFragment :
  BaseFragment<OnBoardingSetUserNameViewModel, FragmentOnboardingSetUsernameBinding>(
    OnBoardingSetUserNameViewModel::class,
    FragmentOnboardingSetUsernameBinding::inflate,
  ) {

  companion object {}

  override fun onPause() {
    // This undoes the ADJUST_PAN that showKeyboard sets on older versions, because the window
    // belongs to the activity and outlives this screen.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      binding?.etUserName?.windowInsetsController?.hide(WindowInsets.Type.ime())
    } else {
      binding?.etUserName?.let(ViewUtils::hideKeyboard)
    }
    super.onPause()
  }

  override fun onResume() {
    super.onResume()

    if (binding?.tvHeader?.isVisible == false) {
      // When the header is hidden, a ShowKeyboardRunnable is also posted after 300 ms, so both
      // this and the direct call below can run in one resume.
      binding?.tvHeader?.postDelayed(ShowKeyboardRunnable(this), 300)
    }

    if (binding?.etUserName?.isVisible == true) {
      showKeyboard()
    }
  }

  override val fragmentTag: String get() {
    return "OnBoardingSetUserNameFragment"
  }

  override fun setupViews() {
    binding?.root?.layoutTransition?.setAnimateParentHierarchy(false)
    // If the parent does not implement OnBoardingButtonClicks, the tap is ignored.
    binding?.btnNextStep?.setDebouncedClickListener {
      val callback = parentFragment

      if (callback is OnBoardingButtonClicks) {
        callback.onUserNameSubmitted(binding?.etUserName?.text?.toString() ?: "")
      }
    }

    binding?.btnSkip?.setDebouncedClickListener {
      val callback = parentFragment
      if (callback is OnBoardingButtonClicks) {
        // Skip uses the same callback with an empty name, so the parent can tell skip from submit
        // only by the empty string.
        callback.onUserNameSubmitted("")
      }
    }

    binding?.etUserName?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Whitespace-only input such as "   " keeps Next disabled.
        binding?.btnNextStep?.isEnabled = s?.isNotBlank() == true
      }

      override fun afterTextChanged(s: Editable?) {

      }
    })

    observe(planViewModel.plans, ::onInitialDataChanged)
  }

  private fun onInitialDataChanged(data: OnBoardingData?) {
    val userName = data?.name.orEmpty()
    // A blank stored name leaves the current text untouched; otherwise the cursor moves to the
    // end, e.g. "Ann" gives selection 3.
    if (userName.isNotBlank()) {
      binding?.etUserName?.setText(userName)
      binding?.etUserName?.setSelection(userName.length)
    }
  }

  private var bottomInset = 0

  override fun onWindowInsetsApplied(v: View, insets: WindowInsetsCompat) {
    // The system bar inset is captured only while bottomInset is 0; after a keyboard animation,
    // this reapplies the last keyboard height instead.
    if (bottomInset == 0) {
      bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
    }
    view?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottomInset) }
  }

  override fun onInsetsAnimationProgress(
    insets: WindowInsetsCompat,
    runningAnimations: List<WindowInsetsAnimationCompat>,
  ) {
    // Only follow the keyboard animation
    runningAnimations.find { (it.typeMask and WindowInsetsCompat.Type.ime()) != 0 } ?: return
    // A fully closed keyboard sets this to 0, so the next insets pass captures the system bar
    // inset again.
    bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
    view?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottomInset) }
  }

  private val planViewModel: PlanViewModel by sharedViewModel()

  fun showKeyboard() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
      binding?.etUserName?.showKeyboard()
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      binding?.etUserName?.requestFocus()
      binding?.etUserName?.windowInsetsController?.show(WindowInsets.Type.ime())
    }
    // A relayout is posted on every API level after the keyboard request.
    binding?.etUserName?.let(ViewUtils::postRelayout)
  }

  override fun shouldAddToBackStack(): Boolean {
    return false
  }
}
