/*
 * Holds the fixed settings of one ad slot and turns them into an AdRequestInfo, together with a
 * request and the current device state. The public pageUrl field is read only when build runs, so
 * it must be set before build to be included. Each build reads device info, environment, test and
 * child-directed flags and the sampling config afresh.
 */
package app.ads.loader;

import android.content.Context;

import app.ads.sdk.AdsEnvironment;
import ads.callbacks.NativeAdMediaType;
import app.ads.sdk.internal.common.util.AdDimensions;
import ads.callbacks.core.config.AdRuntimeUtil;
import app.ads.sdk.internal.device.DeviceInfo;
import ads.callbacks.core.common.AdPlacementType;
import app.ads.sdk.internal.protocol.AdRequest;
import ads.callbacks.core.common.AdSizeConstant;
import ads.callbacks.core.common.AdWebViewType;
import app.ads.sdk.internal.server.AdRequestInfo;
import app.ads.sdk.internal.settings.AdSdkFlags;
import shared.helpers.ads.util.AdHelpers;

import java.util.EnumSet;
import java.util.Random;

import org.json.JSONArray;

public class AdRequestBuilder {
    public final String adUnitId;
    public final AdPlacementType placementType;
    public final AdSizeConstant adSize;
    public final int sampleRate;
    public final EnumSet<NativeAdMediaType> adTypes;
    public final AdWebViewType webViewType;

    public String pageUrl;
    public int retryCount;
    public boolean flag;

    /**
     * Uses a media-type set holding only NONE. Both constructors start retryCount at -1.
     */
    public AdRequestBuilder(String adUnitId, AdWebViewType webViewType, AdPlacementType placementType, AdSizeConstant adSize, int sampleRate) {
        EnumSet<NativeAdMediaType> adTypes = EnumSet.of(NativeAdMediaType.NONE);

        this.adUnitId = adUnitId;
        this.placementType = placementType;
        this.adSize = adSize;
        this.sampleRate = sampleRate;
        this.adTypes = adTypes;
        this.webViewType = webViewType;
        this.retryCount = -1;
    }

    /**
     * Same as the other constructor, but the caller's media-type set is stored as given.
     */
    public AdRequestBuilder(String adUnitId, AdWebViewType webViewType, AdPlacementType placementType, AdSizeConstant adSize, int sampleRate,
                            EnumSet<NativeAdMediaType> adTypes) {
        this.adUnitId = adUnitId;
        this.placementType = placementType;
        this.adSize = adSize;
        this.sampleRate = sampleRate;
        this.adTypes = adTypes;
        this.webViewType = webViewType;
        this.retryCount = -1;
    }

    /**
     * Each call creates a new DeviceInfo and rereads flags and config, so two calls may produce
     * different results. placementType, adTypes and retryCount are not passed into the result.
     */
    public AdRequestInfo build(Context context, AdRequest adRequest) {
        DeviceInfo deviceInfo = new DeviceInfo(context, false);
        AdDimensions dims = null;
        // dims stays null when adSize is null.
        if (adSize != null) {
            dims = new AdDimensions(adSize.width, adSize.height);
        }
        // Only a non-default environment is sent, as its value. The default environment yields
        // null.
        String environment = (AdsEnvironment.DEFAULT != AdHelpers.getEnvironment() ? AdHelpers.getEnvironment().value : null);
        boolean testEnabled = AdSdkFlags.isEnabled(context);
        // Reads false when the preference was never stored.
        boolean childDirected =
            AdSdkFlags.prefs.getBoolean("BOOL_CHILD_DIRECTED_KEY", false);
        int stackTraceSampleRate = AdRuntimeUtil.getConfig(context).getInt("stack_trace_sample_rate", 0);
        // The caller's stack trace is attached to a random sample of requests.
        String json = null;
        // A rate of 0 or less turns sampling off. With a rate of 4, a nextFloat() below 0.25
        // attaches the trace, so about one request in four carries it.
        if (stackTraceSampleRate > 0) {
            Random random = new Random();
            if (random.nextFloat() < 1f / stackTraceSampleRate) {
                // The trace belongs to the thread that calls build and is serialised as a JSON
                // array of frame strings.
                StackTraceElement[] stack = Thread.currentThread().getStackTrace();
                JSONArray array = new JSONArray();
                for (StackTraceElement element : stack) {
                    array.put(element.toString());
                }
                json = array.toString();
            }
        }
        // json and pageUrl may be null, and dims is null when no size was given.
        return new AdRequestInfo(context, deviceInfo, adUnitId, dims, webViewType, environment, sampleRate,
            testEnabled, childDirected, adRequest, json, pageUrl);
    }
}
