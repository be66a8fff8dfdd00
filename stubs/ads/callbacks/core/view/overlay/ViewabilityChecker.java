// Stand-in for the ad network's viewability checker: how much of its view is on screen.
package ads.callbacks.core.view.overlay;

import android.graphics.Rect;
import android.view.View;

public class ViewabilityChecker {
  private final View view;
  public int minViewablePercent;

  public ViewabilityChecker(View view) {
    this.view = view;
  }

  public int visiblePercent() {
    Rect visible = new Rect();
    int area = view.getWidth() * view.getHeight();
    return area > 0 && view.getGlobalVisibleRect(visible) ? 100 * visible.width() * visible.height() / area : 0;
  }
}
