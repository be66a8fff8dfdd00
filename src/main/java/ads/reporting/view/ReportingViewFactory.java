package ads.reporting.view;

import android.content.Context;

import com.sdk.ads.internal.events.EventLogger;
import com.sdk.ads.internal.view.util.ViewUtils;

/**
 * Creates the ad reporting view.
 */
public class ReportingViewFactory {

    static {
        float density = ViewUtils.density;
    }

    /**
     * This always builds the overlay variant.
     */
    public static ReportingBaseView createLayout(Context context, EventLogger eventLogger, String placementId, final AdReportingConfig adConfig, AdReportingConfig.Listener adListener) {
        return new ReportingOverlayView(context, eventLogger, placementId, adConfig,
                adListener);
    }
}
