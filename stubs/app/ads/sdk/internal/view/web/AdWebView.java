// Stand-in for the ad network's creative web view; it measures its own viewability.
package app.ads.sdk.internal.view.web;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import ads.callbacks.core.common.AdWebViewType;
import ads.callbacks.core.view.overlay.ViewabilityCapable;
import ads.callbacks.core.view.overlay.ViewabilityChecker;
import app.ads.sdk.internal.adapters.AdMarkupHandler;

public class AdWebView extends WebView implements ViewabilityCapable {
  private final ViewabilityChecker checker = new ViewabilityChecker(this);

  public AdWebView(Context context, WeakReference<AdMarkupHandler> markupHandler, AdWebViewType viewType) {
    super(context);
  }

  /** The checker is asked when the debug overlay draws, so the interval is not used. */
  public void setViewabilityParams(int minViewablePercent, int interval) {
    checker.minViewablePercent = minViewablePercent;
  }

  @Override
  public ViewabilityChecker getViewabilityChecker() {
    return checker;
  }
}
