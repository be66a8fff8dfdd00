/*
 * Runs one load for its owner as a Runnable. Any Exception from the load is logged with the
 * ad-load-failure code instead of being thrown.
 */
package app.ads.loader;

import ads.callbacks.core.reporting.errors.ErrorCodes;
import ads.callbacks.core.reporting.errors.ErrorLogger;

public class AdLoadTask implements Runnable {
  public final AdViewLifecycle owner;

  public AdLoadTask(AdViewLifecycle owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    try {
      AdViewLifecycle.performLoad(owner);
    } catch (Exception exc) {
      ErrorLogger.log(owner.context, "api", ErrorCodes.AD_LOAD_FAILURE, exc);
    }
  }
}
