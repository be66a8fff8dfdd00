/*
 * Handles a tap on one option chip. It flips the chip's selected look, moves the owning view's
 * step counter on and logs the option id. It then either ends the flow, when the option has no
 * sub-options, or opens the next level of choices through beginStep.
 */
package ads.reporting.view;

import android.view.View;

import com.sdk.ads.internal.feedback.ReportOption;

/**
 * Listener to handle click events for ReportingOptionsList.
 */
public class OptionClickListener implements View.OnClickListener {

    public final ReportingOptionsList parent;
    public final ReportingChip optionView;
    public final ReportOption option;

    public OptionClickListener(ReportingOptionsList parent, ReportingChip optionView, ReportOption option) {
        this.parent = parent;
        this.optionView = optionView;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        optionView.toggleSelected();
        // The listener given to ReportingOptionsList must be a ReportingBaseView.ActionHandler;
        // any other implementation makes this cast throw.
        ReportingBaseView owner = ((ReportingBaseView.ActionHandler) parent.listener).owner();
        owner.stepIndex++;
        owner.flowLog.options.add(String.valueOf(option.id));
        if (option.subOptions.isEmpty()) {
            owner.endStep(option);
            if (owner.flowListener != null) {
                AdReportingHost.AdReportingHostListener listener = (AdReportingHost.AdReportingHostListener) owner.flowListener;
                if (listener.hostStepHandler.get() != null) {
                    // The host hears of the chosen leaf option together with the top-level state,
                    // HIDE or REPORT, that began the flow.
                    listener.hostStepHandler.get().onStepSelected(option, owner.currentStep);
                }
            }
        } else {
            owner.beginStep(option);
        }
    }
}
