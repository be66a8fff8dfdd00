// Stand-in for the ad size sent with a request; no request is sent, so nothing reads it.
package app.ads.sdk.internal.common.util;

public class AdDimensions {
  public AdDimensions(int width, int height) {}
}
