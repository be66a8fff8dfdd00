// Stand-in for the ad network's render options; none is defined.
package app.ads.sdk.internal.placement;

public class AdPayloadOptions {}
