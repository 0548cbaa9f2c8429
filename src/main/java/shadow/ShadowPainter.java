/*
 * Holds paints and colours for drawing a shadow from one base colour; applyShadowColor recomputes
 * three alpha variants and gives the strongest to shadowPaint.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
   public static final int[] shadowColors=new int[3];
   public static final float[] shadowStops={
      0f,.5f,1f
   };
   public static final int[] ambientColors=new int[4];
   public static final float[] ambientStops={
      0f,0f,.5f,1f
   };
   /**
    * shadowPaint is set by its field initializer before the constructor body runs, which is why
    * applyShadowColor can use it there.
    */
   public final Paint fillPaint,outlinePaint,
      shadowPaint=new Paint();
   public int ambientColor,clearColor,spotColor;
   public final android.graphics.Path shadowPath=new android.graphics.Path();

   public Paint debugPaint=new Paint();

   public ShadowPainter(){
      // Starts from opaque black (0xFF000000), so the three colour fields hold black-derived values
      // until applyShadowColor is called again.
      applyShadowColor(Color.BLACK);
      debugPaint.setColor(0);

      fillPaint=new Paint(Paint.DITHER_FLAG);
      fillPaint.setStyle(Paint.Style.FILL);
      outlinePaint=new Paint(fillPaint);
   }

   public final void applyShadowColor(int color){
      // Alphas out of 255 are 68 (0x44), 20 (0x14) and 0; for black this gives 0x44000000,
      // 0x14000000 and 0x00000000.
      spotColor=ColorUtils.setAlphaComponent(color,68);
      ambientColor=ColorUtils.setAlphaComponent(color,20);
      clearColor=ColorUtils.setAlphaComponent(color,0);
      shadowPaint.setColor(spotColor);
   }
}
