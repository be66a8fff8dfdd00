// Stand-in for the ad network's runtime settings: one SharedPreferences file, "ads_sdk_settings",
// read with the defaults the callers give; absent keys leave the debug overlay and IPC off.
package ads.callbacks.core.config;

import android.content.Context;
import android.content.SharedPreferences;

public class AdRuntimeUtil {
  public static SharedPreferences getSettings(Context context) {
    return context.getSharedPreferences("ads_sdk_settings", Context.MODE_PRIVATE);
  }

  public static SharedPreferences getConfig(Context context) {
    return getSettings(context);
  }

  public static boolean isDebugOverlayEnabled(Context context) {
    return getSettings(context).getBoolean("debug_overlay_enabled", false);
  }

  public static boolean isIpcEnabled(Context context) {
    return getSettings(context).getBoolean("ipc_enabled", false);
  }
}
