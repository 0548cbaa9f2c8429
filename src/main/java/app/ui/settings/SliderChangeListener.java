package app.ui.settings;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.FragmentOnboardingSetupNotificationsBinding;
import app.ui.ViewUtils;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the slider value label and the continue button in step with the slider. valueLabels is
 * indexed by the slider value, so it needs one entry for each whole step from 0 up to the slider's
 * maximum.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final String[] valueLabels;
    public final SetupNotificationsFragment owner;

    public SliderChangeListener(SetupNotificationsFragment setupNotificationsFragment, String[] strArr) {
        this.owner = setupNotificationsFragment;
        this.valueLabels = strArr;
    }

    @Override
    public final void onValueChange(Slider obj, float value, boolean fromUser) {
        Slider slider = (Slider) obj;
        TextView textView;
        AppCompatTextView appCompatTextView;
        SetupNotificationsFragment owner = this.owner;
        String[] valueLabels = this.valueLabels;
        SetupNotificationsFragment.Companion companion = SetupNotificationsFragment.Companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(valueLabels, "$valuesDescriptions");
        Intrinsics.checkNotNullParameter(slider, "slider");
        FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding = (FragmentOnboardingSetupNotificationsBinding) owner.binding;
        if (fragmentOnboardingSetupNotificationsBinding != null) {
            textView = fragmentOnboardingSetupNotificationsBinding.tvSliderValue;
        } else {
            textView = null;
        }
        if (textView != null) {
            // The float value is truncated to an index: 2.0 picks valueLabels[2]. A value past the
            // end of the array throws ArrayIndexOutOfBoundsException.
            textView.setText(valueLabels[(int) value]);
        }
        FragmentOnboardingSetupNotificationsBinding fragmentOnboardingSetupNotificationsBinding2 = (FragmentOnboardingSetupNotificationsBinding) owner.binding;
        if (fragmentOnboardingSetupNotificationsBinding2 != null && (appCompatTextView = fragmentOnboardingSetupNotificationsBinding2.tvContinue) != null) {
            // Continue is visible only for values above 0, so the lowest slider position hides it.
            ViewUtils.setVisibilityState(appCompatTextView, value > 0.0f, true);
        }
    }
}
