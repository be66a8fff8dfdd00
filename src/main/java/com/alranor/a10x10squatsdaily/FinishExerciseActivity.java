/*
 * Shown after the last set, this screen records today's date in the exercise-date database, then
 * shows a congratulation and an all-time total computed from the number of stored dates. Around
 * each use the database is opened and its helper closed: once inside recordExercise and once for
 * the count. Back is ignored, so the shown code leaves this screen through goToMenu, which returns
 * to MainActivity.
 */
package com.alranor.a10x10squatsdaily;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.FinishExerciseAdListener;
import app.database.DateDbAdapter;

import ads.callbacks.AdSize;
import ads.callbacks.AdView;
import c.d.b.b.a.c_2;
import c.d.b.b.a.d_2;
import c.d.b.b.a.e_2;

import java.text.SimpleDateFormat;

public class FinishExerciseActivity extends Activity {

	public DateDbAdapter database;

	public e_2 bannerAd;

	public LinearLayout adContainer;

	public TextView finishMessageText;
	public AdView fbBannerAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finish_exercise);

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

		bannerAd.setAdListener(new FinishExerciseAdListener(this));

		finishMessageText = (TextView) findViewById(R.id.textViewFinishMessage);

		finishMessageText.setText("Congratulations you are done with today's workout.");

		TextView pushUpText = (TextView) findViewById(R.id.textViewPushUp);

		database = new DateDbAdapter(this);

		// Formatting as yyyy-MM-dd with the US locale keeps the stored string independent of the
		// device locale.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);

		java.util.Calendar c = java.util.Calendar.getInstance();

		System.out.println(df.format(c.getTime()));

		// The insert happens before the count is read, so the total below includes this workout.
		recordExercise(df.format(c.getTime()));

		database.open();

		Cursor cursor = database.queryDates();

		int totalWorkouts = cursor.getCount();
		cursor.close();

		database.helper.close();

		// Each row is multiplied by 100 (ten sets of ten reps), so 3 rows show 300.
		pushUpText.setText("All Time Total: " + (totalWorkouts * 100));

	}

	public static AdView getFbBannerAd(FinishExerciseActivity activity) {
		return activity.fbBannerAd;
	}

	@SuppressLint("WrongConstant")
	public void goToMenu(View view) {
		Intent i = new Intent(this, MainActivity.class);
		// CLEAR_TOP finishes the activities stacked above an existing MainActivity, including the
		// exercise screen left beneath this one.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	@Override
	public void onBackPressed() {
	}

	public void recordExercise(String date) {
		database.open();
		database.insertDate(date);
		database.helper.close();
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
