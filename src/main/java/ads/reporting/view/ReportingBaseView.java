/*
 * Holds the state of one reporting flow and the steps that every reporting view shares; subclasses
 * provide the screens through the abstract hooks. start creates a new ReportingLog and shows the
 * top-level options. Picking hide or report goes through ActionHandler.onStateSelected, deeper
 * choices go through beginStep, and a leaf choice goes through endStep. Each step adds a key to
 * flowLog.steps, and submitLog sends what has been collected to the event logger and empties the
 * lists. flowLog exists only after start, so every step method and submitLog need start to have
 * run first.
 */
package ads.reporting.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.sdk.ads.internal.events.AdEventLogger;
import com.sdk.ads.internal.events.EventLogger;
import com.sdk.ads.internal.feedback.ReportOption;
import com.sdk.ads.internal.feedback.ReportingLog;
import com.sdk.ads.internal.feedback.ReportingLog.ReportState;
import com.sdk.ads.internal.feedback.ReportingStrings;

/**
 * A base class for ad reporting views.
 */
public abstract class ReportingBaseView extends FrameLayout {

    public final AdReportingConfig adConfig;
    public final EventLogger eventLogger;
    public final String placementId;
    public final AdReportingConfig.Listener adListener;

    /**
     * Set only through setLayoutVisible; the overlay copies it into
     * ReportFinishedView.Builder.reportEnabled to choose the close button's action.
     */
    public boolean layoutVisible;
    public ReportingFlowListener flowListener;
    public ReportingLog flowLog;
    /**
     * Depth counter: raised on each state or option choice, lowered by the back arrow, and added
     * to the step keys that beginStep and onStateSelected log.
     */
    public int stepIndex = 0;
    public ReportState currentStep = ReportState.NONE;
    /**
     * The option whose sub-options are on screen. It is null while the top-level list shows, and
     * the back arrow treats null as leaving the flow.
     */
    public ReportOption currentOption = null;

    public ReportingBaseView(Context context, EventLogger eventLogger, String placementId, AdReportingConfig config, AdReportingConfig.Listener adListener) {
        super(context);
        this.eventLogger = eventLogger;
        this.adConfig = config;
        this.adListener = adListener;
        this.placementId = placementId;
    }

    public void setAdReportingFlowListener(ReportingFlowListener listener) {
        flowListener = listener;
    }

    /**
     * Starts the ad reporting flow.
     */
    public void start() {
        flowLog = new ReportingLog();
        if (adConfig != null) {
            adConfig.setLayoutVisible(true);
        }
        currentOption = null;
        flowLog.steps.add("start");
        showOptions();

        if (flowListener != null) {
            // The flow listener must be an AdReportingHost.AdReportingHostListener or this cast
            // throws; the host is marked visible only when its reference yields one.
            AdReportingHost host = ((AdReportingHost.AdReportingHostListener) flowListener).hostRef.get();
            if (host != null) {
                host.setIsAdReportingLayoutVisible(true);
                host.setLayoutVisible(true);
            }
        }
    }

    public void setLayoutVisible(boolean layoutVisible) {
        this.layoutVisible = layoutVisible;
    }

    /**
     * Finishes the ad reporting flow.
     */
    public void finishReporting() {
        submitLog();
    }

    /**
     * Sends the log as a map through the event logger, which must be an AdEventLogger, and does
     * nothing when both lists are empty.
     */
    public final void submitLog() {
        // Only submit if we have something to submit.
        if (!flowLog.steps.isEmpty() || !flowLog.options.isEmpty()) {
            ((AdEventLogger) eventLogger).logEvent(placementId, flowLog.toMap());
            // Emptying the lists after sending means a later submit sends only the entries added
            // since then.
            flowLog.steps.clear();
            flowLog.options.clear();
        }
    }

    /**
     * Starts a step upon user choosing a state.
     */
    public final ReportingActionHandler callback = new ActionHandler();

    public void beginStep(ReportOption option) {
        currentOption = option;
        // Example: in the report state with stepIndex 2, the entry is the state's key followed by
        // _2.
        flowLog.steps.add(currentStep.getKey() + "_" + stepIndex);
        onStepStarted(option, currentStep);
    }

    public void endStep(ReportOption option) {
        flowLog.steps.add(currentStep.getKey() + "_end");
        onStepEnded(option, currentStep);
        // A subclass that returns true submits at every leaf. The overlay returns false, so its
        // log is sent by hideLayout(false) or the why row instead.
        if (canNavigateBack()) {
            submitLog();
        }
    }

    /**
     * Unlike start, this keeps the same log and stepIndex and only adds another start entry before
     * showing the top-level options again.
     */
    public void resetStep() {
        currentOption = null;
        flowLog.steps.add("start");
        showOptions();
    }

    /**
     * Shows the options view.
     */
    public abstract void showOptions();

    /**
     * Determines if the back button returns one step or dismisses the view.
     */
    public abstract boolean canNavigateBack();

    /**
     * Called after the user selects a state.
     */
    public abstract void onStepStarted(ReportOption option, ReportState state);

    /**
     * Called after the user finishes a step.
     */
    public abstract void onStepEnded(ReportOption option, ReportState state);

    /**
     * Clears the view.
     */
    public abstract void clearLayout();

    /**
     * Handles state selection and hiding of the reporting layout.
     */
    public class ActionHandler implements ReportingActionHandler {

        /**
         * Returns the view this handler belongs to.
         */
        public ReportingBaseView owner() {
            return ReportingBaseView.this;
        }

        public void onStateSelected(ReportState state) {
            stepIndex++;
            ReportingBaseView.this.currentStep = state;
            // HIDE gets the hide root option, and every other state gets the report root option.
            ReportOption option = ReportingBaseView.this.currentStep == ReportState.HIDE
                    ? ReportingStrings.getHideOption(getContext())
                    : ReportingStrings.getReportOption(getContext());
            currentOption = option;
            ReportingBaseView.this.flowLog.steps.add(ReportingBaseView.this.currentStep.getKey() + "_" + stepIndex);
            onStepStarted(option, ReportingBaseView.this.currentStep);
        }

        /**
         * finished true is the result screen's close path: the host is finished and the log is
         * left unsent. false clears the layout, tells the host to hide it and submits the log.
         */
        public void hideLayout(boolean finished) {
            clearLayout();
            if (adConfig != null) {
                adConfig.setReportingActive(true);
            }
            if (flowListener != null) {
                AdReportingHost.AdReportingHostListener hostListener = (AdReportingHost.AdReportingHostListener) flowListener;
                if (hostListener.hostRef.get() != null) {
                    hostListener.hostRef.get().setIsAdReportingLayoutVisible(false);
                    if (finished) {
                        // For example, user clicks on Thanks Layout's Close button.
                        hostListener.hostRef.get().finish();
                    } else {
                        hostListener.hostRef.get().setLayoutVisible(false);
                    }
                }
            }
            if (!finished) {
                submitLog();
            }
        }
    }
}
