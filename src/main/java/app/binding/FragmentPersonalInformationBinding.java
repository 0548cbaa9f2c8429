/*
 * Gives the personal-information screen typed access to its name field, three gender buttons,
 * Save, Close and a root layout. inflate builds fragment_personal_information, attaches it to
 * parent on request, and looks up each child by id for the constructor; getRoot returns rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * Binding of fragment_personal_information: name field, gender buttons, Save and Close; the root
 * (also rootLayout) takes the focus from the name field.
 */
public final class FragmentPersonalInformationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnClose;

    public final AppCompatTextView btnFemale;

    public final AppCompatTextView btnMale;

    public final AppCompatTextView btnOther;

    public final AppCompatTextView btnSave;

    public final AppCompatEditText etName;

    /**
     * Found by the id rootLayout rather than copied from rootView; findViewById checks the view it
     * is called on before its children, so if the top view carries that id both fields hold the
     * same object.
     */
    public final ConstraintLayout rootLayout;

    public FragmentPersonalInformationBinding(ConstraintLayout rootView, AppCompatImageView btnClose, AppCompatTextView btnFemale, AppCompatTextView btnMale, AppCompatTextView btnOther, AppCompatTextView btnSave, AppCompatEditText etName, ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnFemale = btnFemale;
        this.btnMale = btnMale;
        this.btnOther = btnOther;
        this.btnSave = btnSave;
        this.etName = etName;
        this.rootLayout = rootLayout;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly;
     * with false, parent only supplies layout params.
     */
    public static FragmentPersonalInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_personal_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any id absent from the layout gives null for its field instead of an error.
        return new FragmentPersonalInformationBinding((ConstraintLayout) root,
                (AppCompatImageView) root.findViewById(R.id.btnClose),
                (AppCompatTextView) root.findViewById(R.id.btnFemale),
                (AppCompatTextView) root.findViewById(R.id.btnMale),
                (AppCompatTextView) root.findViewById(R.id.btnOther),
                (AppCompatTextView) root.findViewById(R.id.btnSave),
                (AppCompatEditText) root.findViewById(R.id.etName),
                (ConstraintLayout) root.findViewById(R.id.rootLayout));
    }
}
