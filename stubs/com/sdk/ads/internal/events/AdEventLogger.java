// Stand-in for the ad network's event logger: keeps each event it is given and writes it to the log.
package com.sdk.ads.internal.events;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdEventLogger implements EventLogger {
  /** One entry per event: the placement id, a space, then the data map. */
  public final List<String> entries = new ArrayList<>();

  public void logEvent(String placementId, Map<String, String> data) {
    String entry = placementId + " " + data;
    entries.add(entry);
    Log.i("AdEventLogger", entry);
  }
}
