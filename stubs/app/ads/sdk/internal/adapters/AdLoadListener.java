// Stand-in for the listener of a banner creative's page load; nothing here reports through it.
package app.ads.sdk.internal.adapters;

public class AdLoadListener {
  public AdLoadListener(BannerAd ad) {}
}
