// Stand-in for the ad network's kinds of network connection.
package app.ads.sdk.internal.common.util;

public enum NetworkType {
  NONE,
  MOBILE,
  WIFI
}
