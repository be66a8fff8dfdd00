/*
 * Runs InterstitialAd under Robolectric. It covers loads ending in the server error, show before
 * any load, destroy, a load refused while loading, and a shadowed dependency check that fails
 * before anything loads. setUp resets the static runtime flags, and errors arrive only when the
 * main looper idles, which lets load set the listener after loadAd.
 */
package ads.callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import ads.callbacks.core.interstitial.AdStateMachine;
import ads.callbacks.core.runtime.RuntimeFlags;
import app.ads.sdk.internal.protocol.AdErrorDetails;
import app.ads.sdk.internal.protocol.AdErrorType;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import shared.helpers.ads.util.AdHelpers;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
  static final String SERVER = "2000 No ad server is reached";
  final List<String> log = new ArrayList<>();
  InterstitialAd ad;

  @Before public void setUp() {
    // These flags are static and survive between tests, so both multiprocess switches and both
    // counters are reset.
    RuntimeFlags.multiprocessForced = RuntimeFlags.multiprocessDisabled = false;
    RuntimeFlags.requestCount = RuntimeFlags.markerMissingCount = 0;
    ad = new InterstitialAd(RuntimeEnvironment.getApplication(), "I1");
  }

  // Loads, then sets the listener, as the app does.
  void load() {
    ad.loadAd();
    ad.loaderConfig.listener = new FullAdListener() {
      public void onAdLoaded(Ad a) { log.add("loaded"); }
      // Logs "?" if the error names another ad, and the code then the message otherwise.
      public void onError(Ad a, AdError e) { log.add(a == ad ? e.code + " " + e.message : "?"); }
      public void onAdClicked(Ad a) {}
      public void onLoggingImpression(Ad a) {}
      public void onAdDismissed(Ad a) {}
      public void onAdCompleted(Ad a) {}
    };
  }

  void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  // loadAd: the local load ends in the server error, reported after the listener is set.
  @Test public void loadToError() {
    load();
    // Nothing is logged until the looper runs, since the error is posted.
    assertTrue(log.isEmpty());
    idle();
    assertEquals(List.of(SERVER), log);
    // The local controller exists, so the load did start before it failed.
    assertNotNull(ad.loader.localController);
  }

  // show without a load is refused, and leaves the ad loadable.
  @Test public void showWithoutLoad() {
    assertFalse(ad.show());
    assertNull(ad.loader.localController);
    load();
    idle();
    assertEquals(List.of(SERVER), log);
  }

  // destroy: a pending error is dropped, later loads and shows are refused.
  @Test public void destroy() {
    load();
    ad.destroy();
    idle();
    // A load after destroy: idling delivers nothing, and show still returns false.
    ad.loadAd();
    idle();
    assertFalse(ad.show());
    assertTrue(log.isEmpty());
    assertEquals(AdStateMachine.State.DESTROYED, ad.loader.state.current);
  }

  // State machine: a load while loading is refused; a failed load can be retried.
  @Test public void stateRefusals() {
    load();
    // A second loadAd while the first is still loading; only one server error follows, so it was
    // refused.
    ad.loadAd();
    idle();
    assertEquals(List.of(SERVER), log);
    // After the failure the state allows a new load, which produces a second error.
    ad.loadAd();
    idle();
    assertEquals(List.of(SERVER, SERVER), log);
  }

  @Implements(AdHelpers.class)
  public static class MissingDependency {
    /**
     * Replaces the real precondition check and always fails, with a message that counts the checks
     * passed in.
     */
    @Implementation public static AdErrorDetails checkPreconditions(Context c, Integer[] checks) {
      return new AdErrorDetails(AdErrorType.MISSING_DEPENDENCIES_ERROR, "missing " + checks.length);
    }
  }

  // Dependency error: reported with its message, and nothing is loaded.
  @Test @Config(shadows = MissingDependency.class, instrumentedPackages = "shared.helpers.ads.util")
  public void dependencyError() {
    load();
    idle();
    // 1011 is the code of MISSING_DEPENDENCIES_ERROR, and "missing 2" shows that two checks were
    // passed.
    assertEquals(List.of("1011 missing 2"), log);
    assertNull(ad.loader.localController);
  }
}
