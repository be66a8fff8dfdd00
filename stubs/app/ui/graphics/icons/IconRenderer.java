// Stand-in for the ad network's icon renderer: each icon is a small square of one solid colour.
package app.ui.graphics.icons;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.sdk.ads.internal.view.icons.AdIcon;

public class IconRenderer {

  public static Bitmap render(AdIcon icon) {
    Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
    // A different hue per icon.
    bitmap.eraseColor(Color.HSVToColor(new float[] {icon.ordinal() * 360f / AdIcon.values().length, 0.6f, 0.8f}));
    return bitmap;
  }
}
