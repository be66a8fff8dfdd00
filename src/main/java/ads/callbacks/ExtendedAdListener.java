package ads.callbacks;

/**
 * Adds dismissal and completion callbacks to the four AdListener ones.
 */
public interface ExtendedAdListener extends AdListener {

  /**
   * Fired when the ad has been dismissed.
   * @param ad {@link Ad} object of the ad that was dismissed.
   */
  void onAdDismissed(Ad ad);

  /**
   * Fired when the ad has completed.
   *
   * @param ad {@link Ad} object of the ad that completed.
   */
  void onAdCompleted(Ad ad);
}
