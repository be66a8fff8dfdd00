// Stand-in for the ad network's table of ad sizes, in dp; a width of -1 fills the parent's width.
package ads.callbacks.core.common;

public enum AdSizeConstant {
  INTERSTITIAL(300, 250),
  BANNER_320_50(320, 50),
  BANNER_HEIGHT_50(-1, 50),
  BANNER_HEIGHT_90(-1, 90),
  RECTANGLE_HEIGHT_250(-1, 250);

  public final int width;
  public final int height;

  AdSizeConstant(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
