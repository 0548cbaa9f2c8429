/*
 * View binding of the font-size picker layout, holding its slider and two text buttons as fields.
 * inflate always inflates without attaching and adds the root to parent only when asked, then bind
 * looks each view up by id under that root and wraps them.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.Slider;
import com.kk.grow.motivation.R;

/**
 * The font-size bottom sheet (dialog_font_size_picker): slider, Default and Save.
 */
public final class DialogFontSizePickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Slider sliderIntensity;
    public final AppCompatTextView btnDefault;
    public final AppCompatTextView btnSave;

    public DialogFontSizePickerBinding(ConstraintLayout root, Slider sliderIntensity, AppCompatTextView btnDefault, AppCompatTextView btnSave) {
        this.root = root;
        this.sliderIntensity = sliderIntensity;
        this.btnDefault = btnDefault;
        this.btnSave = btnSave;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent is touched only when attachToParent is true, so a null parent works only with false.
     */
    public static DialogFontSizePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's own root rather than parent, which the
        // ConstraintLayout cast in bind relies on.
        View root = inflater.inflate(R.layout.dialog_font_size_picker, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogFontSizePickerBinding bind(View root) {
        // findViewById gives null for an id not in the layout, and the field then holds null.
        Slider sliderIntensity = root.findViewById(R.id.sliderIntensity);
        AppCompatTextView btnDefault = root.findViewById(R.id.btnDefault);
        AppCompatTextView btnSave = root.findViewById(R.id.btnSave);
        // The cast requires the root to be a ConstraintLayout; any other view throws
        // ClassCastException.
        return new DialogFontSizePickerBinding((ConstraintLayout) root, sliderIntensity, btnDefault, btnSave);
    }
}
