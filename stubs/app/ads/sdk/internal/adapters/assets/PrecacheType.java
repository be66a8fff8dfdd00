// Stand-in for the ad network's kinds of precache request.
package app.ads.sdk.internal.adapters.assets;

public enum PrecacheType {
  WEBVIEW_PRECACHE,
  FILE_PRECACHE,
  PROXY_PRECACHE
}
