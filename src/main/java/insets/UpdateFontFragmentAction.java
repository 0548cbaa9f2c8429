package insets;

import app.motivation.ui.FragmentNavigator;
import app.ui.base.BaseFragment;
import app.ui.theme.FontFragment;

import cb.p_2;

import ob.l_2;

/**
 * Same as ShowFontFragmentAction but leaves textColorType unchanged.
 */
public final class UpdateFontFragmentAction extends l_2 implements nb.l_2{
   public UpdateFontFragmentAction(FontColorDialogFragment owner){
      super(1);
      this.owner=owner;
   }

   @Override
   public Object v(Object p1){
      FragmentNavigator navigator=owner.activityRef;
      BaseFragment fragment;
      if(navigator!=null)
         fragment=navigator.findFragment("FontFragment");
      else
         fragment=null;

      if(fragment!=null&&fragment instanceof FontFragment)
         ((FontFragment)fragment).updateFontTheme(owner.fontTheme);

      // Runs whether or not a FontFragment was found.
      owner.m0(false,false);
      return p_2.a;
   }

   public final FontColorDialogFragment owner;
}
