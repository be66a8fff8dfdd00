// Stand-in for the ad network's request formats; only banners are requested here.
package app.ads.sdk.internal.protocol;

public enum AdFormat {
  BANNER
}
