/*
 * Always returns a ReportingOverlayView built from the given arguments, so callers receive it only
 * as a ReportingBaseView.
 */
package ads.reporting.view;

import android.content.Context;

import com.sdk.ads.internal.events.EventLogger;

/**
 * Creates the ad reporting view.
 */
public class ReportingViewFactory {

    public static ReportingBaseView createLayout(Context context, EventLogger eventLogger, String placementId, final AdReportingConfig adConfig, AdReportingConfig.Listener adListener) {
        return new ReportingOverlayView(context, eventLogger, placementId, adConfig,
                adListener);
    }
}
