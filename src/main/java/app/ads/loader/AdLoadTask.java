package app.ads.loader;

import app.ads.sdk.internal.common.logging.AdErrorCodes;
import app.ads.sdk.internal.common.logging.AdLogger;

public class AdLoadTask implements Runnable {
  public final AdViewLifecycle owner;

  public AdLoadTask(AdViewLifecycle owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // Any exception from performLoad is logged as AD_LOAD_FAILURE instead of escaping the
    // runnable.
    try {
      AdViewLifecycle.performLoad(owner);
    } catch (Exception exc) {
      AdLogger.logError(owner.context, "api", AdErrorCodes.AD_LOAD_FAILURE, exc);
    }
  }
}
