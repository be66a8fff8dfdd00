/*
 * Home screen. It sets up the banner ads, stores itself in AppContext.appContext for the other
 * screens, clears this app's notifications and, when no databases directory exists, copies the
 * bundled exercise-date database out of the assets. Its buttons open the workout, calendar and
 * settings screens, and its lifecycle callbacks pass pause, resume and destroy to the ad objects.
 */
package com.alranor.a10x10squatsdaily;

import a.b.b.a.AppContext;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.listeners.MainAdListener;

import ads.callbacks.AdSize;
import ads.callbacks.AdView;
import c.d.b.b.a.c_2;
import c.d.b.b.a.d_2;
import c.d.b.b.a.e_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {

	public e_2 bannerAd;

	public LinearLayout adContainer;

	public AdView fbBannerAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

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

		bannerAd.setAdListener(new MainAdListener(this));

		// Other screens read preferences through this static field, so it must be set before they
		// open.
		AppContext.appContext = this;

		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();

		// create database
		try {
			String destPath = getApplicationInfo().dataDir + "/databases";
			File f = new File(destPath);
			// The copy happens only when the databases directory is absent; if the directory
			// already exists, the asset is not copied. Errors are printed and startup continues.
			if (!f.exists()) {
				f.mkdirs();
				f.createNewFile();
				// ---copy the db from the assets---
				InputStream in = getBaseContext().getAssets().open("exercisedatedb");
				OutputStream out = new FileOutputStream(destPath + "/ExerciseDateDB");
				copyStream(in, out);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static AdView getFbBannerAd(MainActivity activity) {
		return activity.fbBannerAd;
	}

	/**
	 * Copies in 1024-byte chunks until read returns 0 or less at end of stream, then closes both
	 * streams. For example, 2500 bytes are written as 1024, 1024 and 452.
	 */
	public void copyStream(InputStream in, OutputStream out) throws IOException {
		// loop to read all bytes in the file
		// write into output stream
		byte[] buffer = new byte[1024];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}

		in.close();
		out.close();
	}

	public void startTrainingActivity(View view) {

		Intent intent = new Intent(this, ExerciseStartActivity.class);
		startActivity(intent);

	}

	public void calendarActivity(View view) {

		Intent intent = new Intent(this, CalendarView.class);
		startActivity(intent);
	}

	public void settingsActivity(View view) {
		Intent intent = new Intent(this, SettingsActivity.class);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {

		if (fbBannerAd != null) {
			fbBannerAd.destroy();
		}

		if (bannerAd != null) {
			bannerAd.a();
		}

		super.onDestroy();
	};

	@Override
	public void onPause() {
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
