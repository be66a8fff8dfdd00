package ads.callbacks;

import java.io.Serializable;

import ads.callbacks.core.common.AdSizeConstant;

/**
 * Available sizes for a banner view.
 */
public class AdSize implements Serializable {
    /** A 300x250 interstitial ad. */
    public static final AdSize INTERSTITIAL;

    /**
     * A large banner ad with relatively short height.
     */
    public static final AdSize BANNER_HEIGHT_50;

    /**
     * Width and height are fixed at construction, so equals and hashCode stay stable while an
     * instance is used as a map key.
     */
    public final int width;
    public final int height;

    static {
        // The other sizes are constructed here but not kept.
        new AdSize(AdSizeConstant.BANNER_320_50);
        // AdView rejects this exact instance by reference, so it must stay the shared one callers
        // pass.
        INTERSTITIAL = new AdSize(AdSizeConstant.INTERSTITIAL);
        BANNER_HEIGHT_50 = new AdSize(AdSizeConstant.BANNER_HEIGHT_50);
        new AdSize(AdSizeConstant.BANNER_HEIGHT_90);
        new AdSize(AdSizeConstant.RECTANGLE_HEIGHT_250);
    }

    /**
     * Constructs an {@link AdSize} with the width and height of the given {@link AdSizeConstant}. */
    public AdSize(AdSizeConstant size) {
        width = size.width;
        height = size.height;
    }


  /**
   * Return an {@link AdSizeConstant}.
   *
   * @return the matching {@link AdSizeConstant}, or {@code null} if none matches.
   */
  public AdSizeConstant toSizeConstant() {
      // Tries the constants in a fixed order and returns the first whose width and height both
      // match. If two constants share a size, the earlier one wins.
      final int width = this.width;
      final int height = this.height;
      AdSizeConstant adSizeConstant = AdSizeConstant.INTERSTITIAL;
      if ((adSizeConstant.height != height || adSizeConstant.width != width)) {
          adSizeConstant = AdSizeConstant.BANNER_320_50;
          if ((adSizeConstant.height != height || adSizeConstant.width != width)) {
              adSizeConstant = AdSizeConstant.BANNER_HEIGHT_50;
              if ((adSizeConstant.height != height || adSizeConstant.width != width)) {
                  adSizeConstant = AdSizeConstant.BANNER_HEIGHT_90;
                  if ((adSizeConstant.height != height || adSizeConstant.width != width)) {
                      adSizeConstant = AdSizeConstant.RECTANGLE_HEIGHT_250;
                      if ((adSizeConstant.height != height || adSizeConstant.width != width)) {
                          // No constant matches. AdView stores this null as its size.
                          adSizeConstant = null;
                      }
                  }
              }
          }
      }

      return adSizeConstant;
  }


  /**
   * Compares this {@link AdSize} with a given object.
   *
   * @return {@code true} if {@code obj} is an {@link AdSize} of the same size, {@code false}
   *     otherwise.
   */
  @Override
  public boolean equals(final Object obj) {
      if ((this == obj)) {
          return true;
      } else {
          if ((obj == null)) return false;

          // Requires the exact class rather than instanceof, so a subclass instance never equals
          // an AdSize.
          if ((AdSize.class == obj.getClass())) {
              final AdSize size = (AdSize)obj;
              return ((width == size.width) && (height == size.height));
          }
      }
      return false;
  }

    /**
     * Generates a hash code using the ad size's width and height.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Example: 320x50 gives 31*320+50 = 9970.
        int hash = width;
        hash = prime * hash + height;
        return hash;
    }
}
