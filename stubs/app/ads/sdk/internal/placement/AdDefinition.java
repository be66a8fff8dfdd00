// Stand-in for a placement's definition in a server answer: web-view type, viewability rule and
// render timeout.
package app.ads.sdk.internal.placement;

import ads.callbacks.core.common.AdWebViewType;

public class AdDefinition {
  public AdWebViewType viewType;
  public int minViewablePercent;
  public int viewabilityInterval;
  public long timeout;
}
