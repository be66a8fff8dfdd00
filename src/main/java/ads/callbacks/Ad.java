package ads.callbacks;

/**
 * Marks the objects the listeners receive: banner views and interstitials.
 */
public interface Ad {}
