/*
 * Loads and shows banner ads. loadAd checks preconditions and builds the request, then does one of
 * four things: sends it in the background, replays a cached response, or reports an error when
 * there is no network or requests come too often. renderAd puts a returned banner's markup into a
 * web view under a posted timeout. The markup-error path and the success path finish the load only
 * for the ad that is still owner.pendingAd, and they cancel the timeout when they do. If the
 * timeout is not cancelled, it releases the ad itself.
 */
package app.ads.loader;

import android.content.Context;

import ads.callbacks.AdError;
import app.ads.sdk.internal.adapters.AdInternalEvent;
import app.ads.sdk.internal.adapters.AdLoadCallback;
import app.ads.sdk.internal.adapters.AdLoadListener;
import app.ads.sdk.internal.adapters.AdMarkup;
import app.ads.sdk.internal.adapters.AdMarkupHandler;
import app.ads.sdk.internal.adapters.AdViewController;
import app.ads.sdk.internal.adapters.BannerAd;
import app.ads.sdk.internal.common.util.NetworkType;
import app.ads.sdk.internal.metrics.AdMetrics;
import app.ads.sdk.internal.placement.AdDefinition;
import app.ads.sdk.internal.placement.AdPayload;
import app.ads.sdk.internal.placement.AdPayloadOptions;
import app.ads.sdk.internal.protocol.AdErrorDetails;
import app.ads.sdk.internal.protocol.AdErrorType;
import app.ads.sdk.internal.protocol.AdFormat;
import app.ads.sdk.internal.protocol.AdRequest;
import app.ads.sdk.internal.protocol.AdRequestException;
import app.ads.sdk.internal.server.AdRequestCache;
import app.ads.sdk.internal.server.AdRequestExecutor;
import app.ads.sdk.internal.server.AdRequestInfo;
import app.ads.sdk.internal.server.AdRequestTask;
import app.ads.sdk.internal.view.web.AdWebView;
import shared.helpers.ads.util.AdHelpers;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class BannerAdLoader extends AdViewLifecycle {

    public BannerAdLoader(Context context, AdRequestBuilder requestBuilder) {
        super(context, requestBuilder);
    }

    @Override
    public void renderAd(AdInternalEvent event, AdPayload response, AdPayloadOptions options,
                         Map<String, Object> methodParams) {
        // The event must be a BannerAd; any other type throws ClassCastException.
        BannerAd ad = (BannerAd) event;

        final LoadCompleteTask completeTask = new LoadCompleteTask(this, ad);
        // If this task is not removed within config.timeout milliseconds, it releases the ad and
        // ends the load.
        handler.postDelayed(completeTask, response.config.timeout);

        // Stored as the ad's load callback, so the paths below can reach both the loader and the
        // posted timeout task in order to cancel it.
        TimeoutCallback timeoutCallback = new TimeoutCallback(this, completeTask);
        ad.context = context;
        ad.settings = settings;
        ad.loadCallback = timeoutCallback;
        ad.params = methodParams;
        // methodParams must carry an AdDefinition under "definition" and a JSONObject under
        // "data".
        AdDefinition definition = (AdDefinition) ad.params.get("definition");
        AdMarkup markup = AdMarkup.fromJson((JSONObject) ad.params.get("data"));
        ad.metadata = markup.metadata;
        // Bad markup ends the load without creating a web view.
        if (AdHelpers.hasMarkupError(ad.context, markup, ad.settings)) {
            AdError.fromErrorCode(2006);
            TimeoutCallback callback = (TimeoutCallback) ad.loadCallback;
            // Only the ad that is still awaited by the owner is finished here.
            if (ad == callback.owner.pendingAd) {
                handler.removeCallbacks(callback.timeoutTask);
                callback.owner.releaseAd(ad);
                callback.owner.notifyComplete();
            }
        } else {
            ad.markupHandler = new AdMarkupHandler(ad, markup);
            // The web view holds the markup handler only weakly, so the ad's markupHandler field
            // is what keeps the handler reachable.
            ad.webView = new AdWebView(ad.context, new WeakReference<>(ad.markupHandler), definition.viewType);
            ad.webView.setViewabilityParams(definition.minViewablePercent, definition.viewabilityInterval);
            AdLoadListener loadListener = new AdLoadListener(ad);
            ad.controller = new AdViewController(ad.context, ad.settings, ad.webView,
                ad.webView.getViewabilityChecker(), loadListener);
            ad.controller.markup = markup;
            // WebView loads the HTML asynchronously, so the code below runs as soon as loading
            // starts, not when it finishes.
            ad.webView.loadDataWithBaseURL(AdHelpers.getBaseUrl(), markup.html, "text/html", "utf-8", null);
            AdLoadCallback loadCallback = ad.loadCallback;
            if (loadCallback != null) {
                AdWebView loadedView = ad.webView;
                TimeoutCallback callback = (TimeoutCallback) loadCallback;
                // When a newer load has replaced pendingAd, this ad does not become current, and
                // the still-posted timeout later releases it.
                if (ad == callback.owner.pendingAd) {
                    handler.removeCallbacks(callback.timeoutTask);
                    AdViewLifecycle owner = callback.owner;
                    AdInternalEvent previousAd = owner.currentAd;
                    owner.currentAd = ad;
                    owner.adView = loadedView;
                    // The first display is reported as loaded. Once the loader has started, the
                    // listener gets onAdRemoved with the new view, and the previously current ad
                    // is released.
                    if (!owner.started) {
                        callback.owner.listener.onAdLoaded(ad);
                    } else {
                        callback.owner.listener.onAdRemoved(loadedView);
                        callback.owner.releaseAd(previousAd);
                    }
                }
            }
        }
    }

    @Override
    public void loadAd(String url) {
        // Stays true unless the interval check below clears it.
        boolean throttled = true;
        // A precondition error ends the load before any request is built.
        AdErrorDetails error = AdHelpers.checkPreconditions(context, new Integer[]{0});
        if (error != null) {
            onError(error);
            return;
        }

        AdRequest adReq;
        try {
            adReq = new AdRequest(this.context, url, requestBuilder.adUnitId, requestBuilder.webViewType);
        } catch (AdRequestException exc) {
            onError(AdErrorDetails.fromException(exc));
            return;
        }

        // requestInfo is rebuilt on every load, so it picks up the builder's current pageUrl.
        requestInfo = requestBuilder.build(this.context, adReq);

        AdRequestExecutor executor = this.requestExecutor;
        AdRequestInfo info = this.requestInfo;
        executor.reset();
        // With no network, nothing is sent. The error goes to the executor's listener, which is
        // cast to AdViewLifecycle.
        if (AdHelpers.getNetworkType(executor.context) == NetworkType.NONE) {
            AdErrorDetails networkError = new AdErrorDetails(AdErrorType.NETWORK_ERROR, "No network connection");
            AdRequestExecutor.Listener executorListener = executor.listener;
            if (executorListener != null) {
                ((AdViewLifecycle) executorListener).onError(networkError);
            }
        } else {
            executor.currentRequest = info;
            AdMetrics.trackRequest(executor.context);
            // A repeated request inside the minimum interval is served from the cached response.
            String key = AdRequestCache.keyFor(info);
            // A key with no recorded request time is never throttled.
            if (AdRequestCache.lastRequestTimes.containsKey(key)) {
                long lastRequestTime = AdRequestCache.lastRequestTimes.get(key).longValue();
                AdFormat format = info.getAdFormat();
                boolean hasInterval = AdRequestCache.minIntervals.containsKey(key);
                // A -1000 ms interval lets practically any elapsed time pass. So only banners, or
                // keys with a stored interval, are held back.
                long minInterval = -1000L;
                if (hasInterval) {
                    minInterval = AdRequestCache.minIntervals.get(key).longValue();
                } else {
                    switch (format) {
                        case BANNER:
                            minInterval = 15000L;
                            break;
                        default:
                            break;
                    }
                }
                // Example: a banner requested 10,000 ms after the last one gives 10,000 < 15,000,
                // so it stays throttled. At 15,000 ms or more it goes out.
                if (System.currentTimeMillis() - lastRequestTime >= minInterval) {
                    throttled = false;
                }
            } else {
                throttled = false;
            }
            if (!throttled) {
                // An unthrottled request runs on the shared background executor, and the method
                // returns without the final reset.
                AdRequestExecutor.backgroundExecutor.submit(new AdRequestTask(executor, info, false));
                return;
            }
            // A throttled request replays the cached response for the same key on this thread, if
            // one exists.
            String cachedResponse = AdRequestCache.cachedResponses.get(AdRequestCache.keyFor(info));
            if (cachedResponse != null) {
                executor.processResponse(cachedResponse);
                return;
            }
            // A throttled request with nothing cached reports LOAD_TOO_FREQUENTLY with no message.
            AdErrorDetails throttleError = new AdErrorDetails(AdErrorType.LOAD_TOO_FREQUENTLY, null);
            AdRequestExecutor.Listener executorListener = executor.listener;
            if (executorListener != null) {
                ((AdViewLifecycle) executorListener).onError(throttleError);
            }
        }
        // Reached only after the no-network error or the too-frequent error.
        executor.reset();
    }

    @Override
    public void destroy() {
        // Only tells the listener that the shown view is gone; no ad is released here.
        if (adView != null) {
            listener.onAdRemoved(adView);
        }
    }

}
