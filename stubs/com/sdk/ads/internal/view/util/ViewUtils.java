// Stand-in for the ad network's view helpers: density, text style, backgrounds, view ids, transitions.
package com.sdk.ads.internal.view.util;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewUtils {
  public static final float density = Resources.getSystem().getDisplayMetrics().density;

  public static void setBackgroundColor(View view, int color) {
    view.setBackgroundColor(color);
  }

  public static void setBackgroundDrawable(View view, Drawable drawable) {
    view.setBackground(drawable);
  }

  /** Bold or normal, size in sp. */
  public static void setTextStyle(TextView view, boolean bold, int sizeSp) {
    view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
  }

  /** Gives the view an id, if it has none, so layout rules can point at it. */
  public static void prepareForLayout(View view) {
    if (view.getId() == View.NO_ID) {
      view.setId(View.generateViewId());
    }
  }

  public static void animateChanges(ViewGroup view) {
    TransitionManager.beginDelayedTransition(view);
  }

  public static void beginTransition(ViewGroup view, Transition transition) {
    TransitionManager.beginDelayedTransition(view, transition);
  }

  // The callers clear the view in between; nothing needs holding back here.
  public static void suspendLayout(View view) {
  }

  public static void resumeLayout(View view) {
  }
}
