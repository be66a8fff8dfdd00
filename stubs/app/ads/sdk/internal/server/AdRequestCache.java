// Stand-in for the ad network's request bookkeeping, keyed by placement id: when each placement was
// last requested, its minimum interval between requests, and its cached answer (JSON, in the form
// AdRequestExecutor.processResponse reads). Only sent requests fill it; a caller may fill the rest.
package app.ads.sdk.internal.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdRequestCache {
  public static final Map<String, Long> lastRequestTimes = new ConcurrentHashMap<>();
  public static final Map<String, Long> minIntervals = new ConcurrentHashMap<>();
  public static final Map<String, String> cachedResponses = new ConcurrentHashMap<>();

  public static String keyFor(AdRequestInfo info) {
    return info.adUnitId;
  }
}
