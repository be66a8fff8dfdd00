/*
 * Arranges child views left to right and starts a new row whenever the next child would run past
 * the available width. onMeasure measures every child, stores the tallest child height plus
 * spacing in rowHeight and counts the rows. onLayout, which Android runs after measuring, uses
 * that rowHeight as the fixed step between rows, so every row is the same height and shorter
 * children sit at the top of their row. Motion event splitting is off, so a gesture is delivered
 * to one child only.
 */
package ads.reporting.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.ads.internal.view.util.ViewUtils;

/**
 * A layout that automatically wraps items when there is not enough room in the current row.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Gap in pixels added after each child and to the row height, scaled from 8
     * density-independent units.
     */
    public static final int spacing = (int) (8 * ViewUtils.density);

    /**
     * Shared between the two passes: written by onMeasure and read by onLayout, so it is valid
     * only after a measure.
     */
    public int rowHeight;

    public FlowLayout(Context context) {
        super(context);
        setMotionEventSplittingEnabled(false);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();
            // Uses the same wrap test as onMeasure, so children land on the rows that were counted
            // there.
            if (childLeft + childWidth > width) {
                childLeft = getPaddingLeft();
                childTop += rowHeight;
            }
            view.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            childLeft += childWidth + spacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int childLeft = getPaddingLeft();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        int numRows = getChildCount() > 0 ? 1 : 0;
        rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.measure(childWidthSpec, childHeightSpec);
            int childWidth = view.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, view.getMeasuredHeight() + spacing);
            if (childLeft + childWidth > width) {
                ++numRows;
                childLeft = getPaddingLeft();
            }
            childLeft += childWidth + spacing;
        }
        // Example with 300 pixels of width, no padding, spacing 8 and three 100x40 children: the
        // left edges run 0, 108 and 216, and the third would end at 316, so it wraps. That gives
        // numRows 2, rowHeight 48 and a height of 2*48+8=104.
        setMeasuredDimension(width, numRows * rowHeight + spacing);
    }
}
