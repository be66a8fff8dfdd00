/*
 * Receives banner loader events for one AdView and turns them into AdListener callbacks on it.
 * attachAdView installs the delivered view as the banner's only child, sizes it and reports
 * onAdLoaded. When the debug overlay is enabled, it also attaches a ViewabilityOverlay filled with
 * the placement, package and ad id, which a long press toggles. Click, error and impression events
 * reach the listener only when one is set.
 */
package ads.callbacks;

import android.view.View;

import app.ads.sdk.internal.protocol.AdErrorDetails;
import ads.callbacks.core.common.AdLayoutUtil;
import ads.callbacks.core.config.AdRuntimeUtil;
import app.ads.sdk.internal.adapters.AdInternalEvent;
import ads.callbacks.core.events.AdViewEventAdapter;
import ads.callbacks.core.view.overlay.ViewabilityCapable;
import ads.callbacks.core.view.overlay.ViewabilityOverlay;

public class BannerEventHandler extends AdViewEventAdapter {
  public final AdView adView;
  public final String placementId;

  public BannerEventHandler(final AdView adView, String placementId) {
    this.adView = adView;
    this.placementId = placementId;
  }

  @Override
  public void attachAdView(View view) {
    if (view == null) {
      throw new IllegalStateException("Cannot present null view");
    }
    AdView.setContentView(adView, view);

    // Old children are removed so that the banner holds just the new content view.
    adView.removeAllViews();
    adView.addView(AdView.getContentView(adView));
    // Only views that implement ViewabilityCapable get the size-based layout here.
    if (AdView.getContentView(adView) instanceof ViewabilityCapable) {
      AdLayoutUtil.applyLayout(
          AdView.getDisplayMetrics(adView),
          AdView.getContentView(adView),
          AdView.getAdSize(adView));
    }

    if (AdView.getAdListener(adView) != null) {
      AdView.getAdListener(adView).onAdLoaded(adView);
    }
    if (AdRuntimeUtil.isDebugOverlayEnabled(adView.getContext())) {
      AdView.setOverlay(adView, new ViewabilityOverlay());
      AdView.getOverlay(adView).placementId = this.placementId;
      AdView.getOverlay(adView).update();
      AdView.getOverlay(adView).packageName = adView.getContext().getPackageName();
      AdView.getOverlay(adView).update();
      // This is equivalent to adResponse and its adData both being non-null, and only then is adId
      // copied into the overlay.
      if (AdView.getAdViewController(adView).adResponse == null
          ? false
          : AdView.getAdViewController(adView).adResponse.adData != null) {
        AdView.getOverlay(adView).adId =
            (AdView.getAdViewController(adView).adResponse == null
                    ? null
                    : AdView.getAdViewController(adView).adResponse.adData)
                .adId;
        AdView.getOverlay(adView).update();
      }
      if (AdView.getContentView(adView) instanceof ViewabilityCapable) {
        ViewabilityOverlay overlay = AdView.getOverlay(adView);
        overlay.setViewabilityChecker(
            ((ViewabilityCapable) AdView.getContentView(adView)).getViewabilityChecker());
      }
      // The long-click listener toggles the overlay that the next line adds to the content view's
      // overlay layer.
      AdView.getContentView(adView).setOnLongClickListener(new OverlayToggleListener(this));
      AdView.getContentView(adView).getOverlay().add(AdView.getOverlay(adView));
    }
  }

  @Override
  public void notifyAdClicked() {
    if (AdView.getAdListener(adView) != null) {
      AdView.getAdListener(adView).onAdClicked(adView);
    }
  }

  @Override
  public void onInternalEvent(AdInternalEvent event) {
    // The controller is null after AdView.destroy, so late internal events are dropped.
    if (AdView.getAdViewController(adView) != null) {
      AdView.getAdViewController(adView).handleInternalEvent();
    }
  }

  @Override
  public void notifyError(AdErrorDetails errorDetails) {
    // The listener may be unset or cleared by destroy, and the error details are converted to an
    // AdError before the call.
    if (AdView.getAdListener(adView) != null) {
      AdView.getAdListener(adView)
          .onError(
              adView,
              AdError.fromErrorDetails(errorDetails));
    }
  }

  @Override
  public void notifyLoggingImpression() {
    if (AdView.getAdListener(adView) != null) {
      AdView.getAdListener(adView).onLoggingImpression(adView);
    }
  }
}
