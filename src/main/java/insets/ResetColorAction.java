/*
 * Click handler that sets the owner's fontTheme text colour type to
 * MotivationFontTheme.COLOR_DEFAULT, passes that theme to the FontFragment found through the
 * owner's activityRef, and then dismisses the owner.
 */
package insets;

import app.motivation.ui.FragmentNavigator;
import app.ui.base.BaseFragment;
import app.ui.theme.FontFragment;
import motivation.theme.MotivationFontTheme;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetColorAction extends Lambda<Unit> implements Function1<View, Unit>{
   public ResetColorAction(FontColorDialogFragment owner){
      super(1);
      this.owner=owner;
   }

   @Override
   public Unit invoke(View view){
      // The reset is written into the theme object before that object is handed on, so the
      // FontFragment receives the changed type; a null theme skips the reset but is still passed,
      // as null.
      MotivationFontTheme fontTheme=owner.fontTheme;
      if(fontTheme!=null)
         fontTheme.textColorType=MotivationFontTheme.COLOR_DEFAULT;

      FragmentNavigator navigator=owner.activityRef;
      BaseFragment fragment;
      if(navigator!=null)
         fragment=navigator.findFragment("FontFragment");
      else
         fragment=null;

      // The instanceof test already rejects null.
      if(fragment!=null&&fragment instanceof FontFragment)
         ((FontFragment)fragment).updateFontTheme(owner.fontTheme);

      // Runs even when no FontFragment was found.
      owner.dismiss();
      return Unit.INSTANCE;
   }

   public final FontColorDialogFragment owner;
}
