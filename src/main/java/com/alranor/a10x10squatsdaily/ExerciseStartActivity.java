/*
 * Runs one workout of ten sets of ten squats, alternating an exercise card with a rest countdown.
 * onCreate sets up the ads and views, loads a finish sound and calls showNextExercise, which shows
 * the card and advances currentExercise. Tapping done either starts a RestCountDownTimer, whose
 * onFinish shows the next card, or after the last set opens FinishExerciseActivity. The timer is
 * held statically and is cancelled on skip, exit and destroy. The paused flag mutes the finish
 * sound while the screen is in the background.
 */
package com.alranor.a10x10squatsdaily;

import a.b.b.a.AppContext;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.listeners.ExerciseStartAdListener;
import app.listeners.ExerciseStartDialogListener;
import app.listeners.ExerciseStartFacebookListener;

import ads.callbacks.AdSize;
import ads.callbacks.AdView;
import ads.callbacks.InterstitialAd;
import c.d.b.b.a.c_2;
import c.d.b.b.a.d_2;
import c.d.b.b.a.e_2;
import c.d.b.b.a.h;

public class ExerciseStartActivity extends Activity {

	/**
	 * Static, so it outlives this instance; ExitDialogListener cancels it on exit, onDestroy on
	 * destroy.
	 */
	public static CountDownTimer countDownTimer;

	public TextView counterText;
	public TextView nameText;
	public TextView detailsText;
	public Button doneButton;
	public Button skipButton;
	public ImageView exerciseImage;
	public ProgressBar progressBar;

	/**
	 * Counts the cards shown so far: 1 after onCreate, and totalExercises once the last card is
	 * up.
	 */
	public int currentExercise;
	public SoundPool soundPool;

	public boolean paused = false;
	/**
	 * Stays 0 until SoundPool.load returns an id; onFinish skips playback while it is 0.
	 */
	public int finishSoundId = 0;

	public int repsPerExercise = 10;
	public int totalExercises = 10;
	public String exerciseName = "Squats";
	public String exerciseImageName = "squats";

	public e_2 bannerAd;

	public LinearLayout adContainer;

	public h interstitialAd;
	public AdView fbBannerAd;
	public ProgressDialog loadingDialog;
	public InterstitialAd fbInterstitialAd;

	public long restDurationMillis = 30 * 1000;

	public class RestCountDownTimer extends CountDownTimer {

		public RestCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			if (counterText != null) {
				if (finishSoundId != 0) {
					// The sound is skipped while paused, but the next card is still shown, so the
					// workout keeps advancing in the background.
					if (!paused) {
						soundPool.play(finishSoundId, 1, 1, 0, 0, 1);
					}
				}
				showNextExercise();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (counterText != null) {
				// Adding 999 before dividing rounds up, so the count never shows 0 early: 30,000 ms
				// and 29,600 ms show 30, 400 ms shows 1.
				counterText.setText(Integer.toString((int) ((millisUntilFinished + 999) / 1000)));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_start);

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

		bannerAd.setAdListener(new ExerciseStartAdListener(this));

		// inits the ads loading dialog box
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("Loading Ads.. Please Wait..");
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setIndeterminate(true);
		loadingDialog.setCancelable(false);
		loadingDialog.show();

		interstitialAd = new h(this);

		interstitialAd.a(getString(R.string.interstitial_full_screen));

		final c_2 interstitialRequest = new c_2.a_2().a();

		fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_intersial));

		fbInterstitialAd.loadAd();

		interstitialAd.a(new ExerciseStartDialogListener(this));

		fbInterstitialAd.loaderConfig.listener = new ExerciseStartFacebookListener(this, interstitialRequest);

		exerciseImage = (ImageView) findViewById(R.id.imageView);

		counterText = (TextView) findViewById(R.id.textViewCounter);

		nameText = (TextView) findViewById(R.id.txtExerciseName);

		detailsText = (TextView) findViewById(R.id.txtExerciseDetails);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		doneButton = (Button) findViewById(R.id.btnDone);

		skipButton = (Button) findViewById(R.id.btnSkip);

		// Allows up to five simultaneous streams on the music stream; the pool is released in
		// onDestroy.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

		finishSoundId = soundPool.load(this, R.raw.finish, 1);

		currentExercise = 0;
		showNextExercise();
	}

	public static void showInterstitial(ExerciseStartActivity activity) {
		if (activity.interstitialAd.a()) {
			activity.interstitialAd.a.b();
		}
	}

	public static InterstitialAd getFbInterstitialAd(ExerciseStartActivity activity) {
		return activity.fbInterstitialAd;
	}

	public static AdView getFbBannerAd(ExerciseStartActivity activity) {
		return activity.fbBannerAd;
	}

	public static ProgressDialog getLoadingDialog(ExerciseStartActivity activity) {
		return activity.loadingDialog;
	}

	public static h getInterstitialAd(ExerciseStartActivity activity) {
		return activity.interstitialAd;
	}

	public final void showNextExercise() {
		exerciseImage.setVisibility(View.VISIBLE);
		counterText.setVisibility(View.GONE);
		detailsText.setVisibility(View.VISIBLE);
		doneButton.setVisibility(View.VISIBLE);
		skipButton.setVisibility(View.GONE);

		nameText.setText(exerciseName);

		detailsText.setText(new StringBuilder("Perform ").append(repsPerExercise).append(" " + exerciseName).toString());

		// The drawable is resolved from its name string; getIdentifier returns 0 when no drawable
		// has that name.
		int resID = getResources().getIdentifier(exerciseImageName, "drawable", getPackageName());
		exerciseImage.setImageResource(resID);

		currentExercise++;
	}

	public void done(View view) {

		// With totalExercises at 10, done after card 1 sets progress to 10 and starts a rest.
		// After card 10 this test fails, progress reaches 100 and the finish screen opens, so
		// exactly ten sets are done.
		if (currentExercise < totalExercises) {
			progressBar.setProgress((currentExercise * 10));
			exerciseImage.setVisibility(View.GONE);
			counterText.setVisibility(View.VISIBLE);
			detailsText.setVisibility(View.GONE);
			doneButton.setVisibility(View.GONE);
			skipButton.setVisibility(View.VISIBLE);
			nameText.setText(getResources().getString(R.string.rest_time_text));
			int timeInSeconds = AppContext.getRestTime();
			if (timeInSeconds != 0) {
				// The seconds are multiplied by 1000 as an int and then widened. The counter is
				// filled before start() so it shows the full seconds from the moment rest begins,
				// for example 30 for 30 s.
				restDurationMillis = timeInSeconds * 1000;
				countDownTimer = new RestCountDownTimer(restDurationMillis, 500);
				if (counterText != null) {
					counterText.setText(String.valueOf(restDurationMillis / 1000));
				}
				countDownTimer.start();
			}

			// A rest time of 0 creates no timer and shows the next card at once; showNextExercise
			// hides again the skip button made visible above.
			if (timeInSeconds == 0) {
				restDurationMillis = 0;
				showNextExercise();
			}

		} else {
			progressBar.setProgress((currentExercise * 10));
			Intent intent = new Intent(ExerciseStartActivity.this, FinishExerciseActivity.class);
			// This screen is not finished here, so it stays in the back stack beneath the finish
			// screen.
			startActivity(intent);
		}
	}

	public void skipRestTime(View view) {
		// The skip button becomes visible only after done has created a timer, so countDownTimer
		// is set when this runs.
		countDownTimer.cancel();
		showNextExercise();
	}

	@Override
	public void onBackPressed() {

		// No has a null listener, so it only closes the dialog; Yes cancels the timer and
		// finishes.
		new AlertDialog.Builder(this).setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new ExitDialogListener())
				.setNegativeButton("No", null).show();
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

		// The timer is static and would outlive this screen; the sound pool holds native audio.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		soundPool.release();

		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}

		super.onDestroy();
	};

	@Override
	public void onPause() {
		if (bannerAd != null) {
			bannerAd.b();
		}
		super.onPause();
		// Set after super.onPause and cleared right after super.onResume; only onFinish reads it.
		paused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;

		if (bannerAd != null) {
			bannerAd.c();
		}
	}

	class ExitDialogListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The timer is cancelled here at once rather than waiting for onDestroy, which runs
			// later.
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			finish();
		}
	}
}
