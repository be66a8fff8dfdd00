/*
 * Long-press handler for a banner's debug overlay: it resizes the overlay to the content view's
 * current size and flips its visibility.
 */
package ads.callbacks;

import android.view.View;

public class OverlayToggleListener implements View.OnLongClickListener {
  public final BannerEventHandler handler;

  public OverlayToggleListener(BannerEventHandler handler) {
    this.handler = handler;
  }

  @Override
  public boolean onLongClick(final View view) {
    AdView.getOverlay(this.handler.adView)
        .setBounds(
                0, 0,
            AdView.getContentView(this.handler.adView).getWidth(),
            AdView.getContentView(this.handler.adView).getHeight());
    AdView.getOverlay(this.handler.adView).setShowing(!AdView.getOverlay(this.handler.adView).showing);
    // Returning true consumes the long press.
    return true;
  }
}
