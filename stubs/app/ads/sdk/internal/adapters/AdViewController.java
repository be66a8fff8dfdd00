// Stand-in for the controller of a banner creative's web view; it keeps only the markup.
package app.ads.sdk.internal.adapters;

import android.content.Context;

import ads.callbacks.core.view.overlay.ViewabilityChecker;
import app.ads.sdk.internal.events.AdSettings;
import app.ads.sdk.internal.view.web.AdWebView;

public class AdViewController {
  public AdMarkup markup;

  public AdViewController(Context context, AdSettings settings, AdWebView webView,
                          ViewabilityChecker checker, AdLoadListener listener) {}
}
