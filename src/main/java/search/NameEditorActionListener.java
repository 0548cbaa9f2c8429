/*
 * Handles the Done key on the name field of the personal-information screen: it drops focus from
 * the field, moves focus to the root layout, and hides the keyboard.
 */
package search;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.FragmentPersonalInformationBinding;
import app.ui.ViewUtils;

public final class NameEditorActionListener
   implements android.widget.TextView.OnEditorActionListener{
   public NameEditorActionListener(PersonalInformationFragment owner){
      this.owner=owner;
   }

   public boolean onEditorAction(TextView textView,int id,KeyEvent keyEvent){
      PersonalInformationFragment fragment=owner;
      // Other action ids fall straight through to return false.
      if(id==EditorInfo.IME_ACTION_DONE){
         // The binding is re-read and null-checked before each step, so a view torn down in
         // between turns that step into a no-op.
         FragmentPersonalInformationBinding binding=
            fragment.binding;
         if(binding!=null){
            View editText=binding.etName;
            if(editText!=null)
               editText.clearFocus();
         }

         FragmentPersonalInformationBinding focusBinding=
            fragment.binding;
         if(focusBinding!=null){
            View focusHolder=focusBinding.rootLayout;
            if(focusHolder != null ) {
                focusHolder.requestFocus();
            }
         }

         FragmentPersonalInformationBinding keyboardBinding=
            fragment.binding;
         if(keyboardBinding!=null){
            AppCompatEditText editText=keyboardBinding.etName;
            if(editText!=null)
               ViewUtils.hideKeyboard(editText);
         }
      }

      // Returning false leaves the action unconsumed, so the platform may still apply its default
      // handling.
      return false;
   }

   public final PersonalInformationFragment owner;
}
