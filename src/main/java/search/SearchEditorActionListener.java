package search;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.FragmentPersonalInformationBinding;
import app.ui.ViewUtils;
import app.ui.base.BaseFragment;

public final class SearchEditorActionListener
   implements android.widget.TextView.OnEditorActionListener{
   public SearchEditorActionListener(PersonalInformationFragment owner){
      this.owner=owner;
   }

   public boolean onEditorAction(TextView textView,int id,KeyEvent keyEvent){
      BaseFragment fragment=owner;
      PersonalInformationFragment.Companion companion=PersonalInformationFragment.Companion;
      // 6 is EditorInfo.IME_ACTION_DONE
      if(id==6){
         FragmentPersonalInformationBinding binding=
            (FragmentPersonalInformationBinding)fragment.binding;
         if(binding!=null){
            View editText=binding.etName;
            // Focus is cleared first and then moved to focusHolder, so the edit text ends up
            // unfocused.
            if(editText!=null)
               editText.clearFocus();
         }

         FragmentPersonalInformationBinding focusBinding=
            (FragmentPersonalInformationBinding)fragment.binding;
         if(focusBinding!=null){
            View focusHolder=focusBinding.rootLayout;
            if(focusHolder != null ) {
                focusHolder.requestFocus();
            }
         }

         // The binding is read again at each step, and each step checks for null on its own.
         FragmentPersonalInformationBinding keyboardBinding=
            (FragmentPersonalInformationBinding)fragment.binding;
         if(keyboardBinding!=null){
            AppCompatEditText editText=keyboardBinding.etName;
            if(editText!=null)
               ViewUtils.hideKeyboard(editText);
         }
      }

      // Returns false even for Done, so the default editor action still runs after this.
      return false;
   }

   public final PersonalInformationFragment owner;
}
