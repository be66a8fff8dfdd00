package ads.reporting.view;

/**
 * Callbacks from ad reporting views to communicate information like state change and layout hiding.
 */
public interface ReportingActionHandler {
}
