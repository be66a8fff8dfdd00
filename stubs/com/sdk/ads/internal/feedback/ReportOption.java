// Stand-in for the ad network's hide/report option node: an id, texts and its sub-options.
package com.sdk.ads.internal.feedback;

import java.util.ArrayList;
import java.util.List;

public class ReportOption {
  public final int id;
  public final String label;
  public final String title;
  public final List<ReportOption> subOptions = new ArrayList<>();
  private final ReportOption parent;

  /** Adds itself to the parent's sub-options; the parent is null for a root. */
  public ReportOption(int id, String label, String title, ReportOption parent) {
    this.id = id;
    this.label = label;
    this.title = title;
    this.parent = parent;
    if (parent != null) {
      parent.subOptions.add(this);
    }
  }

  public ReportOption getParent() {
    return parent;
  }
}
