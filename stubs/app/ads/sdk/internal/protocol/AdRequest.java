// Stand-in for the ad network's request object; no request is sent, so it keeps nothing.
package app.ads.sdk.internal.protocol;

import android.content.Context;

import ads.callbacks.core.common.AdWebViewType;

public class AdRequest {
  public AdRequest(Context context, String url, String adUnitId, AdWebViewType viewType)
      throws AdRequestException {}
}
