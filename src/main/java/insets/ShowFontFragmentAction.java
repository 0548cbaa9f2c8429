package insets;

import app.motivation.ui.FragmentNavigator;
import app.ui.base.BaseFragment;
import app.ui.theme.FontFragment;
import motivation.theme.MotivationFontTheme;

import cb.p_2;

import ob.l_2;

public final class ShowFontFragmentAction extends l_2 implements nb.l_2{
   public ShowFontFragmentAction(FontColorDialogFragment owner){
      super(1);
      this.owner=owner;
   }

   @Override
   public Object v(Object p1){
      MotivationFontTheme fontTheme=owner.fontTheme;
      if(fontTheme!=null)
         fontTheme.textColorType=1;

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
      owner.m0(false,false);
      return p_2.a;
   }

   public final FontColorDialogFragment owner;
}
