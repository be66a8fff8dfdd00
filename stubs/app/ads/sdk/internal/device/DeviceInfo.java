// Stand-in for the device description sent with a request; no request is sent, so nothing reads it.
package app.ads.sdk.internal.device;

import android.content.Context;

public class DeviceInfo {
  public DeviceInfo(Context context, boolean includeIds) {}
}
