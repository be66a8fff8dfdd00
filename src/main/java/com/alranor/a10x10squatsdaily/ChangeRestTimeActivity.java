/*
 * Lets the user set the rest time between sets, a whole number of seconds kept in 'MyPrefsFile'
 * under 'resttime' with 30 as the default. onCreate sets up the banner and interstitial ads, shows
 * a non-cancelable loading dialog and loads the stored value into the text field. The plus and
 * minus buttons step the field by one within minRestTime..maxRestTime. saveRestTime writes a
 * changed value and closes the screen; cancelRestTime closes it without writing. The lifecycle
 * methods pass pause, resume and destroy on to the ad objects, and the dialog is dismissed on
 * destroy.
 */
package com.alranor.a10x10squatsdaily;

import a.b.b.a.AppContext;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.listeners.ChangeRestTimeAdListener;
import app.listeners.ChangeRestTimeDialogListener;
import app.listeners.ChangeRestTimeFacebookListener;
import app.settings.RangeInputFilter;

import ads.callbacks.AdSize;
import ads.callbacks.AdView;
import ads.callbacks.InterstitialAd;
import c.d.b.b.a.c_2;
import c.d.b.b.a.d_2;
import c.d.b.b.a.e_2;
import c.d.b.b.a.h;

public class ChangeRestTimeActivity extends Activity implements View.OnClickListener {
	public EditText restTimeInput;
	/**
	 * Values are in seconds. The 0 and 99 bounds must match the strings given to RangeInputFilter
	 * in onCreate, and 30 must match the getInt defaults.
	 */
	public int restTime = 30;
	public int maxRestTime = 99;
	public int minRestTime = 0;
	public ImageButton plusButton;
	public ImageButton minusButton;

	public e_2 bannerAd;

	public LinearLayout adContainer;

	public h interstitialAd;
	public AdView fbBannerAd;
	public ProgressDialog loadingDialog;
	public InterstitialAd fbInterstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.rest_time);

		adContainer = (LinearLayout) findViewById(R.id.admobbanner_container);

		bannerAd = new e_2(this);

		bannerAd.setAdSize(d_2.a);

		bannerAd.setAdUnitId(getString(R.string.banner_home_footer));

		adContainer.addView(bannerAd);

		final c_2 adRequest = new c_2.a_2().a();

		bannerAd.a(adRequest);

		// inits the facebook banner ad view
		fbBannerAd = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

		LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.banner_container);

		bannerContainer.addView(fbBannerAd);

		bannerAd.setAdListener(new ChangeRestTimeAdListener(this));

		// inits the ads loading dialog box
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("Loading Ads.. Please Wait..");
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setIndeterminate(true);
		loadingDialog.setCancelable(false);
		// The user cannot cancel this dialog; within this class it is dismissed only in onDestroy.
		loadingDialog.show();

		interstitialAd = new h(this);

		interstitialAd.a(getString(R.string.interstitial_full_screen));

		// This request is not loaded here; it is passed to the Facebook listener below.
		final c_2 interstitialRequest = new c_2.a_2().a();

		fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_intersial));

		fbInterstitialAd.loadAd();


		interstitialAd.a(new ChangeRestTimeDialogListener(this));

		fbInterstitialAd.loaderConfig.listener = new ChangeRestTimeFacebookListener(this, interstitialRequest);

		plusButton = (ImageButton) findViewById(R.id.buttonPlus);

		minusButton = (ImageButton) findViewById(R.id.buttonMinus);

		restTimeInput = (EditText) findViewById(R.id.editTextNumber);

		// restrict the input between the rest time range
		InputFilter[] filters = new InputFilter[1];
		filters[0] = new RangeInputFilter("0", "99");
		restTimeInput.setFilters(filters);

		// Get saved settings
		SharedPreferences prefs = AppContext.appContext.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

		// AppContext.appContext is assigned in MainActivity.onCreate, so this read, and those in
		// saveRestTime, depend on that screen having been created in this process.
		this.restTime = prefs.getInt("resttime", 30);

		restTimeInput.setText(String.valueOf(this.restTime));

		plusButton.setOnClickListener(this);

		minusButton.setOnClickListener(this);

	}

	public static void showInterstitial(ChangeRestTimeActivity activity) {
		if (activity.interstitialAd.a()) {
			activity.interstitialAd.a.b();
		}
	}

	public static AdView getFbBannerAd(ChangeRestTimeActivity activity) {
		return activity.fbBannerAd;
	}

	public static ProgressDialog getLoadingDialog(ChangeRestTimeActivity activity) {
		return activity.loadingDialog;
	}

	public static h getInterstitialAd(ChangeRestTimeActivity activity) {
		return activity.interstitialAd;
	}

	public static InterstitialAd getFbInterstitialAd(ChangeRestTimeActivity activity) {
		return activity.fbInterstitialAd;
	}

	public void saveRestTime(View view) {
		String restTimeString = String.valueOf(restTimeInput.getText());
		// An empty field is replaced by minRestTime (0) and the screen stays open so the user sees
		// the value; nothing is saved on this path.
		if (restTimeString.equals("")) {
			restTimeInput.setText(String.valueOf(this.minRestTime));
		} else {
			int restTime = Integer.parseInt(restTimeString);
			// The value is written only when it differs. With 30 stored, entering 45 commits 45,
			// while entering 30 writes nothing; both paths then finish. commit() writes
			// synchronously.
			if (AppContext.appContext.getSharedPreferences("MyPrefsFile", MODE_PRIVATE).getInt("resttime", 30) != restTime) {
				SharedPreferences.Editor editor = AppContext.appContext.getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
				editor.putInt("resttime", restTime);
				editor.commit();
			}
			finish();
		}
	}

	public void cancelRestTime(View view) {
		finish();
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		String restTimeString = String.valueOf(restTimeInput.getText());
		// an empty field counts as the minimum rest time
		int restTime = restTimeString.equals("") ? this.minRestTime : Integer.parseInt(restTimeString);
		// Examples: '99' with plus stays 99, '' with plus becomes 1, and '0' with minus stays 0.
		// Both checks run, but a view can equal only one button.
		if (view == plusButton) {
			if (restTime < this.maxRestTime) {
				restTime++;
				restTimeInput.setText(String.valueOf(restTime));
			}
		}
		if (view == minusButton) {
			if (restTime > this.minRestTime) {
				restTime--;
				restTimeInput.setText(String.valueOf(restTime));
			}
		}
	}

	@Override
	public void onDestroy() {
		if (fbInterstitialAd != null) {
			fbInterstitialAd.destroy();
		}

		if (fbBannerAd != null) {
			fbBannerAd.destroy();
		}

		if (bannerAd != null) {
			bannerAd.a();
		}

		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}

		super.onDestroy();
	};

	@Override
	public void onPause() {
		// bannerAd is called before super.onPause here and after super.onResume below.
		if (bannerAd != null) {
			bannerAd.b();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (bannerAd != null) {
			bannerAd.c();
		}
	}

}
