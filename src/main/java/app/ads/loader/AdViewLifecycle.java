/*
 * Manages one placement's ad loads for subclasses that request and render. The request executor
 * reports answers and errors from any thread, and each one is posted to the main looper as a task.
 * handlePayload makes a fresh BannerAd pending and passes the payload to renderAd. notifyComplete
 * and releaseAd wind an attempt down, and destroy(boolean) cancels queued tasks before it clears
 * the ads.
 */
package app.ads.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.callbacks.core.events.AdViewEventAdapter;
import app.ads.sdk.internal.adapters.AdInternalEvent;
import app.ads.sdk.internal.adapters.BannerAd;
import app.ads.sdk.internal.events.AdSettings;
import app.ads.sdk.internal.placement.AdPayload;
import app.ads.sdk.internal.placement.AdPayloadOptions;
import app.ads.sdk.internal.protocol.AdErrorDetails;
import app.ads.sdk.internal.server.AdRequestExecutor;
import app.ads.sdk.internal.server.AdRequestInfo;
import app.ads.sdk.internal.server.AdResponse;
import app.ads.sdk.internal.view.web.AdWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Owns one placement's loads: the request executor reports here, and every answer or error is
 * handed to the listener on the main thread. Subclasses request and render the ads.
 */
public abstract class AdViewLifecycle implements AdRequestExecutor.Listener {
  final Context context;
  final AdRequestBuilder requestBuilder;
  final AdSettings settings = new AdSettings();
  /**
   * Bound to the main looper, so every posted task runs on the UI thread, whatever thread the
   * executor calls from.
   */
  final Handler handler = new Handler(Looper.getMainLooper());
  final AdRequestExecutor requestExecutor;
  AdRequestInfo requestInfo;
  // The ad being rendered for the latest answer, and the ad whose view is shown.
  AdInternalEvent pendingAd;
  AdInternalEvent currentAd;
  AdWebView adView;
  // Nothing runs a refresh cycle, so every rendered ad is announced as a first one.
  boolean started;
  public AdViewEventAdapter listener;
  public AdPayload adResponse;

  public AdViewLifecycle(Context context, AdRequestBuilder requestBuilder) {
    this.context = context;
    this.requestBuilder = requestBuilder;
    // Passes this as the executor's listener, so onError and onResponse arrive here; one executor
    // serves every load and is only reset.
    this.requestExecutor = new AdRequestExecutor(context, this);
  }

  public abstract void loadAd(String url);

  public abstract void renderAd(AdInternalEvent event, AdPayload response, AdPayloadOptions options,
                                Map<String, Object> params);

  public abstract void destroy();

  /** Called from any thread; the listener hears of it on the main thread. */
  @Override
  public void onError(AdErrorDetails error) {
    handler.post(new AdFailureTask(this, error));
  }

  @Override
  public void onResponse(AdResponse response) {
    handler.post(new AdResponseTask(this, response));
  }

  static void performLoad(AdViewLifecycle owner) {
    // Loads with a null URL; what null means is left to the subclass.
    owner.loadAd(null);
  }

  /** Makes a new ad the pending one and renders the payload's definition and markup into it. */
  static void handlePayload(AdViewLifecycle owner, AdPayload payload) {
    owner.adResponse = payload;
    BannerAd ad = new BannerAd();
    owner.pendingAd = ad;
    Map<String, Object> params = new HashMap<>();
    params.put("definition", payload.config);
    params.put("data", payload.adData.data);
    // No options are passed; the map carries only the definition and the markup data.
    owner.renderAd(ad, payload, null, params);
  }

  /** Finishes an ad that is not shown (timed out, broken or replaced) by releasing its view. */
  void releaseAd(AdInternalEvent ad) {
    // The shown ad is never destroyed here, and a non-banner ad or a banner without a web view is
    // skipped.
    if (ad != currentAd && ad instanceof BannerAd && ((BannerAd) ad).webView != null) {
      ((BannerAd) ad).webView.destroy();
    }
  }

  /** Ends the load attempt; a late answer to its request is dropped. */
  void notifyComplete() {
    pendingAd = null;
    // pendingAd is cleared first, so nothing still points at the abandoned ad when the executor is
    // reset.
    requestExecutor.reset();
  }

  /** An internal event from the shown ad asks for a new load, run from the main thread. */
  public void handleInternalEvent() {
    handler.post(new AdLoadTask(this));
  }

  /** Drops pending work and the ads; with report, the subclass reports its view as removed. */
  public void destroy(boolean report) {
    // A null token removes every posted task and message, so queued responses, errors and loads
    // never run after this.
    handler.removeCallbacksAndMessages(null);
    requestExecutor.reset();
    if (report) {
      destroy();
    }
    // Cleared whether or not report is set; a repeated call just repeats the same resets.
    pendingAd = null;
    currentAd = null;
    adView = null;
  }
}
