// Stand-in for the listener an interstitial's ad loader gets while it is torn down; the adapter's
// callbacks do nothing a torn-down interstitial needs.
package ads.callbacks.core.interstitial;

import ads.callbacks.core.events.AdViewEventAdapter;

public class LoaderListener extends AdViewEventAdapter {
  public LoaderListener(LocalInterstitialController controller) {}
}
