// Stand-in for the ad network's debug overlay: while showing, it darkens the creative and writes
// the placement, the package, the ad id and the measured viewability over it.
package ads.callbacks.core.view.overlay;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ViewabilityOverlay extends Drawable {
  public String placementId;
  public String packageName;
  public String adId;
  public boolean showing;
  private ViewabilityChecker checker;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public ViewabilityOverlay() {
    paint.setColor(Color.WHITE);
    paint.setTextSize(12 * Resources.getSystem().getDisplayMetrics().density);
  }

  public void update() {
    invalidateSelf();
  }

  public void setViewabilityChecker(ViewabilityChecker checker) {
    this.checker = checker;
  }

  public void setShowing(boolean showing) {
    this.showing = showing;
    invalidateSelf();
  }

  public void release() {
    checker = null;
    setShowing(false);
  }

  @Override
  public void draw(Canvas canvas) {
    if (!showing) {
      return;
    }
    canvas.drawColor(0x99000000);
    String viewability = checker == null ? null
        : checker.visiblePercent() + "% visible, " + checker.minViewablePercent + "% needed";
    float y = 0;
    for (String line : new String[] {placementId, packageName, adId, viewability}) {
      if (line != null) {
        y += paint.getFontSpacing();
        canvas.drawText(line, getBounds().left + 8, getBounds().top + y, paint);
      }
    }
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
