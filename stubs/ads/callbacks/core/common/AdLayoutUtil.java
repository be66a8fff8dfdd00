// Stand-in for the ad network's banner layout helpers: web-view type per size, and the creative's
// layout from the size and the display density.
package ads.callbacks.core.common;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.EnumMap;
import java.util.Map;

public class AdLayoutUtil {
  // BANNER_320_50 has no entry, so it gets the legacy type.
  public static final Map<AdSizeConstant, AdWebViewType> webViewTypes = new EnumMap<>(AdSizeConstant.class);

  static {
    webViewTypes.put(AdSizeConstant.BANNER_HEIGHT_50, AdWebViewType.WEBVIEW_BANNER_50);
    webViewTypes.put(AdSizeConstant.BANNER_HEIGHT_90, AdWebViewType.WEBVIEW_BANNER_90);
    webViewTypes.put(AdSizeConstant.RECTANGLE_HEIGHT_250, AdWebViewType.WEBVIEW_BANNER_250);
  }

  /** Sizes the view in pixels and centres it horizontally in its RelativeLayout parent. */
  public static void applyLayout(DisplayMetrics metrics, View view, AdSizeConstant size) {
    int width = size.width < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(size.width * metrics.density);
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(width, Math.round(size.height * metrics.density));
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    view.setLayoutParams(params);
  }
}
