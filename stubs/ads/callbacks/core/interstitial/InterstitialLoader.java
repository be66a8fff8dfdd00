// Stand-in for the interstitial's loader: it holds the state machine, the local controller and the
// connection to the ad process, and reports errors to the app's listener on the main thread. No ad
// server is reached, and no ad process answers.
package ads.callbacks.core.interstitial;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ads.callbacks.AdError;
import app.ads.sdk.internal.protocol.AdErrorDetails;
import app.ads.sdk.internal.protocol.AdErrorType;

public class InterstitialLoader implements IpcConnection.Listener {
  public final InterstitialConfig config;
  public final Context context;
  public final AdStateMachine state = new AdStateMachine();
  public final Handler handler = new Handler(Looper.getMainLooper());
  public final IpcConnection ipcConnection;
  public LocalInterstitialController localController;

  public InterstitialLoader(InterstitialConfig config) {
    this.config = config;
    this.context = config.context;
    this.ipcConnection = new IpcConnection(context, this);
  }

  /**
   * Posted, so a listener set just after loadAd() hears it. A failed load leaves the ad loadable
   * again; a destroyed ad reports nothing. The kind (10 for an error) is not needed here.
   */
  public void reportError(int kind, AdErrorType type, String message) {
    AdError error = AdError.fromErrorDetails(new AdErrorDetails(type, message));
    handler.post(() -> {
      if (state.current != AdStateMachine.State.DESTROYED) {
        state.setState(AdStateMachine.State.CREATED);
        if (config.listener != null) {
          config.listener.onError(config.ad, error);
        }
      }
    });
  }

  public void loadViaIpc() {
    reportError(10, AdErrorType.SERVER_ERROR, "No ad server is reached");
  }

  /** No ad process receives messages. */
  public void sendIpcMessage(int what, Bundle data) {}

  @Override
  public void onConnected() {
    loadViaIpc();
  }

  /** Without the ad process the load falls back to a local controller. */
  @Override
  public void onBindFailed() {
    localController = new LocalInterstitialController(config, this, handler);
    localController.load(config.mediaTypes, config.payload);
  }

  public void disconnect() {
    ipcConnection.context.unbindService(ipcConnection.serviceConnection);
    ipcConnection.bound = false;
  }

  public void cleanUp() {
    if (ipcConnection.bound) {
      disconnect();
    }
  }
}
