// Stand-in for the ad network's type of an ad's load callback; it declares nothing.
package app.ads.sdk.internal.adapters;

public interface AdLoadCallback {}
