/*
 * Banner ad view. The constructor converts the AdSize into a size constant, picks a web view type
 * for it, and builds a BannerAdLoader whose listener is a BannerEventHandler bound to this view.
 * loadAd hands off to that loader, and the handler later reaches back through the static accessors
 * to install the content view and overlay and to call adListener. destroy releases the loader,
 * overlay, child views and listener.
 */
package ads.callbacks;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import ads.callbacks.core.common.AdLayoutUtil;
import ads.callbacks.core.common.AdPlacementType;
import ads.callbacks.core.common.AdSizeConstant;
import ads.callbacks.core.common.AdWebViewType;
import ads.callbacks.core.config.AdRuntimeUtil;
import app.ads.loader.AdViewLifecycle;
import app.ads.loader.AdRequestBuilder;
import app.ads.loader.BannerAdLoader;
import ads.callbacks.core.view.overlay.ViewabilityOverlay;

public class AdView extends RelativeLayout implements Ad {
  public final AdSizeConstant adSize;
  public BannerAdLoader adViewController;
  public final String placementId;
  public ViewabilityOverlay overlay;
  public View contentView;
  public String contextualData;
  public AdListener adListener;
  public final DisplayMetrics displayMetrics;

  /**
   * Create an instance of a banner.
   *
   * @param context the context the view runs in
   * @param placementId the placement ID
   * @param adSize the size of the ad
   */
  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
    // The comparison is by reference to the shared INTERSTITIAL constant, and null is rejected
    // too.
    if (adSize == null || adSize == AdSize.INTERSTITIAL) {
      throw new IllegalArgumentException("adSize");
    }

    this.displayMetrics = getContext().getResources().getDisplayMetrics();
    // toSizeConstant returns null when the width and height match none of the known constants.
    this.adSize = adSize.toSizeConstant();
    this.placementId = placementId;
      AdWebViewType adWebViewType =
              AdLayoutUtil.webViewTypes.get(this.adSize);
      // Sizes with no entry in webViewTypes fall back to the legacy banner web view type.
      if (adWebViewType == null) {
          adWebViewType = AdWebViewType.WEBVIEW_BANNER_LEGACY;
      }
      AdRequestBuilder builder = new AdRequestBuilder(placementId, adWebViewType, AdPlacementType.BANNER, adSize.toSizeConstant(), 1);
      builder.pageUrl = contextualData;
      this.adViewController = new BannerAdLoader(context, builder);
      // The handler is given this view, so its callbacks can set the content view and reach
      // adListener.
      this.adViewController.listener = new BannerEventHandler(this, placementId);
  }

  public void loadAd() {
    // null is passed to the loader's loadAd, and results arrive through BannerEventHandler
    // callbacks.
    this.adViewController.loadAd(null);
  }

  /** Sets an AdListener for this banner view. */
  public void setAdListener(final AdListener listener) {
    this.adListener = listener;
  }

  /**
   * Sets extra hints that may improve the quality of this ad.
   * @param hints user specified hints to improve the quality of this ad
   */
  public void setExtraHints(final AdExtraHints hints) {
    throw null;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The content view is set only once an ad is attached, so the layout is reapplied only when
    // one exists.
    if (contentView != null) {
      AdLayoutUtil.applyLayout(
          displayMetrics,
          contentView,
          this.adSize);
    }
  }

  /**
   * These static accessors let BannerEventHandler and OverlayToggleListener read and write this
   * view's fields.
   */
  public static AdListener getAdListener(final AdView adView) {
    return adView.adListener;
  }

  public static BannerAdLoader getAdViewController(final AdView adView) {
    return adView.adViewController;
  }

  public static View setContentView(final AdView adView, View contentView) {
    adView.contentView = contentView;
    return contentView;
  }

  public static View getContentView(final AdView adView) {
    return adView.contentView;
  }

  public static DisplayMetrics getDisplayMetrics(final AdView adView) {
    return adView.displayMetrics;
  }

  public static AdSizeConstant getAdSize(final AdView adView) {
    return adView.adSize;
  }

  public static ViewabilityOverlay getOverlay(final AdView adView) {
    return adView.overlay;
  }

  public static ViewabilityOverlay setOverlay(final AdView adView, ViewabilityOverlay overlay) {
    adView.overlay = overlay;
    return overlay;
  }

  public void destroy() {
    // The loader is destroyed and then cleared, so a repeated destroy skips it and
    // BannerEventHandler's null check on the controller drops late events.
    AdViewLifecycle loader = adViewController;
    if (loader != null) {
      loader.destroy(true);
      adViewController = null;
    }
    // The overlay is taken off the content view's overlay layer before the content view reference
    // is dropped below.
    if (overlay != null && AdRuntimeUtil.isDebugOverlayEnabled(getContext())) {
      overlay.release();
      contentView.getOverlay().remove(overlay);
      overlay = null;
    }
    removeAllViews();
    contentView = null;
    adListener = null;
  }

  public String getPlacementId() {
    return this.placementId;
  }
}
