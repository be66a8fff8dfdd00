/*
 * Media types an ad may use; ALL_MEDIA_TYPES holds every constant in one set.
 */
package ads.callbacks;

import java.util.EnumSet;

public enum NativeAdMediaType {
    NONE,

    ICON,

    IMAGE,

    VIDEO;

    public static final EnumSet<NativeAdMediaType> ALL_MEDIA_TYPES =
            EnumSet.allOf(NativeAdMediaType.class);
}
