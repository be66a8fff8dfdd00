// Stand-in for the interstitial's per-ad settings, including the app's listener.
package ads.callbacks.core.interstitial;

import android.content.Context;

import java.util.EnumSet;

import ads.callbacks.Ad;
import ads.callbacks.FullAdListener;
import ads.callbacks.NativeAdMediaType;

public class InterstitialConfig {
  public final Context context;
  public Ad ad;
  public EnumSet<NativeAdMediaType> mediaTypes;
  public String payload;
  public FullAdListener listener;

  public InterstitialConfig(Context context, Ad ad, String placementId) {
    this.context = context;
    this.ad = ad;
  }

  public void setAd(Ad ad) {
    this.ad = ad;
  }
}
