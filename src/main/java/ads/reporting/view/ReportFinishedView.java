/*
 * Builds the result panel shown once a hide or report choice is complete. Builder gathers the
 * settings, and build passes them to the private constructor, which stacks three parts in a
 * RelativeLayout. An optional close button row is pinned to the top, a centred column holds a
 * circular icon, title, subtitle and optional selected chip, and a footer pinned to the bottom
 * opens ad preferences. Both clicks reach the owning ReportingBaseView through listener, so with a
 * null listener they do nothing.
 */
package ads.reporting.view;

import app.ui.graphics.icons.IconRenderer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.ads.internal.feedback.ReportingStrings;
import com.sdk.ads.internal.view.icons.AdIcon;
import com.sdk.ads.internal.view.links.LinkOpener;
import com.sdk.ads.internal.view.util.ViewUtils;

/**
 * A layout displayed after state selection, indicating the selected state.
 */
public class ReportFinishedView extends RelativeLayout {

    public static final int outerPadding = (int) (16 * ViewUtils.density);
    public static final int smallPadding = (int) (8 * ViewUtils.density);
    public static final int closeButtonSize = (int) (44 * ViewUtils.density);
    public static final int closeButtonPadding = (int) (10 * ViewUtils.density);
    /**
     * At density 1 this is 16 minus 10, or 6, so the cross glyph sits 16 from the edge once the
     * button's 10 of padding is added, in line with the other content.
     */
    public static final int closeButtonMargin = outerPadding - closeButtonPadding;
    /**
     * A 75-wide circle with 25 of inset on each side leaves 25 for the glyph, and the small pair
     * of 45 and 15 leaves 15, so either way the glyph fills one third of the circle.
     */
    public static final int largeImageSize = (int) (75 * ViewUtils.density);
    public static final int largeImageInset = (int) (25 * ViewUtils.density);
    public static final int smallImageSize = (int) (45 * ViewUtils.density);
    public static final int smallImageInset = (int) (15 * ViewUtils.density);
    public static final int footerIconSize = (int) (16 * ViewUtils.density);

    public final ReportingActionHandler listener;
    public final int imageSize;
    public final int imageInset;
    /**
     * Chooses the close button's action: true sends the finish action string to the owner's ad
     * listener, and false hides the reporting layout and finishes the host.
     */
    public final boolean reportEnabled;

    private ReportFinishedView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        imageSize = builder.largeImage ? largeImageSize : smallImageSize;
        imageInset = builder.largeImage ? largeImageInset : smallImageInset;
        reportEnabled = builder.reportEnabled;

        // Being clickable, the panel takes taps that land on it, so they never reach views behind
        // it.
        setClickable(true);

        // The row exists even when the button is left out, because the content is positioned below
        // it.
        LinearLayout closeButtonContainer = new LinearLayout(getContext());
        closeButtonContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (builder.showCloseButton) {
            ImageView closeButton = new ImageView(getContext());
            closeButton.setPadding(closeButtonPadding, closeButtonPadding, closeButtonPadding, closeButtonPadding);
            closeButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            closeButton.setImageBitmap(IconRenderer.render(AdIcon.CROSS));
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (reportEnabled) {
                            ReportingBaseView owner = ((ReportingBaseView.ActionHandler) listener).owner();
                            if (owner.adListener != null) {
                                // Only the action string goes out on this path; the layout is not
                                // cleared and the log is not submitted here.
                                owner.adListener.onAction("com.facebook.ads.adreporting.FINISH_AD_REPORTING_FLOW");
                            }
                        } else {
                            ((ReportingBaseView.ActionHandler) listener).hideLayout(true);
                        }
                    }
                }
            });
            LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(closeButtonSize, closeButtonSize);
            closeParams.setMargins(closeButtonMargin, closeButtonMargin, closeButtonMargin, closeButtonMargin);
            closeButtonContainer.addView(closeButton, closeParams);
        }

        ImageView image = new ImageView(getContext());
        image.setPadding(imageInset, imageInset, imageInset, imageInset);
        image.setImageBitmap(IconRenderer.render(builder.icon));
        // The glyph is tinted white over an oval filled with builder.backgroundColor.
        image.setColorFilter(Color.WHITE);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        GradientDrawable imageBg = new GradientDrawable();
        imageBg.setShape(GradientDrawable.OVAL);
        imageBg.setColor(builder.backgroundColor);
        ViewUtils.setBackgroundDrawable(image, imageBg);
        imageParams.gravity = Gravity.CENTER;
        imageParams.setMargins(outerPadding, 0, outerPadding, outerPadding);

        TextView title = new TextView(getContext());
        ViewUtils.setTextStyle(title, true, 20);
        title.setTextColor(0xff1c1e21);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(outerPadding, 0, outerPadding, outerPadding);

        TextView subtitle = new TextView(getContext());
        ViewUtils.setTextStyle(subtitle, false, 16);
        subtitle.setTextColor(0xff606770);
        subtitle.setText(builder.subtitle);
        subtitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subtitleParams.setMargins(outerPadding, 0, outerPadding, outerPadding);

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(image, imageParams);
        content.addView(title, titleParams);
        content.addView(subtitle, subtitleParams);
        // The chip is shown already selected, labelled with the chosen option and marked with a
        // checkmark.
        if (builder.showCheckmark) {
            ReportingChip chip = new ReportingChip(getContext());
            chip.setLabelAndIcon(builder.selectedLabel, AdIcon.CHECKMARK);
            chip.setSelected(true);
            content.addView(chip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // The footer is always built, since the content is anchored above it; showFooter only
        // controls its visibility at the end.
        View footer = getFooterView();

        ViewUtils.prepareForLayout(closeButtonContainer);
        ViewUtils.prepareForLayout(content);
        ViewUtils.prepareForLayout(footer);

        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // The content fills the parent and is held between the close row and the footer by the
        // BELOW and ABOVE rules. RelativeLayout matches those rules by view id, so both anchors
        // need distinct ids here.
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentParams.addRule(RelativeLayout.BELOW, closeButtonContainer.getId());
        contentParams.addRule(RelativeLayout.ABOVE, footer.getId());

        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footerParams.setMargins(outerPadding, 0, outerPadding, outerPadding);

        addView(closeButtonContainer, closeParams);
        addView(content, contentParams);
        addView(footer, footerParams);

        // GONE takes the footer out of the layout's space without removing it from the view tree.
        footer.setVisibility(builder.showFooter ? View.VISIBLE : View.GONE);
    }

    private View getFooterView() {
        ImageView adPreferencesIcon = new ImageView(getContext());
        adPreferencesIcon.setImageBitmap(IconRenderer.render(AdIcon.SETTINGS));
        adPreferencesIcon.setColorFilter(0xff3578e5);
        LinearLayout.LayoutParams adPreferencesIconParams = new LinearLayout.LayoutParams(footerIconSize, footerIconSize);
        adPreferencesIconParams.gravity = Gravity.CENTER;

        TextView adPreferencesText = new TextView(getContext());
        ViewUtils.setTextStyle(adPreferencesText, false, 16);
        adPreferencesText.setTextColor(0xff3578e5);
        adPreferencesText.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
        // The second argument is used as the label when no localized text is found under that key.
        adPreferencesText.setText(ReportingStrings.getStrings(getContext()).getString("manage_ad_preferences", "Manage ad preferences"));
        LinearLayout.LayoutParams adPreferencesTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adPreferencesTextParams.gravity = Gravity.CENTER;

        LinearLayout adPreferencesContainer = new LinearLayout(getContext());
        adPreferencesContainer.setOrientation(LinearLayout.HORIZONTAL);
        adPreferencesContainer.setGravity(Gravity.CENTER);
        adPreferencesContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    ReportingBaseView owner = ((ReportingBaseView.ActionHandler) listener).owner();
                    // The link opens only when the preferences URL is non-empty; the URL is looked
                    // up again to build the Uri.
                    if (!TextUtils.isEmpty(ReportingStrings.getManagePreferencesUrl(owner.getContext()))) {
                        LinkOpener.open(new LinkOpener(), owner.getContext(), Uri.parse(ReportingStrings.getManagePreferencesUrl(owner.getContext())), owner.placementId);
                    }
                    // The step is logged whether or not a link was opened, but it is not submitted
                    // here; it goes out with the next submitLog.
                    owner.flowLog.steps.add("manage_ad_preferences");
                }
            }
        });
        adPreferencesContainer.addView(adPreferencesIcon, adPreferencesIconParams);
        adPreferencesContainer.addView(adPreferencesText, adPreferencesTextParams);
        return adPreferencesContainer;
    }

    /**
     * Builds instances of {@link ReportFinishedView}.
     */
    public static class Builder {

        public final Context context;

        /**
         * Every feature flag defaults to true. icon, title, subtitle and selectedLabel start as
         * null and are all set by ReportingOverlayView before build.
         */
        public boolean showCloseButton = true;
        public ReportingActionHandler listener;
        public boolean largeImage = true;
        public boolean showCheckmark = true;
        public AdIcon icon;
        public int backgroundColor;
        public String title;
        public String subtitle;
        public String selectedLabel;
        public boolean reportEnabled = true;
        public boolean showFooter = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The constructor copies what it needs from the builder, so changing the builder after
         * build does not change the view.
         */
        public ReportFinishedView build() {
            return new ReportFinishedView(this);
        }
    }
}
