/*
 * Exercises PrecacheLoader for its three request types. File requests resolve to a cached file
 * URL, proxy requests keep their URL, and web-view requests load the page in a WebView with a
 * timeout. The LastWebView shadow captures that WebView when loadUrl runs, so tests reach its
 * client and drive page events by hand. Results are read from resultUrl and from a list of
 * listener events, with the main looper advanced by set milliseconds to fire timeouts.
 */
package app.ads.precache.webview;

import static android.os.Looper.getMainLooper;
import static app.ads.sdk.internal.adapters.assets.PrecacheType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import ads.callbacks.AdError;
import app.ads.sdk.internal.adapters.assets.PrecacheRequest;
import app.ads.sdk.internal.cache.CacheManager;
import app.ads.sdk.internal.cache.FileCacheRegistry;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrecacheTest.LastWebView.class)
public class PrecacheTest {
  // Keeps the web view the loader creates, which nothing else holds.
  @Implements(WebView.class)
  public static class LastWebView extends ShadowWebView {
    /**
     * Static, so each new loader's WebView replaces the previous one; tests read it right after
     * start.
     */
    static WebView last;
    @RealObject WebView real;

    @Implementation
    protected void loadUrl(String url) {
      last = real;
      super.loadUrl(url);
    }
  }

  final Context ctx = RuntimeEnvironment.getApplication();
  final List<String> ev = new ArrayList<>();
  final PrecacheListener listener = new PrecacheListener() {
    public void onSuccess() { ev.add("ok"); }
    // INTERNAL_ERROR is matched by identity, so only that shared constant logs "internal".
    public void onError(AdError e) { ev.add(e == AdError.INTERNAL_ERROR ? "internal" : "error"); }
  };

  PrecacheLoader loader(PrecacheRequest r, boolean notifyOnly, CacheManager cm) {
    return new PrecacheLoader(ctx, listener, cm, r, notifyOnly, null);
  }

  PrecacheLoader loader(PrecacheRequest r, boolean notifyOnly) {
    return loader(r, notifyOnly, new CacheManager(ctx));
  }

  WebViewClient client(PrecacheRequest r, boolean notifyOnly) {
    loader(r, notifyOnly).start();
    // The client the loader set on the WebView it has just started.
    return shadowOf(LastWebView.last).getWebViewClient();
  }

  void waitMs(long ms) {
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  // File, proxy and web-view requests; the page load reports success and stops the timeout.
  @Test
  public void precacheResolvesRequests() {
    // Registers a cached file for this URL, so the file branch finds it.
    FileCacheRegistry.Entries.entries.put("http://a/x.png", new File("/cache/x.png"));
    PrecacheRequest f = new PrecacheRequest("http://a/x.png", FILE_PRECACHE, 0);
    PrecacheRequest p = new PrecacheRequest("http://a/p.mp4", PROXY_PRECACHE, 0);
    PrecacheRequest w = new PrecacheRequest("http://a/w.html", WEBVIEW_PRECACHE, 5000);
    loader(f, false).start();
    loader(p, false).start();
    // The registered file becomes a file URL; the proxy URL is passed through as given.
    assertEquals("file:///cache/x.png", f.resultUrl);
    assertEquals("http://a/p.mp4", p.resultUrl);
    loader(w, false).start();
    // File and proxy requests succeed at once; the web request has reported nothing yet.
    assertEquals(Arrays.asList("ok", "ok"), ev);
    WebView wv = LastWebView.last;
    assertEquals("http://a/w.html", shadowOf(wv).getLastLoadedUrl());
    // The loader has the WebView use its cache before the network.
    assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, wv.getSettings().getCacheMode());
    WebViewClient c = shadowOf(wv).getWebViewClient();
    c.onPageStarted(wv, w.url, null);
    c.onPageFinished(wv, w.url);
    // 6000 ms passes the 5000 ms timeout; only one more success shows that the finish stopped the
    // timeout.
    waitMs(6000);
    assertEquals(Arrays.asList("ok", "ok", "ok"), ev);
    assertNull(w.resultUrl);
  }

  // The file branch gives a null URL, still as success, with no registered file or no directory.
  @Test
  public void fileBranchWithoutFileOrDirectory() {
    FileCacheRegistry.Entries.entries.put("http://a/y.png", new File("/cache/y.png"));
    PrecacheRequest none = new PrecacheRequest("http://a/none.png", FILE_PRECACHE, 0);
    PrecacheRequest noDir = new PrecacheRequest("http://a/y.png", FILE_PRECACHE, 0);
    // Both start with a value, so the nulls below prove that the loader overwrote it.
    none.resultUrl = noDir.resultUrl = "old";
    loader(none, false).start();
    // A null cache directory is the no-directory case.
    loader(noDir, false, new CacheManager(new ContextWrapper(ctx) {
      @Override public File getCacheDir() { return null; }
    })).start();
    assertNull(none.resultUrl);
    assertNull(noDir.resultUrl);
    assertEquals(Arrays.asList("ok", "ok"), ev);
  }

  // onCacheReady: notifyOnly reports INTERNAL_ERROR; otherwise the URL passes through unchanged.
  @Test
  public void cacheReadyFollowsNotifyOnly() {
    FileCacheRegistry.Entries.entries.put("http://a/z.png", new File("/cache/z.png"));
    PrecacheRequest a = new PrecacheRequest("http://a/z.png", FILE_PRECACHE, 0);
    PrecacheRequest b = new PrecacheRequest("http://a/z.png", FILE_PRECACHE, 0);
    loader(a, true).onCacheReady();
    loader(b, false).onCacheReady();
    assertNull(a.resultUrl);
    assertEquals("http://a/z.png", b.resultUrl);
    assertEquals(Arrays.asList("internal", "ok"), ev);
  }

  // Error and timeout become onError with notifyOnly and onSuccess without; an error stops the timeout;
  // the page finish that follows either reports nothing more.
  @Test
  public void clientErrorAndTimeout() {
    PrecacheRequest r = new PrecacheRequest("http://a/w.html", WEBVIEW_PRECACHE, 1000);
    // The same request drives two loaders in each pass: one gets an error, the other is left to
    // time out.
    for (boolean notifyOnly : new boolean[] {true, false}) {
      WebViewClient err = client(r, notifyOnly);
      WebView errView = LastWebView.last;
      WebViewClient slow = client(r, notifyOnly);
      err.onPageStarted(null, r.url, null);
      slow.onPageStarted(null, r.url, null);
      // The error ends the first loader, so its timeout must not fire later.
      err.onReceivedError(null, null, null);
      // 999 ms is one short of the 1000 ms timeout, so the marker lands before the slow loader
      // times out.
      waitMs(999);
      ev.add("|");
      waitMs(1);
      // Both page finishes come after their loader has already reported, and add nothing.
      err.onPageFinished(errView, r.url);
      slow.onPageFinished(LastWebView.last, r.url);
    }
    // Each pass logs the error result, the marker, then the timeout result: internal with
    // notifyOnly, ok without.
    assertEquals(Arrays.asList("internal", "|", "internal", "ok", "|", "ok"), ev);
  }
}
