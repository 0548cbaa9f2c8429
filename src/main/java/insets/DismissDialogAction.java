package insets;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that ignores its argument and dismisses the owner dialog.
 */
public final class DismissDialogAction extends Lambda<Unit> implements Function1<View, Unit>{
   public DismissDialogAction(FontColorDialogFragment owner){
      super(1);
      this.owner=owner;
   }

   @Override
   public Unit invoke(View view){
      owner.dismiss();
      return Unit.INSTANCE;
   }

   public final FontColorDialogFragment owner;
}
