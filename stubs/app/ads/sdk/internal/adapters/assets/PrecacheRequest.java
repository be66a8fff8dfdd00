// Stand-in for the ad network's precache request: what to cache, how, the timeout, and the resulting URL.
package app.ads.sdk.internal.adapters.assets;

public class PrecacheRequest {
  public final String url;
  public final PrecacheType type;
  /** Milliseconds a web-view load may take before it counts as failed. */
  public final long timeout;
  public String resultUrl;

  public PrecacheRequest(String url, PrecacheType type, long timeout) {
    this.url = url;
    this.type = type;
    this.timeout = timeout;
  }
}
