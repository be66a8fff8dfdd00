// Stand-in for the ad network's helper checks and lookups. The SDK's dependencies are all present
// in this build, so the precondition checks pass; the network type is read from Android.
package shared.helpers.ads.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.facebook.ads.internal.ipc.AdsMessengerService;

import app.ads.sdk.AdsEnvironment;
import app.ads.sdk.internal.adapters.AdMarkup;
import app.ads.sdk.internal.common.util.NetworkType;
import app.ads.sdk.internal.events.AdSettings;
import app.ads.sdk.internal.protocol.AdErrorDetails;

public class AdHelpers {
  public static AdErrorDetails checkPreconditions(Context context, Integer[] checks) {
    return null;
  }

  /** The ad process can be used when its service is declared in the manifest. */
  public static boolean canUseIpc(Context context) {
    return context.getPackageManager().resolveService(new Intent(context, AdsMessengerService.class), 0) != null;
  }

  public static boolean hasMarkupError(Context context, AdMarkup markup, AdSettings settings) {
    return TextUtils.isEmpty(markup.html);
  }

  public static String getBaseUrl() {
    return "about:blank";
  }

  public static NetworkType getNetworkType(Context context) {
    NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    if (info == null || !info.isConnected()) {
      return NetworkType.NONE;
    }
    return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE;
  }

  public static AdsEnvironment getEnvironment() {
    return AdsEnvironment.DEFAULT;
  }
}
