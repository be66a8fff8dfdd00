/*
 * Runs the settings screen's ad loading under Robolectric and judges the result only by side
 * effects: the banner container's visibility, a shared request counter, a log tag and the loading
 * dialog.
 */
package app.listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import app.ads.sdk.internal.metrics.AdMetrics;
import app.ads.sdk.internal.server.AdRequestCache;
import app.ads.sdk.internal.server.AdRequestExecutor;
import com.alranor.a10x10squatsdaily.SettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdFallbackTest {
  // AdMob banner failure -> AN banner; AN interstitial error -> AdMob's, whose failure closes the dialog.
  @Test public void settingsScreenFallbacks() throws Exception {
    // Both fields are static and outlive a single test, so they are cleared first; otherwise an
    // earlier request could be throttled or counted here.
    AdRequestCache.lastRequestTimes.clear();
    AdMetrics.requests = 0;
    SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, activity.admobBannerContainer.getVisibility());
    assertEquals(1, AdMetrics.requests);
    assertEquals(1, ShadowLog.getLogsForTag("FacebookFailed").size());
    assertSame(activity.loadingDialog, ShadowDialog.getLatestDialog());
    assertFalse(activity.loadingDialog.isShowing());
    // Waits on an empty task on the background executor, then drains the main looper again, so
    // work queued by the ad calls finishes inside this test.
    AdRequestExecutor.backgroundExecutor.submit(() -> {}).get();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
