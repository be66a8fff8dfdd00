// Stand-in for the ad network's loader listener: a loader reports loads, removals and failures
// here, and the adapter turns them into the view events a subclass relays to the app.
package ads.callbacks.core.events;

import android.view.View;

import app.ads.sdk.internal.adapters.AdInternalEvent;
import app.ads.sdk.internal.adapters.BannerAd;
import app.ads.sdk.internal.protocol.AdErrorDetails;

public class AdViewEventAdapter {
  public void attachAdView(View view) {}

  public void notifyAdClicked() {}

  public void onInternalEvent(AdInternalEvent event) {}

  public void notifyError(AdErrorDetails error) {}

  public void notifyLoggingImpression() {}

  /** A rendered banner is presented: its web view is attached. */
  public void onAdLoaded(AdInternalEvent ad) {
    if (ad instanceof BannerAd) {
      attachAdView(((BannerAd) ad).webView);
    }
  }

  public void onAdRemoved(View view) {}

  public void onAdFailed(AdErrorDetails error) {
    notifyError(error);
  }
}
