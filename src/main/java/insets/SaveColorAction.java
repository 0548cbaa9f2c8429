/*
 * Click handler that passes the owner's fontTheme, as the dialog left it, to the FontFragment
 * found through the owner's activityRef, and then dismisses the owner.
 */
package insets;

import app.motivation.ui.FragmentNavigator;
import app.ui.base.BaseFragment;
import app.ui.theme.FontFragment;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Same as ResetColorAction but leaves textColorType unchanged.
 */
public final class SaveColorAction extends Lambda<Unit> implements Function1<View, Unit>{
   public SaveColorAction(FontColorDialogFragment owner){
      super(1);
      this.owner=owner;
   }

   @Override
   public Unit invoke(View view){
      FragmentNavigator navigator=owner.activityRef;
      BaseFragment fragment;
      if(navigator!=null)
         fragment=navigator.findFragment("FontFragment");
      else
         fragment=null;

      // A fragment found under that name that is not a FontFragment is skipped without an error.
      if(fragment!=null&&fragment instanceof FontFragment)
         ((FontFragment)fragment).updateFontTheme(owner.fontTheme);

      // Runs whether or not a FontFragment was found.
      owner.dismiss();
      return Unit.INSTANCE;
   }

   public final FontColorDialogFragment owner;
}
