// Stand-in for one banner ad as its loader renders it.
package app.ads.sdk.internal.adapters;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

import app.ads.sdk.internal.events.AdSettings;
import app.ads.sdk.internal.view.web.AdWebView;

public class BannerAd implements AdInternalEvent {
  public Context context;
  public AdSettings settings;
  public AdLoadCallback loadCallback;
  public Map<String, Object> params;
  public JSONObject metadata;
  public AdMarkupHandler markupHandler;
  public AdWebView webView;
  public AdViewController controller;
}
