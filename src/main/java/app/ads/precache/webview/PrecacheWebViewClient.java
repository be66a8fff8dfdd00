package app.ads.precache.webview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.callbacks.AdError;
import app.ads.sdk.internal.adapters.assets.PrecacheRequest;

import java.lang.ref.WeakReference;

public class PrecacheWebViewClient extends WebViewClient {

  /**
   * Set by the first finish, error or timeout; the callbacks after it report nothing.
   */
  public boolean done = false;
  public final PrecacheRequest request;
  public final WeakReference<PrecacheListener> listenerRef;
  public final boolean notifyOnly;

  public PrecacheWebViewClient(
      PrecacheRequest request, WeakReference<PrecacheListener> listenerRef, boolean notifyOnly) {
    this.request = request;
    this.listenerRef = listenerRef;
    this.notifyOnly = notifyOnly;
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    if (done) return;
    // Marked before reporting so a later timeout or page finish does not report again.
    done = true;
    onLoadFailed(error);
  }

  public final void onLoadFailed(WebResourceError error) {
    if (listenerRef.get() == null) return;

    // With notifyOnly false, a failed load is still reported as success.
    if (notifyOnly) {
      listenerRef.get().onError(AdError.INTERNAL_ERROR);
    } else {
      if (listenerRef.get() != null) {
        listenerRef.get().onSuccess();
      }
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    // The finish that follows an error or the timeout reports nothing more.
    if (!done) {
      done = true;
      if (listenerRef.get() != null) {
        listenerRef.get().onSuccess();
      }
    }
    // The page is cached; the web view is no longer needed.
    view.destroy();
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    // Arms one timeout per page start, delayed by request.timeout milliseconds. The Handler binds
    // to the calling thread's Looper.
    new Handler().postDelayed(new PrecacheTimeoutTask(this), request.timeout);
  }
}
