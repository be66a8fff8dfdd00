// Stand-in for the ad network's precache callback: start a precache, or react when the cache is ready.
package app.ads.sdk.internal.cache;

public interface PrecacheCallback {
  void start();

  void onCacheReady();
}
