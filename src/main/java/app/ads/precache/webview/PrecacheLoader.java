/*
 * Precaches one asset for a listener that is held weakly, so a collected listener quietly stops
 * the work. Web view requests load in a throwaway WebView whose client reports the result. Other
 * types store a resolved URL in request.resultUrl and report success at once. start resolves
 * through the cache. onCacheReady either reports an error when notifyOnly is set, or reports
 * success with the URL left unchanged.
 */
package app.ads.precache.webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ads.callbacks.AdError;
import app.ads.sdk.internal.adapters.assets.PrecacheRequest;
import app.ads.sdk.internal.adapters.assets.PrecacheType;
import app.ads.sdk.internal.cache.CacheManager;
import app.ads.sdk.internal.cache.FileCacheRegistry;
import app.ads.sdk.internal.cache.PrecacheCallback;

import java.io.File;
import java.lang.ref.WeakReference;

public class PrecacheLoader implements PrecacheCallback {
  public final Context context;
  public final WeakReference<PrecacheListener> listenerRef;
  public final CacheManager cacheManager;
  public final PrecacheRequest request;
  public final boolean notifyOnly;

  public PrecacheLoader(Context context, PrecacheListener listener, CacheManager manager,
                        PrecacheRequest request, boolean notifyOnly,
                        PrecacheSwitchMap switchMap) {
    this.context = context;
    this.listenerRef = new WeakReference<>(listener);
    this.cacheManager = manager;
    this.request = request;
    this.notifyOnly = notifyOnly;
  }

  /**
   * With loadUrl false the result stays request.url. With true, the URL is resolved through the
   * file registry or the cache manager.
   */
  public final void precache(boolean loadUrl) {
    if (listenerRef.get() == null) return;

    if (request.type == PrecacheType.WEBVIEW_PRECACHE) {
      final WebView webView = new WebView(context);
      WebSettings settings = webView.getSettings();
      // Cached resources are served first, and only missing ones are fetched from the network.
      settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
      final PrecacheWebViewClient webViewClient =
          new PrecacheWebViewClient(request, listenerRef, notifyOnly);
      webView.setWebViewClient(webViewClient);
      webView.loadUrl(request.url);
      return;
    }

    String result = request.url;
    if (loadUrl) {
      if (request.type == PrecacheType.FILE_PRECACHE) {
        if (cacheManager.storage.getDirectory() != null) {
          final File file = FileCacheRegistry.Entries.entries.get(request.url);
          result = (file != null) ? "file://" + file.getPath() : null;
        } else {
          result = null;
        }
      } else {
        result = cacheManager.cacheUrl(request.url);
      }
    }

    // Success is reported even when the result is null.
    request.resultUrl = result;
    listenerRef.get().onSuccess();
  }

  @Override
  public void start() {
    precache(true);
  }

  @Override
  public void onCacheReady() {
    if (listenerRef.get() == null) return;

    if (notifyOnly) {
      listenerRef.get().onError(AdError.INTERNAL_ERROR);
    } else {
      precache(false);
    }
  }
}
