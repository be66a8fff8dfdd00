/*
 * A horizontal row with a small icon on the left and a text column on the right, used for the
 * overlay's top-level entries. setContent sets the icon and title. Only for a non-empty subtitle
 * does it add a second text line and reduce the vertical padding.
 */
package ads.reporting.view;

import app.ui.graphics.icons.IconRenderer;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.ads.internal.view.icons.AdIcon;
import com.sdk.ads.internal.view.util.ViewUtils;

/**
 * A view containing an icon, a title and a description.
 */
public class ReportingOptionRow extends LinearLayout {

    public final static int indent = (int) (8 * ViewUtils.density);
    public final static int verticalPadding = (int) (14.5 * ViewUtils.density);
    public final static int iconSize = (int) (20 * ViewUtils.density);
    /**
     * One LayoutParams instance is shared by every row's text column and text views, so changing
     * it affects all of them.
     */
    public final static LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    public final ImageView iconView;
    public final LinearLayout textContainer;
    public final TextView titleView;

    public ReportingOptionRow(Context context) {
        super(context);
        iconView = new ImageView(context);
        iconView.setColorFilter(0xff606770);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        iconView.setLayoutParams(iconParams);

        textContainer = new LinearLayout(context);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        // The text column starts twice the indent, 16 units, to the right of the icon.
        textContainer.setPadding(indent * 2, 0, 0, 0);
        textContainer.setLayoutParams(textParams);

        titleView = new TextView(context);
        ViewUtils.setTextStyle(titleView, true, 16);
        titleView.setTextColor(0xff1c1e21);

        textContainer.addView(titleView, textParams);

        setOrientation(HORIZONTAL);
        addView(iconView);
        addView(textContainer);
    }

    public void setContent(AdIcon icon, String title, String subtitle) {
        iconView.setImageBitmap(IconRenderer.render(icon));
        titleView.setText(title);

        int padding = verticalPadding;

        // With a subtitle the row uses indent, 8 units top and bottom. Without one it uses 14.5
        // units truncated to whole pixels, for example 29 at density 2.
        if (!TextUtils.isEmpty(subtitle)) {
            padding = indent;

            // The subtitle view is created here rather than in the constructor, so a row without a
            // subtitle holds only the title.
            TextView textView = new TextView(getContext());
            ViewUtils.setTextStyle(textView, false, 14);
            textView.setTextColor(0xff606770);
            textView.setText(subtitle);
            textContainer.addView(textView, textParams);
        }

        setPadding(0, padding, 0, padding);
    }
}
