/*
 * Pairs a reporting view with the state its flow reports: a visibility flag, and the option and
 * state picked last. The view is given an AdReportingHostListener, which reaches the host only
 * through weak references. The host holds the view strongly, so the listener alone keeps no host
 * alive.
 */
package ads.reporting.view;

import android.view.View;
import android.view.ViewGroup;

import com.sdk.ads.internal.feedback.ReportOption;
import com.sdk.ads.internal.feedback.ReportingLog.ReportState;

import java.lang.ref.WeakReference;

/**
 * Hosts a reporting view: shows or hides it, keeps the option the user picked, and on finish
 * submits the view's log and detaches it from its parent.
 */
public class AdReportingHost {

    public final ReportingBaseView reportingView;
    public boolean reportingLayoutVisible;
    public ReportOption selectedOption;
    public ReportState selectedState;

    public AdReportingHost(ReportingBaseView reportingView) {
        this.reportingView = reportingView;
    }

    /**
     * Only records the flag; setLayoutVisible is what changes the view.
     */
    public void setIsAdReportingLayoutVisible(boolean visible) {
        reportingLayoutVisible = visible;
    }

    public void setLayoutVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        reportingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by the finished card's close button (hideLayout(true)), which does not submit the log
     * itself.
     */
    public void finish() {
        reportingView.finishReporting();
        // Read after finishReporting; a view that is already detached has a null parent and is
        // left alone.
        ViewGroup parent = (ViewGroup) reportingView.getParent();
        if (parent != null) {
            parent.removeView(reportingView);
        }
    }

    public void onStepSelected(ReportOption option, ReportState state) {
        selectedOption = option;
        selectedState = state;
    }

    /**
     * Set on the reporting view with setAdReportingFlowListener; both references point at the host.
     */
    public static class AdReportingHostListener implements ReportingFlowListener {

        final WeakReference<AdReportingHost> hostRef;
        /**
         * The same reference object as hostRef, so both clear together.
         */
        final WeakReference<AdReportingHost> hostStepHandler;

        public AdReportingHostListener(AdReportingHost host) {
            hostRef = new WeakReference<>(host);
            hostStepHandler = hostRef;
        }
    }
}
