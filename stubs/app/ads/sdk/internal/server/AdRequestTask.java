// Stand-in for the ad network's request to its server. No ad server is reached: the request is
// recorded for throttling and ends in a server error, unless the executor has dropped it meanwhile.
package app.ads.sdk.internal.server;

import app.ads.sdk.internal.protocol.AdErrorDetails;
import app.ads.sdk.internal.protocol.AdErrorType;

public class AdRequestTask implements Runnable {
  private final AdRequestExecutor executor;
  private final AdRequestInfo info;

  public AdRequestTask(AdRequestExecutor executor, AdRequestInfo info, boolean retry) {
    this.executor = executor;
    this.info = info;
  }

  @Override
  public void run() {
    AdRequestCache.lastRequestTimes.put(AdRequestCache.keyFor(info), System.currentTimeMillis());
    if (executor.currentRequest == info) {
      executor.listener.onError(new AdErrorDetails(AdErrorType.SERVER_ERROR, "No ad server is reached"));
    }
  }
}
