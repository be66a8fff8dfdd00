/*
 * Runs the banner AdView under Robolectric against static request caches. It checks size
 * validation, offline and online loads, throttling, rendering, the debug overlay and destroy.
 * setUp clears the shared caches and the request counter and logs every listener callback as a
 * string, so each test compares an exact callback sequence. settle waits for the background
 * executor, then drains the main looper, because results are posted from the worker to the UI
 * thread.
 */
package ads.callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import ads.callbacks.core.common.AdSizeConstant;
import ads.callbacks.core.view.overlay.ViewabilityOverlay;
import app.ads.sdk.internal.metrics.AdMetrics;
import app.ads.sdk.internal.server.AdRequestCache;
import app.ads.sdk.internal.server.AdRequestExecutor;
import app.ads.sdk.internal.view.web.AdWebView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
  static final String P = "P1", SERVER = "2000 No ad server is reached", TOO_OFTEN = "1002 Ad was loaded too frequently";
  final List<String> log = new ArrayList<>();
  Application app;
  AdView banner;

  @Before public void setUp() {
    // These maps and the counter are static, so they are reset before each test to keep the tests
    // independent.
    AdRequestCache.lastRequestTimes.clear();
    AdRequestCache.minIntervals.clear();
    AdRequestCache.cachedResponses.clear();
    AdMetrics.requests = 0;
    app = RuntimeEnvironment.getApplication();
    banner = new AdView(app, P, AdSize.BANNER_HEIGHT_50);
    banner.setAdListener(new AdListener() {
      // Logs "?" when the callback names a different ad, so a wrong ad shows up as a mismatch.
      public void onAdLoaded(Ad ad) { log.add(ad == banner ? "loaded" : "?"); }
      public void onError(Ad ad, AdError e) { log.add(ad == banner ? e.code + " " + e.message : "?"); }
      public void onAdClicked(Ad ad) {}
      public void onLoggingImpression(Ad ad) {}
    });
  }

  void settle() throws Exception {
    // Blocks until an empty task on the background executor has run, then idles the main looper so
    // that posted callbacks are delivered.
    AdRequestExecutor.backgroundExecutor.submit(() -> {}).get();
    shadowOf(Looper.getMainLooper()).idle();
  }

  void offline() {
    // A null active network makes the banner treat the device as offline.
    shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
  }

  void debugOverlay() {
    app.getSharedPreferences("ads_sdk_settings", 0).edit().putBoolean("debug_overlay_enabled", true).commit();
  }

  // Throttled repeat with a cached answer: the answer is rendered and attached.
  void render() throws Exception {
    AdRequestCache.lastRequestTimes.put(P, System.currentTimeMillis());
    // The cached JSON supplies the ad id A1 and the markup that renderedCreative and
    // overlayLongPress check.
    AdRequestCache.cachedResponses.put(P, "{\"ad_id\":\"A1\",\"view_type\":\"WEBVIEW_BANNER_50\",\"data\":{\"markup\":\"<p>ad</p>\"}}");
    banner.loadAd();
    settle();
  }

  // A null size and INTERSTITIAL are refused; the banner size keeps its constant.
  @Test public void sizeCheck() {
    for (AdSize size : new AdSize[] {null, AdSize.INTERSTITIAL}) {
      try {
        new AdView(app, P, size);
        fail();
      } catch (IllegalArgumentException expected) {
      }
    }
    assertSame(AdSizeConstant.BANNER_HEIGHT_50, banner.adSize);
  }

  // Offline: the network error reaches the listener after loadAd returns; nothing is requested.
  @Test public void loadOffline() throws Exception {
    offline();
    banner.loadAd();
    assertTrue(log.isEmpty());
    settle();
    assertEquals(List.of("1000 No network connection"), log);
    // No request is counted and no request time is stored, so an offline load leaves throttling
    // untouched.
    assertEquals(0, AdMetrics.requests);
    assertTrue(AdRequestCache.lastRequestTimes.isEmpty());
  }

  // Online: the request reaches the server stand-in, whose error is relayed.
  @Test public void loadOnline() throws Exception {
    banner.loadAd();
    settle();
    assertEquals(1, AdMetrics.requests);
    assertTrue(AdRequestCache.lastRequestTimes.containsKey(P));
    assertEquals(List.of(SERVER), log);
  }

  // A repeat within the interval, with no cached answer, fails as too frequent without a request.
  @Test public void loadAgainThrottled() throws Exception {
    banner.loadAd();
    settle();
    // The first request's time is kept to prove that the throttled repeat does not refresh it.
    long sent = AdRequestCache.lastRequestTimes.get(P);
    banner.loadAd();
    settle();
    assertEquals(List.of(SERVER, TOO_OFTEN), log);
    assertEquals(sent, (long) AdRequestCache.lastRequestTimes.get(P));
  }

  // Throttle rule: 15 s for banners, elapsed time at the interval passes; a stored interval wins.
  @Test public void throttleRule() throws Exception {
    // First load: 15000 ms ago equals the banner interval, so the request is sent and fails with
    // the server error.
    AdRequestCache.lastRequestTimes.put(P, System.currentTimeMillis() - 15000);
    banner.loadAd();
    settle();
    AdRequestCache.lastRequestTimes.put(P, System.currentTimeMillis() - 15000);
    // Second load: a stored one-hour interval overrides the 15 s default, so it is throttled.
    AdRequestCache.minIntervals.put(P, 3600000L);
    banner.loadAd();
    settle();
    // Third load: a stored interval of 0 lets any elapsed time pass.
    AdRequestCache.minIntervals.put(P, 0L);
    banner.loadAd();
    settle();
    assertEquals(List.of(SERVER, TOO_OFTEN, SERVER), log);
  }

  // A rendered creative: its markup loaded in an AdWebView, attached with the banner layout, announced.
  @Test public void renderedCreative() throws Exception {
    render();
    assertEquals(List.of("loaded"), log);
    assertEquals(1, banner.getChildCount());
    View view = banner.getChildAt(0);
    assertTrue(view instanceof AdWebView);
    assertSame(view, banner.contentView);
    assertEquals("<p>ad</p>", shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
    // Height is 50 dp converted to pixels, so 100 px at density 2.0.
    assertEquals(Math.round(50 * app.getResources().getDisplayMetrics().density), view.getLayoutParams().height);
    // No overlay is built unless the debug setting is on.
    assertNull(banner.overlay);
  }

  // Debug overlay: built with the ids on attach; a long press fits it to the creative and toggles it.
  @Test public void overlayLongPress() throws Exception {
    debugOverlay();
    render();
    ViewabilityOverlay overlay = banner.overlay;
    // The overlay carries the placement id, the app package and the ad id from the cached answer.
    assertEquals(P + " " + app.getPackageName() + " A1", overlay.placementId + " " + overlay.packageName + " " + overlay.adId);
    View view = banner.contentView;
    // Wrong bounds are set first, so the check below proves that the long press refits them.
    overlay.setBounds(1, 2, 3, 4);
    View.OnLongClickListener press = shadowOf(view).getOnLongClickListener();
    assertTrue(press.onLongClick(view));
    assertTrue(overlay.showing);
    assertEquals(new Rect(0, 0, view.getWidth(), view.getHeight()), overlay.getBounds());
    press.onLongClick(view);
    assertFalse(overlay.showing);
  }

  // destroy: creative, listener and loader dropped, overlay released, pending error dropped; repeatable.
  @Test public void destroy() throws Exception {
    debugOverlay();
    render();
    ViewabilityOverlay overlay = banner.overlay;
    // Shown first, so the test can see destroy hide it.
    overlay.setShowing(true);
    offline();
    // An offline load queues an error that destroy must cancel before settle delivers it.
    banner.loadAd();
    banner.destroy();
    settle();
    assertEquals(List.of("loaded"), log);
    assertEquals(0, banner.getChildCount());
    assertNull(banner.contentView);
    assertNull(banner.adViewController);
    assertFalse(overlay.showing);
    // A second destroy on the already destroyed banner must not throw.
    banner.destroy();
  }
}
