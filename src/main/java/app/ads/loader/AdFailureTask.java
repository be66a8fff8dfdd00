/*
 * Wraps one load error with its owner so that running the task hands the error to the owner's
 * listener through onAdFailed.
 */
package app.ads.loader;

import app.ads.sdk.internal.protocol.AdErrorDetails;

public class AdFailureTask implements Runnable {
  public final AdViewLifecycle owner;
  public final AdErrorDetails error;

  public AdFailureTask(AdViewLifecycle owner, AdErrorDetails error) {
    this.owner = owner;
    this.error = error;
  }

  @Override
  public void run() {
    owner.listener.onAdFailed(error);
  }
}
