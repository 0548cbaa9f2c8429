package insets;

import cb.p_2;

import ob.l_2;

/**
 * One-argument callback that ignores its argument and calls owner.m0(false, false).
 */
public final class HideKeyboardAction extends l_2 implements nb.l_2{
   public HideKeyboardAction(FontColorDialogFragment owner){
      super(1);
      this.owner=owner;
   }

   @Override
   public Object v(Object p1){
      owner.m0(false,false);
      return p_2.a;
   }

   public final FontColorDialogFragment owner;
}
