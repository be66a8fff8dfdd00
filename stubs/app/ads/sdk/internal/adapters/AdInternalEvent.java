// Stand-in for the ad network's type of an ad as its loader tracks it.
package app.ads.sdk.internal.adapters;

public interface AdInternalEvent {}
