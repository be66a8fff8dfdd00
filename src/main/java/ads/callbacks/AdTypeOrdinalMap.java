/*
 * Maps each AdActivityType, by its ordinal, to a fixed case number from 1 to 11, so each type has
 * a stable int. The array is sized from values() and starts as all zeros. Each assignment is
 * guarded on its own, so a constant that is absent at run time leaves only its own slot at 0.
 */
package ads.callbacks;

import ads.callbacks.core.runtime.AdActivityType;

public class AdTypeOrdinalMap {
    // Case index for each ad activity type, by ordinal
    public static final int[] AD_ACTIVITY_TYPE_CASES = new int[AdActivityType.values().length];

    static {
        // NoSuchFieldError is thrown when the enum lacks the named constant at run time, and
        // catching it per entry keeps the other mappings. For example, FULL_SCREEN_VIDEO's ordinal
        // slot holds 1, and any unmapped type reads 0.
        try {
            AD_ACTIVITY_TYPE_CASES[AdActivityType.FULL_SCREEN_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AD_ACTIVITY_TYPE_CASES[AdActivityType.REWARDED_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AD_ACTIVITY_TYPE_CASES[AdActivityType.REWARDED_PLAYABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AD_ACTIVITY_TYPE_CASES[AdActivityType.REWARDED_VIDEO_CHOOSE_YOUR_OWN_AD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            AD_ACTIVITY_TYPE_CASES[AdActivityType.INTERSTITIAL_WEB_VIEW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            AD_ACTIVITY_TYPE_CASES[AdActivityType.BROWSER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            AD_ACTIVITY_TYPE_CASES[AdActivityType.INTERSTITIAL_OLD_NATIVE_VIDEO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            AD_ACTIVITY_TYPE_CASES[AdActivityType.INTERSTITIAL_NATIVE_VIDEO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            AD_ACTIVITY_TYPE_CASES[AdActivityType.INTERSTITIAL_NATIVE_IMAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            AD_ACTIVITY_TYPE_CASES[AdActivityType.INTERSTITIAL_NATIVE_CAROUSEL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            AD_ACTIVITY_TYPE_CASES[AdActivityType.INTERSTITIAL_NATIVE_PLAYABLE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
    }
}
