/*
 * Maps each PrecacheType ordinal to a switch case number, and ordinals left unset stay 0. Each
 * store sits in its own try block, so a constant absent at run time leaves the rest of the table
 * filled.
 */
package app.ads.precache.webview;

import app.ads.sdk.internal.adapters.assets.PrecacheType;

/** Ordinal lookup table for switches over {@link PrecacheType}. */
public class PrecacheSwitchMap {

    public static final int[] $SwitchMap$app$ads$sdk$internal$adapters$assets$PrecacheType =
            new int[PrecacheType.values().length];

    static {
        try {
            $SwitchMap$app$ads$sdk$internal$adapters$assets$PrecacheType[PrecacheType.PROXY_PRECACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ads$sdk$internal$adapters$assets$PrecacheType[PrecacheType.FILE_PRECACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
