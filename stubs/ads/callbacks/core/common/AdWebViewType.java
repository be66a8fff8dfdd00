// Stand-in for the ad network's kinds of creative web view.
package ads.callbacks.core.common;

public enum AdWebViewType {
  WEBVIEW_BANNER_LEGACY,
  WEBVIEW_BANNER_50,
  WEBVIEW_BANNER_90,
  WEBVIEW_BANNER_250
}
