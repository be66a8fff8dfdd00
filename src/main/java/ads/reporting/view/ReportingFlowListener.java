package ads.reporting.view;

/**
 * Syncs the ad reporting layout with its host.
 */
public interface ReportingFlowListener {
}
