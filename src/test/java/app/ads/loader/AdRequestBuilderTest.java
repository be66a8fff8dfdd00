/*
 * Builds request info for one banner ad unit, with and without a size constant, after writing the
 * SDK settings that the builder reads. It checks the unit id and the banner format.
 */
package app.ads.loader;

import static org.junit.Assert.*;

import android.content.Context;
import ads.callbacks.core.common.AdPlacementType;
import ads.callbacks.core.common.AdSizeConstant;
import ads.callbacks.core.common.AdWebViewType;
import app.ads.sdk.internal.protocol.AdFormat;
import app.ads.sdk.internal.protocol.AdRequest;
import app.ads.sdk.internal.server.AdRequestInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRequestBuilderTest {
  // build: reads the flags and a sample rate that attaches the stack trace, with and without a size.
  @Test public void build() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Written before the loop, so both builds read the same settings.
    context.getSharedPreferences("ads_sdk_settings", 0).edit()
        .putInt("stack_trace_sample_rate", 1).putBoolean("BOOL_CHILD_DIRECTED_KEY", true).commit();
    for (AdSizeConstant size : new AdSizeConstant[] {AdSizeConstant.BANNER_HEIGHT_50, null}) {
      AdRequestBuilder builder = new AdRequestBuilder("U1", AdWebViewType.WEBVIEW_BANNER_50, AdPlacementType.BANNER, size, 1);
      // The AdRequest gets the builder's own web view type, so both sides agree.
      AdRequestInfo info = builder.build(context, new AdRequest(context, null, "U1", builder.webViewType));
      assertEquals("U1", info.adUnitId);
      // Both passes must give BANNER, so a null size leaves the format unchanged.
      assertEquals(AdFormat.BANNER, info.getAdFormat());
    }
  }
}
