// Stand-in for the ad network's ad-process service; it offers no binder, as no ad process runs.
package com.facebook.ads.internal.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdsMessengerService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
