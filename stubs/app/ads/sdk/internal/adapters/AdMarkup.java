// Stand-in for a banner creative's markup, read from the answer's "data" object: "markup" (HTML)
// and an optional "metadata" object.
package app.ads.sdk.internal.adapters;

import org.json.JSONObject;

public class AdMarkup {
  public String html;
  public JSONObject metadata;

  public static AdMarkup fromJson(JSONObject json) {
    AdMarkup markup = new AdMarkup();
    markup.html = json.optString("markup");
    markup.metadata = json.optJSONObject("metadata");
    return markup;
  }
}
