// Stand-in for the ad network's request executor: requests run on one background thread, and an
// answer (only ever a cached one here) is parsed and handed to the listener.
package app.ads.sdk.internal.server;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import ads.callbacks.core.common.AdWebViewType;
import app.ads.sdk.internal.placement.AdData;
import app.ads.sdk.internal.placement.AdDefinition;
import app.ads.sdk.internal.placement.AdPayload;
import app.ads.sdk.internal.protocol.AdErrorDetails;
import app.ads.sdk.internal.protocol.AdErrorType;

public class AdRequestExecutor {
  public interface Listener {
    void onResponse(AdResponse response);

    void onError(AdErrorDetails error);
  }

  public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "ad-requests");
    thread.setDaemon(true);
    return thread;
  });

  public final Context context;
  public final Listener listener;
  // The request in flight; an answer or error for another one is dropped.
  public volatile AdRequestInfo currentRequest;

  public AdRequestExecutor(Context context, Listener listener) {
    this.context = context;
    this.listener = listener;
  }

  public void reset() {
    currentRequest = null;
  }

  /**
   * Reads an answer of the form {"view_type": "WEBVIEW_BANNER_50", "min_viewable_percent": 50,
   * "viewability_interval": 1000, "timeout": 10000, "ad_id": "...", "data": {"markup": "<html>"}};
   * only "data" is required.
   */
  public void processResponse(String body) {
    AdResponse response = new AdResponse();
    try {
      JSONObject json = new JSONObject(body);
      AdDefinition definition = new AdDefinition();
      definition.viewType = AdWebViewType.valueOf(json.optString("view_type", "WEBVIEW_BANNER_LEGACY"));
      definition.minViewablePercent = json.optInt("min_viewable_percent", 50);
      definition.viewabilityInterval = json.optInt("viewability_interval", 1000);
      definition.timeout = json.optLong("timeout", 10000);
      AdData adData = new AdData();
      adData.adId = json.optString("ad_id", null);
      adData.data = json.getJSONObject("data");
      response.payload = new AdPayload();
      response.payload.config = definition;
      response.payload.adData = adData;
    } catch (JSONException | IllegalArgumentException e) {
      listener.onError(new AdErrorDetails(AdErrorType.SERVER_ERROR, "Invalid answer: " + e.getMessage()));
      return;
    }
    listener.onResponse(response);
  }
}
