/*
 * Gives the notification-settings editor typed access to its controls: start and end time pickers,
 * the intensity slider and its value label, the banner shown when exact timing is off, a
 * RecyclerView of notification previews, and the save, close and settings buttons. inflate()
 * inflates detached, optionally adds the root to parent, then calls bind(). bind() resolves all
 * ten children by id and casts each one to the type its field declares.
 */
package com.kk.grow.motivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.Slider;
import com.kk.grow.motivation.R;

/**
 * Binding of fragment_edit_notification_settings: times, intensity slider, exact-alarm banner,
 * the preview carousel and the save and close buttons.
 */
public final class FragmentEditNotificationSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatTextView btnClose;

    public final AppCompatTextView btnSave;

    /**
     * The start and end time buttons are separate views, so each can show and change its own bound
     * independently.
     */
    public final AppCompatTextView btnSelectEndTime;

    public final AppCompatTextView btnSelectStartTime;

    public final AppCompatTextView btnSettings;

    /**
     * A LinearLayout container, so showing or hiding it affects the whole banner as one unit.
     */
    public final LinearLayout layExactTimeDisabled;

    /**
     * A Material Slider; its current value is what tvIntensityValue is there to display.
     */
    public final Slider sliderIntensity;

    public final AppCompatTextView tvBottomHeader;

    public final AppCompatTextView tvIntensityValue;

    /**
     * Typed as RecyclerView, so adapter and layout-manager calls go straight to it.
     */
    public final RecyclerView vpNotifications;

    public FragmentEditNotificationSettingsBinding(LinearLayout rootView, AppCompatTextView btnClose,
            AppCompatTextView btnSave, AppCompatTextView btnSelectEndTime,
            AppCompatTextView btnSelectStartTime, AppCompatTextView btnSettings,
            LinearLayout layExactTimeDisabled, Slider sliderIntensity,
            AppCompatTextView tvBottomHeader, AppCompatTextView tvIntensityValue,
            RecyclerView vpNotifications) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.btnSelectEndTime = btnSelectEndTime;
        this.btnSelectStartTime = btnSelectStartTime;
        this.btnSettings = btnSettings;
        this.layExactTimeDisabled = layExactTimeDisabled;
        this.sliderIntensity = sliderIntensity;
        this.tvBottomHeader = tvBottomHeader;
        this.tvIntensityValue = tvIntensityValue;
        this.vpNotifications = vpNotifications;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEditNotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; the view is attached below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_edit_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup is cast to its field's type, so a view of another type under one of these ids
     * throws ClassCastException while binding. A missing id passes null through instead.
     */
    public static FragmentEditNotificationSettingsBinding bind(View root) {
        return new FragmentEditNotificationSettingsBinding((LinearLayout) root,
                (AppCompatTextView) root.findViewById(R.id.btnClose),
                (AppCompatTextView) root.findViewById(R.id.btnSave),
                (AppCompatTextView) root.findViewById(R.id.btnSelectEndTime),
                (AppCompatTextView) root.findViewById(R.id.btnSelectStartTime),
                (AppCompatTextView) root.findViewById(R.id.btnSettings),
                (LinearLayout) root.findViewById(R.id.layExactTimeDisabled),
                (Slider) root.findViewById(R.id.sliderIntensity),
                (AppCompatTextView) root.findViewById(R.id.tvBottomHeader),
                (AppCompatTextView) root.findViewById(R.id.tvIntensityValue),
                (RecyclerView) root.findViewById(R.id.vpNotifications));
    }
}
