/*
 * Timeout action for one banner load: it releases the given ad from its loader and signals
 * completion.
 */
package app.ads.loader;

import app.ads.sdk.internal.adapters.BannerAd;

public class LoadCompleteTask implements Runnable {
  public final BannerAdLoader owner;
  public final BannerAd ad;

  public LoadCompleteTask(BannerAdLoader owner, BannerAd ad) {
    this.owner = owner;
    this.ad = ad;
  }

  @Override
  public void run() {
    owner.releaseAd(ad);
    owner.notifyComplete();
  }
}
