// Stand-in for one ad request's description; no request is sent, so it keeps only the placement.
package app.ads.sdk.internal.server;

import android.content.Context;

import ads.callbacks.core.common.AdWebViewType;
import app.ads.sdk.internal.common.util.AdDimensions;
import app.ads.sdk.internal.device.DeviceInfo;
import app.ads.sdk.internal.protocol.AdFormat;
import app.ads.sdk.internal.protocol.AdRequest;

public class AdRequestInfo {
  public final String adUnitId;

  public AdRequestInfo(Context context, DeviceInfo device, String adUnitId, AdDimensions dimensions,
                       AdWebViewType viewType, String environment, int sampleRate, boolean testMode,
                       boolean childDirected, AdRequest request, String stackTrace, String pageUrl) {
    this.adUnitId = adUnitId;
  }

  /** Every web-view type here is a banner one. */
  public AdFormat getAdFormat() {
    return AdFormat.BANNER;
  }
}
