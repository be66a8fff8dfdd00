// Stand-in for the in-process interstitial controller. No ad server is reached: every load ends in
// an error reported through the loader, no ad loader is kept, and nothing is ever shown.
package ads.callbacks.core.interstitial;

import android.os.Handler;

import java.util.EnumSet;

import ads.callbacks.NativeAdMediaType;
import app.ads.loader.AdViewLifecycle;
import app.ads.sdk.internal.protocol.AdErrorType;

public class LocalInterstitialController {
  public final InterstitialLoader loader;
  public AdViewLifecycle adLoader;
  public boolean loaded;
  public boolean showing;

  public LocalInterstitialController(InterstitialConfig config, InterstitialLoader loader, Handler handler) {
    this.loader = loader;
  }

  public void load(EnumSet<NativeAdMediaType> mediaTypes, String payload) {
    loader.reportError(10, AdErrorType.SERVER_ERROR, "No ad server is reached");
  }

  public boolean show() {
    return false;
  }
}
