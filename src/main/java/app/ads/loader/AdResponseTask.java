/*
 * Applies one server response to its owner. A payload with a config goes to the owner's handler,
 * and completion is signalled afterwards. Otherwise run throws IllegalStateException, and
 * completion is never signalled.
 */
package app.ads.loader;

import app.ads.sdk.internal.placement.AdPayload;
import app.ads.sdk.internal.server.AdResponse;

public class AdResponseTask implements Runnable {
  public final AdViewLifecycle owner;
  public final AdResponse response;

  public AdResponseTask(AdViewLifecycle owner, AdResponse response) {
    this.owner = owner;
    this.response = response;
  }

  @Override
  public void run() {
    AdPayload adResponse = response.payload;
    if (adResponse != null && adResponse.config != null) {
      AdViewLifecycle.handlePayload(owner, adResponse);
    } else {
      throw new IllegalStateException("invalid placement in response");
    }

    owner.notifyComplete();
  }
}
