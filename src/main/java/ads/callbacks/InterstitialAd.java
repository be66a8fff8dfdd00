/*
 * Interstitial ad that delegates to an InterstitialLoader built around a config holding the
 * application context and the placement. loadAd checks dependencies and the LOADING state
 * transition. It then loads through an existing local controller, a bound service connection, or a
 * newly created local controller, choosing by runtime flags, settings and a marker file. show
 * follows the same split between the connection and the local controller. destroy disconnects,
 * tears down the local loader and marks the state DESTROYED.
 */
package ads.callbacks;

import android.content.Context;
import android.content.Intent;

import com.facebook.ads.internal.ipc.AdsMessengerService;

import java.io.File;
import java.util.EnumSet;

import app.ads.sdk.internal.protocol.AdErrorDetails;
import app.ads.sdk.internal.protocol.AdErrorType;
import ads.callbacks.core.config.AdRuntimeUtil;
import ads.callbacks.core.interstitial.AdStateMachine;
import ads.callbacks.core.interstitial.InterstitialConfig;
import ads.callbacks.core.interstitial.InterstitialLoader;
import ads.callbacks.core.interstitial.IpcConnection;
import ads.callbacks.core.interstitial.LoaderListener;
import ads.callbacks.core.interstitial.LocalInterstitialController;
import app.ads.loader.AdViewLifecycle;
import ads.callbacks.core.reporting.errors.ErrorCodes;
import ads.callbacks.core.reporting.errors.ErrorLogger;
import ads.callbacks.core.runtime.RuntimeFlags;
import shared.helpers.ads.util.AdHelpers;

public class InterstitialAd implements Ad {
  public final InterstitialLoader loader;
  public final InterstitialConfig loaderConfig;

  /**
   * Creates an instance of InterstitialAd.
   *
   * @param context a Context whose application context is used by the ad.
   * @param placementId the identifier of the placement.
   */
  public InterstitialAd(
      Context context,
      String placementId) {
    this.loaderConfig = new InterstitialConfig(context.getApplicationContext(), this, placementId);
    this.loader = new InterstitialLoader(this.loaderConfig);
  }

  /* Load the interstitial. */
  public void loadAd() {
    EnumSet<NativeAdMediaType> mediaTypes = NativeAdMediaType.ALL_MEDIA_TYPES;
    InterstitialLoader interstitialLoader = this.loader;
    // A non-null result means a dependency is missing, so it is reported and nothing is loaded.
    AdErrorDetails dependencyError =
        AdHelpers.checkPreconditions(
            interstitialLoader.context, new Integer[] {0, 1});
    if (dependencyError != null) {
      interstitialLoader.reportError(
          10, AdErrorType.MISSING_DEPENDENCIES_ERROR, dependencyError.message);
    } else if (!interstitialLoader.state.isInvalidTransition(
        AdStateMachine.State.LOADING, "load()")) {
      // The ad is set on the config only after the state check passes, before any load path runs.
      interstitialLoader.config.setAd(this);
      LocalInterstitialController controller = interstitialLoader.localController;
      // An existing local controller is reused, and the IPC decision below is skipped.
      if (controller != null) {
        controller.load(mediaTypes, null);
      } else {
        InterstitialConfig config = interstitialLoader.config;
        config.mediaTypes = mediaTypes;
        config.payload = null;
        Context configContext = config.context;
        // Decide whether the ad is loaded through the separate ad process
        boolean useIpc;
        // Decision order: the forced flag wins, then the disabled flag, then the main-process
        // rule, then the marker file.
        if (RuntimeFlags.multiprocessForced) {
          useIpc = true;
        } else if (RuntimeFlags.multiprocessDisabled) {
          ErrorLogger.log(
              interstitialLoader.context,
              "ipc",
              ErrorCodes.IPC_MULTIPROCESS_OFF,
              new Exception("Multiprocess support is off"));
          useIpc = false;
        } else if (!AdRuntimeUtil.isIpcEnabled(configContext)
            || RuntimeFlags.requestCount++ <= 0
                && AdRuntimeUtil.getSettings(configContext)
                    .getBoolean("adnw_request_first_ad_from_main_process", true)) {
          // Reached when IPC is off in the settings, or when requestCount is not yet positive and
          // adnw_request_first_ad_from_main_process is true or absent. Because && binds before ||,
          // requestCount only increments when isIpcEnabled is true. Starting from 0, the first
          // such request runs locally and moves the count to 1. Later requests fail the <= 0 test
          // and go on to the marker check.
          useIpc = false;
        } else {
          Context loaderContext = interstitialLoader.context;
          boolean markerExists;
          try {
            markerExists = new File(loaderContext.getFilesDir(), "com.facebook.ads.ipc").exists();
          } catch (Exception e) {
            // A failed file check is logged and treated as a missing marker.
            ErrorLogger.log(loaderContext, "ipc", ErrorCodes.IPC_MARKER_CHECK_FAILED, e);
            markerExists = false;
          }
          // When the marker is present, the counter is untouched. When it is missing, starting
          // from 0: the first request still tries canUseIpc (count goes to 1), the next runs
          // locally (count 2), and the third reaches 3 and is logged. Later requests run locally
          // without logging.
          if (markerExists || RuntimeFlags.markerMissingCount++ <= 0) {
            useIpc = AdHelpers.canUseIpc(interstitialLoader.context);
          } else {
            if (RuntimeFlags.markerMissingCount == 3) {
              ErrorLogger.log(
                  interstitialLoader.context,
                  "ipc",
                  ErrorCodes.IPC_MARKER_MISSING,
                  new Exception("Marker file not created after 3 requests."));
            }
            useIpc = false;
          }
        }
        if (useIpc) {
          IpcConnection connection = interstitialLoader.ipcConnection;
          // A bound connection loads at once; after a successful bindService, this method starts
          // no load.
          if (connection.bound) {
            interstitialLoader.loadViaIpc();
          } else {
            connection.binding = true;
            Context connectionContext = connection.context;
            // Context.BIND_AUTO_CREATE creates the service if it is not running.
            connection.bound =
                connectionContext.bindService(
                    new Intent(connectionContext, AdsMessengerService.class),
                    connection.serviceConnection,
                    Context.BIND_AUTO_CREATE);
            // When binding fails, the binding flag is reset and the connection's listener is
            // notified.
            if (!connection.bound) {
              ErrorLogger.log(
                  connection.context,
                  "ipc",
                  ErrorCodes.IPC_BIND_FAILED,
                  new Exception("Context.bind() returned false."));
              connection.binding = false;
              connection.listener.onBindFailed();
            }
          }
        } else {
          // The new controller loads with the media types and payload stored on the config just
          // above.
          interstitialLoader.localController =
              new LocalInterstitialController(
                  interstitialLoader.config, interstitialLoader, interstitialLoader.handler);
          InterstitialConfig currentConfig = interstitialLoader.config;
          interstitialLoader.localController.load(currentConfig.mediaTypes, currentConfig.payload);
        }
      }
    }
  }

  /**
   * Render a previously loaded interstitial.
   */
  public boolean show() {
    InterstitialLoader interstitialLoader = this.loader;
    boolean invalidTransition =
        interstitialLoader.state.isInvalidTransition(AdStateMachine.State.SHOWING, "show()");
    boolean shown = false;
    if (!invalidTransition) {
      interstitialLoader.config.setAd(this);
      if (interstitialLoader.ipcConnection.bound) {
        // With a bound connection, the show request is sent as message 1011 and counted as shown
        // without waiting for a reply.
        interstitialLoader.sendIpcMessage(1011, null);
        shown = true;
      } else {
        LocalInterstitialController controller = interstitialLoader.localController;
        if (controller != null) {
          shown = controller.show();
        } else {
          // The show result of a newly created controller is not used, so this path returns false.
          interstitialLoader.localController =
              new LocalInterstitialController(
                  interstitialLoader.config, interstitialLoader, interstitialLoader.handler);
          interstitialLoader.localController.show();
        }
      }
    }
    return shown;
  }

  @Override
  public void finalize() {
    // Runs when the object is finalized, and delegates cleanup to the loader.
    this.loader.cleanUp();
  }

  public void destroy() {
    InterstitialLoader interstitialLoader = this.loader;
    if (interstitialLoader.ipcConnection.bound) {
      interstitialLoader.disconnect();
    }
    LocalInterstitialController controller = interstitialLoader.localController;
    if (controller != null) {
      AdViewLifecycle adLoader = controller.adLoader;
      if (adLoader != null) {
        // The loader's listener is replaced with a new LoaderListener before the loader is
        // destroyed. Then the controller's loaded and showing flags are reset.
        adLoader.listener = new LoaderListener(controller);
        controller.adLoader.destroy(true);
        controller.adLoader = null;
        controller.loaded = false;
        controller.showing = false;
      }
    }
    // The state is set to DESTROYED even when nothing was bound or loaded, so later state checks
    // see it.
    interstitialLoader.state.setState(AdStateMachine.State.DESTROYED);
  }
}
