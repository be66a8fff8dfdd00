// Stand-in for the ad network's request metrics: it counts the requests that go past the offline
// check.
package app.ads.sdk.internal.metrics;

import android.content.Context;

public class AdMetrics {
  public static int requests;

  public static void trackRequest(Context context) {
    requests++;
  }
}
