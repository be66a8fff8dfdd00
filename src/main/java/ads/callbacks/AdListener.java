package ads.callbacks;

/**
 * Each callback receives the ad that raised it, so one listener can tell several ads apart.
 */
public interface AdListener {
  /**
   * Fired when the ad is successfully loaded.
   *
   * @param ad Ad instance which was successfully loaded.
   */
  void onAdLoaded(Ad ad);

  /**
   * Fired when there was an error loading the ad.
   *
   * @param ad instance of {@link Ad} for which the error occurred
   * @param error {@link AdError} describing the error.
   */
  void onError(Ad ad, AdError error);

  /**
   * Fired when the ad is clicked.
   *
   * @param ad instance of {@link Ad} that was clicked
   */
  void onAdClicked(Ad ad);

  /**
   * Fired when an impression is logged for the ad.
   *
   * @param ad instance of that {@link Ad} that the impression was logged for
   */
  void onLoggingImpression(Ad ad);
}
