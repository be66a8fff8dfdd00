/*
 * Builds the screen for one level of choices: an optional header with a back arrow and heading, an
 * optional title bar naming the option, and a FlowLayout with one chip per sub-option. Each chip
 * gets an OptionClickListener that goes a level deeper or ends the flow, while the back arrow goes
 * one level up based on the owner's currentOption. The listener must be a
 * ReportingBaseView.ActionHandler, because both the back arrow and the chips cast it to reach the
 * owning view.
 */
package ads.reporting.view;

import app.ui.graphics.icons.IconRenderer;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.ads.internal.feedback.ReportOption;
import com.sdk.ads.internal.view.icons.AdIcon;
import com.sdk.ads.internal.view.util.ViewUtils;

/**
 * A View containing a list of ad reporting options.
 */
public class ReportingOptionsList extends LinearLayout {

    public final ReportingActionHandler listener;
    public final ReportOption option;

    public static final int backIconSize = (int) (40 * ViewUtils.density);
    public static final int optionIconSize = (int) (20 * ViewUtils.density);
    public static final int padding = (int) (10 * ViewUtils.density);

    public ReportingOptionsList(Context context, final ReportOption option, ReportingActionHandler listener, String titleStr, AdIcon adIcon) {
        super(context);
        this.option = option;
        this.listener = listener;

        setOrientation(VERTICAL);

        // This single LayoutParams object is reused for the header, the title bar and the options
        // container.
        LayoutParams headerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The back arrow, heading and divider appear only when a non-empty title is passed.
        if (!TextUtils.isEmpty(titleStr)) {
            ImageView backButton = new ImageView(getContext());
            backButton.setColorFilter(0xff606770);
            backButton.setImageBitmap(IconRenderer.render(AdIcon.BACK_ARROW));
            backButton.setPadding(0, padding, padding * 2, padding);
            LayoutParams backParams = new LayoutParams(backIconSize, backIconSize);
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReportingBaseView.ActionHandler handler = (ReportingBaseView.ActionHandler) ReportingOptionsList.this.listener;
                    ReportingBaseView owner = handler.owner();
                    // A null currentOption means no deeper level is open, so going back closes the
                    // whole flow and submits its log.
                    if (owner.currentOption == null) {
                        handler.hideLayout(false);
                    } else {
                        // Undoes the increment made by the choice that opened this level.
                        owner.stepIndex--;
                        if (owner.currentOption.getParent() == null) { // Back at the top level.
                            owner.resetStep();
                        } else {
                            // A non-null parent is reopened through beginStep, which makes it
                            // currentOption, logs another step key with the lowered index and
                            // shows its sub-options.
                            owner.beginStep(owner.currentOption.getParent());
                        }
                    }
                }
            });
            TextView lbl = new TextView(getContext());
            lbl.setGravity(Gravity.CENTER);
            lbl.setText(titleStr);
            ViewUtils.setTextStyle(lbl, true, 16);
            lbl.setTextColor(0xff1c1e21);
            LayoutParams lblParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The right margin matches the back arrow's width, so the heading is centred across
            // the whole row rather than only the space beside the arrow.
            lblParams.setMargins(0, 0, backIconSize, 0);
            lblParams.gravity = Gravity.CENTER;

            LinearLayout headerContainer = new LinearLayout(getContext());
            headerContainer.setOrientation(LinearLayout.HORIZONTAL);
            headerContainer.addView(backButton, backParams);
            headerContainer.addView(lbl, lblParams);
            headerContainer.setPadding(0, 0, 0, 0);

            View divider = new View(getContext());
            divider.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            ViewUtils.setBackgroundColor(divider, 0xff606770);

            addView(headerContainer, headerParams);
            addView(divider);
        }

        // The title bar appears only when the option has a non-empty title, showing the passed
        // icon next to it.
        if (!TextUtils.isEmpty(this.option.title)) {
            ImageView icon = new ImageView(getContext());
            icon.setColorFilter(0xff606770);
            LayoutParams iconParams = new LayoutParams(optionIconSize, optionIconSize);
            iconParams.gravity = Gravity.CENTER_VERTICAL;
            icon.setImageBitmap(IconRenderer.render(adIcon));
            TextView lblText = new TextView(getContext());
            ViewUtils.setTextStyle(lblText, true, 14);
            lblText.setTextColor(0xff606770);
            LayoutParams lblTextParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lblText.setText(this.option.title);
            lblText.setPadding(padding, 0, 0, 0);
            LinearLayout titleBar = new LinearLayout(getContext());
            titleBar.setOrientation(LinearLayout.HORIZONTAL);
            titleBar.addView(icon, iconParams);
            titleBar.addView(lblText, lblTextParams);
            titleBar.setPadding(0, padding, 0, padding);
            addView(titleBar, headerParams);
        }


        FlowLayout optionsContainer = new FlowLayout(getContext());
        for (ReportOption subOption : this.option.subOptions) {
            ReportingChip item = new ReportingChip(getContext());
            // Chips here have no icon, so each label starts right at the chip's padding.
            item.setLabelAndIcon(subOption.label, null);
            item.setOnClickListener(new OptionClickListener(this, item, subOption));
            optionsContainer.addView(item);
        }
        optionsContainer.setPadding(0, padding, 0, 0);
        addView(optionsContainer, headerParams);
    }
}
