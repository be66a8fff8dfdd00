// Stand-in for the ad network's per-loader settings; nothing here reads any.
package app.ads.sdk.internal.events;

public class AdSettings {}
