/*
 * Shows a settings menu of three entries and runs the same ad setup as the reminder screen: two
 * banners, a blocking progress dialog and two interstitials whose listeners receive this activity.
 * The entries come from two static parallel arrays handed to SettingsAdapter. rateApp opens the
 * app's store listing and falls back to a web page when no app handles the store link.
 */
package com.alranor.a10x10squatsdaily;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.settings.SettingsAdapter;
import app.listeners.SettingsAdListener;
import app.listeners.SettingsFacebookListener;
import app.listeners.SettingsDialogListener;
import ads.callbacks.AdSize;
import ads.callbacks.AdView;
import ads.callbacks.InterstitialAd;
import c.d.b.b.a.c_2;
import c.d.b.b.a.d_2;
import c.d.b.b.a.e_2;
import c.d.b.b.a.h;

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class SettingsActivity extends Activity {

	/**
	 * menuTitles and menuIcons are parallel: index i of one pairs with index i of the other, so
	 * both must keep the same length and order.
	 */
	public static String[] menuTitles = new String[] { "REST TIME", "SET REMINDER",
			"RATE" };

	public static int[] menuIcons = { R.drawable.settime, R.drawable.reminder,
			R.drawable.star };
	public AdView fbBanner;
	public e_2 adView;
	public LinearLayout admobBannerContainer;
	public ProgressDialog loadingDialog;
	public h interstitialAd;
	public InterstitialAd fbInterstitialAd;
	public ListView listView;

	/**
	 * Reads the interstitialAd field, so it must not run before onCreate has assigned it.
	 */
	public static void showInterstitial(SettingsActivity activity) {
		if (activity.interstitialAd.a()) {
			activity.interstitialAd.a.b();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		// AdMob Banner
		admobBannerContainer = (LinearLayout) this
				.findViewById(R.id.admobbanner_container);
		adView = new e_2(this);
		adView.setAdSize(d_2.a);
		adView.setAdUnitId(getString(R.string.banner_home_footer));
		// The settings layout must contain admobbanner_container, or this addView throws.
		admobBannerContainer.addView(adView);
		c_2 adRequest = new c_2.a_2().a();
		adView.a(adRequest);

		// Facebook Banner
		fbBanner = new AdView(this, getString(R.string.fb_banner),
				AdSize.BANNER_HEIGHT_50);
		LinearLayout fbBannerContainer = (LinearLayout) this
				.findViewById(R.id.banner_container);
		fbBannerContainer.addView(fbBanner);

		// Banner Admob Listener
		adView.setAdListener(new SettingsAdListener(this));

		// Dialog
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("Loading Ads.. Please Wait..");
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setIndeterminate(true);
		loadingDialog.setCancelable(false);
		// The dialog cannot be cancelled by the user; within this class only onDestroy dismisses
		// it.
		loadingDialog.show();

		// Ads Initialize
		interstitialAd = new h(this);
		interstitialAd.a(getString(R.string.interstitial_full_screen));
		// This request is not loaded here; it is passed to the listener created below.
		c_2 interstitialRequest = new c_2.a_2()
				.a();
		fbInterstitialAd = new InterstitialAd(this,
				getString(R.string.fb_intersial));
		fbInterstitialAd.loadAd();

		// Admob Listener
		interstitialAd.a(new SettingsDialogListener(this));
		fbInterstitialAd.loaderConfig.listener = new SettingsFacebookListener(
				this, interstitialRequest);

		listView = (ListView) this.findViewById(R.id.listView);

        // The adapter receives both arrays together, so it relies on their matching indices.
        SettingsAdapter mAdapter = new SettingsAdapter(this,
                menuTitles, menuIcons);

        listView.setAdapter(mAdapter);
	}

	public void rateApp() {
		// The market: scheme, built from this app's package name, resolves only when a store app
		// is installed.
		Intent intent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + getPackageName()));

		// ActivityNotFoundException means nothing handled the market link, so the same listing is
		// opened as an http page instead.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// No store app installed, open the store page in a browser
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		// Each field is null-checked before use, covering fields that were never assigned.
		if (fbInterstitialAd != null) {
			fbInterstitialAd.destroy();
		}
		if (fbBanner != null) {
			fbBanner.destroy();
		}
		if (adView != null) {
			adView.a();
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The adView call here, before super.onPause, pairs with the one in onResume, made after
		// super.onResume.
		if (adView != null) {
			adView.b();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.c();
		}
	}

	/**
	 * Getters
	 */
	public static AdView getFbBanner(SettingsActivity activity) {
		return activity.fbBanner;
	}

	/**
	 * These static accessors take the activity as an argument and return its fields unchanged.
	 */
	public static ProgressDialog getLoadingDialog(SettingsActivity activity) {
		return activity.loadingDialog;
	}

	public static h getInterstitialAd(SettingsActivity activity) {
		return activity.interstitialAd;
	}

	public static InterstitialAd getFbInterstitialAd(SettingsActivity activity) {
		return activity.fbInterstitialAd;
	}

}
