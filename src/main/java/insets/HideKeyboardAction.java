package insets;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that ignores its argument and dismisses the owner dialog.
 */
public final class HideKeyboardAction extends Lambda<Unit> implements Function1<View, Unit>{
   public HideKeyboardAction(FontColorDialogFragment owner){
      super(1);
      this.owner=owner;
   }

   @Override
   public Unit invoke(View p1){
      owner.dismiss();
      return Unit.INSTANCE;
   }

   public final FontColorDialogFragment owner;
}
