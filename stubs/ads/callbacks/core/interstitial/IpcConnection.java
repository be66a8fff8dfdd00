// Stand-in for the interstitial's connection to the ad process's service.
package ads.callbacks.core.interstitial;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public class IpcConnection {
  public interface Listener {
    void onConnected();

    void onBindFailed();
  }

  public final Context context;
  public final Listener listener;
  public boolean bound;
  public boolean binding;
  public final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      binding = false;
      bound = true;
      listener.onConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      bound = false;
    }
  };

  public IpcConnection(Context context, Listener listener) {
    this.context = context;
    this.listener = listener;
  }
}
