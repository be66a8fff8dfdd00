// Stand-in for the handler of calls a banner creative makes from its web view; none is handled.
package app.ads.sdk.internal.adapters;

public class AdMarkupHandler {
  public AdMarkupHandler(BannerAd ad, AdMarkup markup) {}
}
