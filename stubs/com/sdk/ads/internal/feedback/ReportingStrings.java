// Stand-in for the ad network's reporting texts and option trees, read from SharedPreferences.
package com.sdk.ads.internal.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Prefs file "ads_sdk_reporting". Texts under their keys (the callers give the defaults); links
 * under "why_url" and "manage_preferences_url", the finished card's subtitle under
 * "finished_subtitle" (all "" by default). The option trees are JSON arrays under "hide_options"
 * and "report_options": [{"id":1,"label":"...","title":"...","options":[...]}]; when absent, the
 * root has no sub-options.
 */
public class ReportingStrings {
  public static final String PREFS = "ads_sdk_reporting";

  public static SharedPreferences getStrings(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  public static ReportOption getHideOption(Context context) {
    return readTree(context, "hide_options");
  }

  public static ReportOption getReportOption(Context context) {
    return readTree(context, "report_options");
  }

  public static String getWhyUrl(Context context) {
    return getStrings(context).getString("why_url", "");
  }

  public static String getManagePreferencesUrl(Context context) {
    return getStrings(context).getString("manage_preferences_url", "");
  }

  public static String getSubtitle(Context context) {
    return getStrings(context).getString("finished_subtitle", "");
  }

  private static ReportOption readTree(Context context, String key) {
    ReportOption root = new ReportOption(0, "", "", null);
    try {
      addOptions(root, new JSONArray(getStrings(context).getString(key, "[]")));
    } catch (JSONException e) {
      // A malformed tree leaves the options read so far.
    }
    return root;
  }

  private static void addOptions(ReportOption parent, JSONArray array) throws JSONException {
    for (int i = 0; i < array.length(); i++) {
      JSONObject item = array.getJSONObject(i);
      ReportOption option = new ReportOption(item.getInt("id"), item.optString("label"), item.optString("title"), parent);
      JSONArray children = item.optJSONArray("options");
      if (children != null) {
        addOptions(option, children);
      }
    }
  }
}
