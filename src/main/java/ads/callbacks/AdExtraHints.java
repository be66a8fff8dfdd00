package ads.callbacks;

/**
 * Extra hints an app may pass to a banner; no hint is defined.
 */
public class AdExtraHints {}
