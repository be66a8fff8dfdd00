/*
 * Draws a rounded pill with an optional icon and a label, in one of two colour schemes chosen by
 * the selected field. setLabelAndIcon and setSelected both end in updateAppearance, which rebuilds
 * the background and recolours the label and icon. Because of that, the look always follows the
 * latest value of selected.
 */
package ads.reporting.view;

import app.ui.graphics.icons.IconRenderer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.ads.internal.view.icons.AdIcon;
import com.sdk.ads.internal.view.util.ViewUtils;

/**
 * A chip for an ad reporting option or the result screen.
 */
public class ReportingChip extends LinearLayout {

    public static final int horizontalPadding = (int) (16 * ViewUtils.density);
    public static final int verticalPadding = (int) (12 * ViewUtils.density);
    public static final int iconTextGap = (int) (12 * ViewUtils.density);
    public static final int iconSize = (int) (16 * ViewUtils.density);

    public final ImageView iconView;
    public final TextView labelView;

    public boolean selected = false;

    public ReportingChip(Context context) {
        super(context);

        setOrientation(HORIZONTAL);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        iconView = new ImageView(getContext());
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.gravity = Gravity.CENTER;

        labelView = new TextView(getContext());
        LayoutParams labelParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        addView(iconView, iconParams);
        addView(labelView, labelParams);

        // Applies the unselected look at once, so the chip is styled before any label is set.
        updateAppearance();
    }

    public void toggleSelected() {
        setSelected(!selected);
    }

    public void setLabelAndIcon(String text, AdIcon icon) {
        labelView.setText(text);
        if (icon != null) {
            iconView.setImageBitmap(IconRenderer.render(icon));
            iconView.setVisibility(View.VISIBLE);
            // The 12-unit gap is applied as left padding on the label only while an icon is shown;
            // with no icon the label starts at the chip's own padding.
            labelView.setPadding(iconTextGap, 0, 0, 0);
        } else {
            iconView.setVisibility(View.GONE);
            labelView.setPadding(0, 0, 0, 0);
        }
        updateAppearance();
    }

    /**
     * A new drawable is built on each call, so chips never share background state.
     */
    public final void updateAppearance() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.LINEAR_GRADIENT);
        background.setColor(selected ? 0xff3578e5 : 0xffebedf0);
        background.setCornerRadius(50);
        ViewUtils.setBackgroundDrawable(this, background);

        ViewUtils.setTextStyle(labelView, false, 14);
        int color = selected ? Color.WHITE : 0xff606770;
        labelView.setTextColor(color);
        iconView.setColorFilter(color);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        updateAppearance();
    }
}
