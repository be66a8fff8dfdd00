/*
 * Runs the reporting flow as a bottom panel over a dimmed container that fills the view.
 * showOptions puts up the top-level rows, onStepStarted swaps in a ReportingOptionsList for the
 * current option, and onStepEnded swaps in a ReportFinishedView. Each of these first empties
 * container, so one panel shows at a time. A tap on the dimmed area outside the panel closes the
 * flow through hideLayout(false), which also submits the log.
 */
package ads.reporting.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Explode;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sdk.ads.internal.events.EventLogger;
import com.sdk.ads.internal.feedback.ReportOption;
import com.sdk.ads.internal.feedback.ReportingLog.ReportState;
import com.sdk.ads.internal.feedback.ReportingStrings;
import com.sdk.ads.internal.view.icons.AdIcon;
import com.sdk.ads.internal.view.links.LinkOpener;
import com.sdk.ads.internal.view.util.ViewUtils;

/**
 * An overlay that dims the underlying ad and shows a modal dialog for ad reporting.
 */
public class ReportingOverlayView extends ReportingBaseView {

    public final static int gutter = (int) (8 * ViewUtils.density);
    public final RelativeLayout container = new RelativeLayout(getContext());

    public ReportingOverlayView(Context context, EventLogger eventLogger, String placementId, AdReportingConfig adConfig, AdReportingConfig.Listener adListener) {
        super(context, eventLogger, placementId, adConfig, adListener);
        addView(container, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        ViewUtils.setBackgroundColor(container, 0x99000000);
        // Panels added later are clickable and take their own taps, so only taps on the dimmed
        // area reach this listener.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActionHandler) callback).hideLayout(false);
            }
        });
    }

    @Override
    public void showOptions() {
        // The root options are fetched only to decide which rows to show; the rows then start
        // their steps through onStateSelected.
        ReportOption hideOption = ReportingStrings.getHideOption(getContext());
        ReportingOptionRow hideOptionRow = new ReportingOptionRow(getContext());
        hideOptionRow.setContent(AdIcon.HIDE_AD, ReportingStrings.getStrings(getContext()).getString("hide_ad", "Hide Ad"), ReportingStrings.getStrings(getContext()).getString("hide_ad_description", "See fewer ads like this"));
        hideOptionRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActionHandler) callback).onStateSelected(ReportState.HIDE);
            }
        });

        ReportOption reportOption = ReportingStrings.getReportOption(getContext());
        ReportingOptionRow reportOptionRow = new ReportingOptionRow(getContext());
        reportOptionRow.setContent(AdIcon.REPORT_AD, ReportingStrings.getStrings(getContext()).getString("report_ad", "Report Ad"), ReportingStrings.getStrings(getContext()).getString("report_ad_description", " Mark ad as offensive or inappropriate"));
        reportOptionRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActionHandler) callback).onStateSelected(ReportState.REPORT);
            }
        });

        ReportingOptionRow whyOptionRow = new ReportingOptionRow(getContext());
        whyOptionRow.setContent(AdIcon.AD_CHOICES_ICON, ReportingStrings.getStrings(getContext()).getString("why_am_i_seeing_this", "Why am I seeing this?"), "");
        whyOptionRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clearLayout();
                if (adConfig != null) {
                    adConfig.setReportingActive(true);
                }
                // This choice ends the flow here: the panel is cleared, the link opens when a URL
                // exists, and the step is logged and submitted right away.
                if (!TextUtils.isEmpty(ReportingStrings.getWhyUrl(getContext()))) {
                    LinkOpener.open(new LinkOpener(), getContext(), Uri.parse(ReportingStrings.getWhyUrl(getContext())), placementId);
                }
                flowLog.steps.add("why_am_i_seeing_this");
                submitLog();
            }
        });
        LinearLayout.LayoutParams optionRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout optionsContainer = new LinearLayout(getContext());
        // Clickable so taps on the panel do not fall through to the container's close listener.
        optionsContainer.setClickable(true);
        optionsContainer.setOrientation(LinearLayout.VERTICAL);
        optionsContainer.setPadding(gutter * 2, gutter, gutter * 2, gutter);
        ViewUtils.setBackgroundColor(optionsContainer, Color.WHITE);
        // The hide and report rows appear only when their root option has sub-options; the why row
        // is always added.
        if (!hideOption.subOptions.isEmpty()) {
            optionsContainer.addView(hideOptionRow, optionRowParams);
        }
        if (!reportOption.subOptions.isEmpty()) {
            optionsContainer.addView(reportOptionRow, optionRowParams);
        }
        optionsContainer.addView(whyOptionRow, optionRowParams);

        // applyTransition runs before the container is emptied and refilled, so the swap that
        // follows is the change it animates.
        applyTransition();
        container.removeAllViews();
        container.addView(optionsContainer, createBottomParams(false));
    }

    @Override
    public void onStepStarted(ReportOption option, ReportState state) {
        // Any state other than REPORT gets the hide heading and icon.
        boolean isReport = state == ReportState.REPORT;
        ReportingOptionsList options = new ReportingOptionsList(getContext(), option, callback, isReport ? ReportingStrings.getStrings(getContext()).getString("report_ad", "Report Ad") : ReportingStrings.getStrings(getContext()).getString("hide_ad", "Hide Ad"), isReport ? AdIcon.REPORT_AD : AdIcon.HIDE_AD);
        options.setClickable(true);
        ViewUtils.setBackgroundColor(options, Color.WHITE);
        options.setPadding(gutter * 2, gutter, gutter * 2, gutter);

        applyTransition();
        container.removeAllViews();
        container.addView(options, createBottomParams(false));
    }

    @Override
    public void onStepEnded(ReportOption option, ReportState state) {
        // With no state chosen there is no result to show, so the current panel stays.
        if (state == ReportState.NONE) {
            return;
        }
        boolean isReport = state == ReportState.REPORT;
        ReportFinishedView.Builder builder = new ReportFinishedView.Builder(getContext());
        builder.listener = callback;
        builder.title = isReport ? ReportingStrings.getStrings(getContext()).getString("finished_report_ad", "Ad reported.") : ReportingStrings.getStrings(getContext()).getString("finished_hide_ad", "Ad hidden.");
        builder.subtitle = ReportingStrings.getSubtitle(getContext());
        builder.selectedLabel = option.label;
        builder.icon = isReport ? AdIcon.REPORT_AD : AdIcon.HIDE_AD;
        builder.backgroundColor = isReport ? 0xfff7923b : 0xff3578e5;
        // Passes the layoutVisible flag through, which decides whether the close button sends the
        // finish action or hides the layout.
        builder.reportEnabled = layoutVisible;
        ReportFinishedView finishedView = builder.build();
        ViewUtils.setBackgroundColor(finishedView, Color.WHITE);
        ViewUtils.animateChanges(this);

        container.removeAllViews();
        // Unlike the option panels, the result panel takes the full height of the container.
        container.addView(finishedView, createBottomParams(true));
    }

    @Override
    public void clearLayout() {
        ViewUtils.suspendLayout(this);
        container.removeAllViews();
        ViewUtils.resumeLayout(this);
    }

    @Override
    public boolean canNavigateBack() {
        // Always false, so endStep never submits the log in this view.
        return false;
    }

    /**
     * Pins the panel to the bottom; fullHeight true stretches it to the top as well.
     */
    public static RelativeLayout.LayoutParams createBottomParams(boolean fullHeight) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    private void applyTransition() {
        // Explode needs API 21, so older devices fall back to ViewUtils.animateChanges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TransitionSet transitions = new TransitionSet();
            transitions.setOrdering(TransitionSet.ORDERING_TOGETHER);
            transitions.addTransition(new ChangeBounds()).addTransition(new Explode());
            ViewUtils.beginTransition(this, transitions);
        } else {
            ViewUtils.animateChanges(this);
        }
    }
}
