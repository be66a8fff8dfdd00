// Stand-in for the ad network's integration flags, read from the SDK settings file
// ("ads_sdk_settings"): "test_mode" (default false) here, "BOOL_CHILD_DIRECTED_KEY" by the caller.
package app.ads.sdk.internal.settings;

import android.content.Context;
import android.content.SharedPreferences;

import ads.callbacks.core.config.AdRuntimeUtil;

public class AdSdkFlags {
  // Opened by isEnabled, which the callers ask first.
  public static SharedPreferences prefs;

  public static boolean isEnabled(Context context) {
    prefs = AdRuntimeUtil.getSettings(context);
    return prefs.getBoolean("test_mode", false);
  }
}
