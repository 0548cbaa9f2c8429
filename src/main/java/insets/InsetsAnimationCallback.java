/*
 * Pads a view to follow the soft keyboard while it animates: each frame's IME bottom inset is
 * stored on the dialog fragment and applied, together with its top inset, as padding.
 */
package insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.Iterator;
import java.util.List;

public final class InsetsAnimationCallback
   extends android.view.WindowInsetsAnimation.Callback{
   public InsetsAnimationCallback(FontColorDialogFragment host,View view){
      // DISPATCH_MODE_STOP: these animation callbacks are not passed on to child views.
      super(DISPATCH_MODE_STOP);
      this.host=host;
      this.view=view;
   }

   public WindowInsets onProgress(
      WindowInsets insets,
      List<WindowInsetsAnimation> runningAnimations){
      // Only the first running animation whose type mask includes the IME counts; without one, the
      // insets pass through untouched.
      Iterator<WindowInsetsAnimation> iterator=runningAnimations.iterator();

      WindowInsetsAnimation imeAnimation=null;
      while(iterator.hasNext()){
         WindowInsetsAnimation anim=iterator.next();
         if((anim.getTypeMask()&WindowInsets.Type.ime())!=0){
            imeAnimation=anim;
            break;
         }
      }
      if(imeAnimation==null)
         return insets;

      Insets keyboardInsets=insets.getInsets(WindowInsets.Type.ime());
      // Example: an IME bottom of 240 px mid-slide sets bottomInset and the bottom padding to 240,
      // while left and right padding are kept.
      host.bottomInset=keyboardInsets.bottom;
      View target=view;
      if(target!=null){
         FontColorDialogFragment owner=host;
         int top=owner.topInset;
         int bottom=owner.bottomInset;
         int left=target.getPaddingLeft();
         int right=target.getPaddingRight();
         target.setPadding(left,top,right,bottom);
      }

      return insets;
   }

   public final View view;
   public final FontColorDialogFragment host;

}
