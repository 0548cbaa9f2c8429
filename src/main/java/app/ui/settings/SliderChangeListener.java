/*
 * Slider listener for the notification setup step. On each value change it shows the label
 * matching the slider value and shows the continue button only while the value is above zero.
 */
package app.ui.settings;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.FragmentOnboardingSetupNotificationsBinding;
import app.ui.ViewUtils;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final String[] valueLabels;
    public final SetupNotificationsFragment owner;

    public SliderChangeListener(SetupNotificationsFragment owner, String[] valueLabels) {
        this.owner = owner;
        this.valueLabels = valueLabels;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        TextView textView;
        AppCompatTextView appCompatTextView;
        SetupNotificationsFragment owner = this.owner;
        String[] valueLabels = this.valueLabels;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(valueLabels, "$valuesDescriptions");
        Intrinsics.checkNotNullParameter(slider, "slider");
        FragmentOnboardingSetupNotificationsBinding labelBinding = owner.binding;
        if (labelBinding != null) {
            textView = labelBinding.tvSliderValue;
        } else {
            textView = null;
        }
        if (textView != null) {
            // The float value is truncated to an index into the labels, so the slider must stay
            // within 0 to labels.length - 1. For example, 2.0 shows valueLabels[2], while a value
            // past the end throws an index exception.
            textView.setText(valueLabels[(int) value]);
        }
        FragmentOnboardingSetupNotificationsBinding continueBinding = owner.binding;
        if (continueBinding != null && (appCompatTextView = continueBinding.tvContinue) != null) {
            // Visible only for values above zero. For example, 0.0 hides the continue button and
            // 1.0 shows it.
            ViewUtils.setVisibilityState(appCompatTextView, value > 0.0f, true);
        }
    }
}
