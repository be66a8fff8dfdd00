// Stand-in for the ad in a server answer: its id and its creative data.
package app.ads.sdk.internal.placement;

import org.json.JSONObject;

public class AdData {
  public String adId;
  public JSONObject data;
}
