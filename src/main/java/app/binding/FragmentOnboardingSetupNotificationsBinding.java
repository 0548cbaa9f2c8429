/*
 * Holds typed references to the notification-setup page: start and end time buttons, an intensity
 * slider with its value label, a times list and footer texts. inflate builds
 * fragment_onboarding_setup_notifications, optionally attaches it, and fetches fifteen child views
 * by id into the constructor. The constructor then points three more fields at the same objects as
 * header, vpNotifications and tvIntensityValue, so one view can be reached by two names. getRoot
 * returns the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.Slider;
import com.kk.grow.motivation.R;

/**
 * Binding of fragment_onboarding_setup_notifications. The page's code reads some views under two
 * names: tvTitle is header, rvTimes is vpNotifications and tvSliderValue is tvIntensityValue.
 */
public final class FragmentOnboardingSetupNotificationsBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final AppCompatTextView btnNextStep;

    public final AppCompatTextView btnSelectEndTime;

    public final AppCompatTextView btnSelectStartTime;

    public final LinearLayout goSleepLay;

    public final AppCompatTextView header;

    public final LinearLayout layIntensity;

    public final RelativeLayout sliderContainer;

    /**
     * A Material Slider reports its value as a float, so code that shows it in tvIntensityValue
     * has to format it.
     */
    public final Slider sliderIntensity;

    public final RelativeLayout timeContainer;

    /**
     * Typed as a plain View, so only View methods such as visibility apply without a cast.
     */
    public final View timeDetails;

    public final AppCompatTextView tvContinue;

    public final AppCompatTextView tvFooter;

    public final AppCompatTextView tvIntensityValue;

    public final RecyclerView vpNotifications;

    public final LinearLayout wakeUpLay;

    public final AppCompatTextView tvTitle;

    public final RecyclerView rvTimes;

    /**
     * Declared as TextView, a wider type than tvIntensityValue's; it holds the same
     * AppCompatTextView, so text set through either name shows in both.
     */
    public final TextView tvSliderValue;

    public FragmentOnboardingSetupNotificationsBinding(LinearLayout rootLayout,
            AppCompatTextView btnNextStep, AppCompatTextView btnSelectEndTime,
            AppCompatTextView btnSelectStartTime, LinearLayout goSleepLay, AppCompatTextView header,
            LinearLayout layIntensity, RelativeLayout sliderContainer, Slider sliderIntensity,
            RelativeLayout timeContainer, View timeDetails, AppCompatTextView tvContinue,
            AppCompatTextView tvFooter, AppCompatTextView tvIntensityValue,
            RecyclerView vpNotifications, LinearLayout wakeUpLay) {
        this.rootLayout = rootLayout;
        this.btnNextStep = btnNextStep;
        this.btnSelectEndTime = btnSelectEndTime;
        this.btnSelectStartTime = btnSelectStartTime;
        this.goSleepLay = goSleepLay;
        this.header = header;
        this.layIntensity = layIntensity;
        this.sliderContainer = sliderContainer;
        this.sliderIntensity = sliderIntensity;
        this.timeContainer = timeContainer;
        this.timeDetails = timeDetails;
        this.tvContinue = tvContinue;
        this.tvFooter = tvFooter;
        this.tvIntensityValue = tvIntensityValue;
        this.vpNotifications = vpNotifications;
        this.wakeUpLay = wakeUpLay;
        // These aliases copy the parameters instead of doing fresh lookups, so each one is the
        // same object as its partner and is null exactly when that partner is.
        this.tvTitle = header;
        this.rvTimes = vpNotifications;
        this.tvSliderValue = tvIntensityValue;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootLayout;
    }

    public static FragmentOnboardingSetupNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; with attachToParent true it must be non-null, since
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_onboarding_setup_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // timeDetails is passed uncast because the constructor takes a View; each other cast
        // throws ClassCastException if the layout holds a different widget type under that id.
        return new FragmentOnboardingSetupNotificationsBinding((LinearLayout) root,
                (AppCompatTextView) root.findViewById(R.id.btnNextStep),
                (AppCompatTextView) root.findViewById(R.id.btnSelectEndTime),
                (AppCompatTextView) root.findViewById(R.id.btnSelectStartTime),
                (LinearLayout) root.findViewById(R.id.goSleepLay),
                (AppCompatTextView) root.findViewById(R.id.header),
                (LinearLayout) root.findViewById(R.id.layIntensity),
                (RelativeLayout) root.findViewById(R.id.sliderContainer),
                (Slider) root.findViewById(R.id.sliderIntensity),
                (RelativeLayout) root.findViewById(R.id.timeContainer),
                root.findViewById(R.id.timeDetails),
                (AppCompatTextView) root.findViewById(R.id.tvContinue),
                (AppCompatTextView) root.findViewById(R.id.tvFooter),
                (AppCompatTextView) root.findViewById(R.id.tvIntensityValue),
                (RecyclerView) root.findViewById(R.id.vpNotifications),
                (LinearLayout) root.findViewById(R.id.wakeUpLay));
    }
}
