// Stand-in for the ad network's reporting flow log: the steps and options chosen, sent as a map.
package com.sdk.ads.internal.feedback;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReportingLog {
  public final List<String> steps = new ArrayList<>();
  public final List<String> options = new ArrayList<>();

  /** {steps=a,b,..., options=x,y,...} */
  public Map<String, String> toMap() {
    Map<String, String> map = new LinkedHashMap<>();
    map.put("steps", TextUtils.join(",", steps));
    map.put("options", TextUtils.join(",", options));
    return map;
  }

  public enum ReportState {
    NONE,
    HIDE,
    REPORT;

    /** "none", "hide" or "report": the prefix of the logged step keys. */
    public String getKey() {
      return name().toLowerCase(Locale.ROOT);
    }
  }
}
