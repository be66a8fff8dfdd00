/*
 * Holds two flags that the reporting overlay writes on its ad's config, and the listener interface
 * through which the finished card sends actions back.
 */
package ads.reporting.view;

/**
 * Flags the reporting view sets on its ad while the overlay is in use.
 */
public class AdReportingConfig {

    /** Set when the overlay starts. */
    public boolean layoutVisible;
    /** Set when the overlay is hidden, closed or left through the "why" row. */
    public boolean reportingActive;

    public void setLayoutVisible(boolean layoutVisible) {
        this.layoutVisible = layoutVisible;
    }

    public void setReportingActive(boolean reportingActive) {
        this.reportingActive = reportingActive;
    }

    /**
     * Receives actions from the finished card; its close button sends the finish-flow action.
     */
    public interface Listener {
        /**
         * Gets the action string as sent; ReportingOverlayTest records it in a list.
         */
        void onAction(String action);
    }
}
