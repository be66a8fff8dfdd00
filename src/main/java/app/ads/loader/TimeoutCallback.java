/*
 * Links a banner ad's load to its loader and to the posted timeout task, so that finishing the
 * load can cancel that task.
 */
package app.ads.loader;

import app.ads.sdk.internal.adapters.AdLoadCallback;

public class TimeoutCallback implements AdLoadCallback {
  public final BannerAdLoader owner;
  public final Runnable timeoutTask;

  public TimeoutCallback(BannerAdLoader owner, Runnable timeoutTask) {
    this.owner = owner;
    this.timeoutTask = timeoutTask;
  }
}
