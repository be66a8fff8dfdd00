/*
 * Lets the user pick a daily reminder time and switch the reminder on or off, while also showing
 * two banner ads and loading two interstitials. onCreate builds the ad views, shows a blocking
 * progress dialog and hands this activity to each ad listener. It then restores the toggle and
 * picker from the "remindertime" and "reminderstate" keys of the shared preferences file
 * "MyPrefsFile". saveSettings stores the picked time through ReminderPrefs and then either
 * schedules or cancels a daily broadcast to ReminderReceiver before closing the screen.
 */
package com.alranor.a10x10squatsdaily;

import a.b.b.a.AppContext;
import base.util.data.prefs.ReminderPrefs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import app.listeners.SetReminderAdListener;
import app.listeners.SetReminderDialogListener;
import app.listeners.SetReminderFacebookListener;
import app.settings.ReminderReceiver;
import ads.callbacks.AdSize;
import ads.callbacks.AdView;
import ads.callbacks.InterstitialAd;
import c.d.b.b.a.c_2;
import c.d.b.b.a.d_2;
import c.d.b.b.a.e_2;
import c.d.b.b.a.h;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The deprecation suppression covers ProgressDialog and the TimePicker
 * setCurrentHour/getCurrentHour family used below.
 */
@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class SetReminderActivity extends Activity {

	public AdView fbBanner;
	public e_2 adView;
	public LinearLayout admobBannerContainer;
	public ProgressDialog loadingDialog;
	public h interstitialAd;
	public InterstitialAd fbInterstitialAd;
	public ToggleButton reminderToggle;
	public TimePicker timePicker;
	/**
	 * alarmManager and reminderIntent stay null until the first saveSettings call, which reassigns
	 * both on every call.
	 */
	public AlarmManager alarmManager;
	public PendingIntent reminderIntent;

	/**
	 * Reads the interstitialAd field, so it must not run before onCreate has assigned it.
	 */
	public static void showInterstitial(SetReminderActivity activity) {
		if (activity.interstitialAd.a()) {
			activity.interstitialAd.a.b();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_reminder);

		// AdMob Banner
		admobBannerContainer = (LinearLayout) this
				.findViewById(R.id.admobbanner_container);
		// The banner is created in code and added to a container from the set_reminder layout, so
		// that layout must contain admobbanner_container.
		adView = new e_2(this);
		adView.setAdSize(d_2.a);
		adView.setAdUnitId(getString(R.string.banner_home_footer));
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
		adView.setAdListener(new SetReminderAdListener(this));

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
		interstitialAd.a(new SetReminderDialogListener(this));
		fbInterstitialAd.loaderConfig.listener = new SetReminderFacebookListener(
				this, interstitialRequest);
		timePicker = (TimePicker) findViewById(R.id.timePicker);
		reminderToggle = (ToggleButton) findViewById(R.id.toggleButton);

		// Check for 24 Hour Format and Set current hour
		if (android.text.format.DateFormat.is24HourFormat(this)) {
			timePicker.setIs24HourView(true);
			timePicker.setCurrentHour(Calendar.getInstance().get(
					Calendar.HOUR_OF_DAY));
		}
		SharedPreferences sharedPreferences = AppContext.appContext
				.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		// Null when no time has ever been saved, which selects the else branch below.
		String savedTime = sharedPreferences.getString("remindertime", null);
		boolean reminderState = AppContext.appContext
				.getSharedPreferences("MyPrefsFile", MODE_PRIVATE)
				.getBoolean("reminderstate", false);
		if (savedTime != null) {
			// Uses the same pattern and Locale.US as saveSettings so the stored string
			// round-trips, e.g. "07:30 PM" parses back to hour 19, minute 30.
			SimpleDateFormat ft = new SimpleDateFormat("hh:mm a", Locale.US);
			Date convertedTime = null;
			try {
				convertedTime = ft.parse(savedTime);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Calendar cal = Calendar.getInstance();
			cal.setTime(convertedTime);
			// HOUR_OF_DAY yields 0–23, which is the range the picker expects whether or not it
			// shows 24-hour mode.
			int savedHour = cal.get(Calendar.HOUR_OF_DAY);
			int savedMinute = cal.get(Calendar.MINUTE);

			reminderToggle.setChecked(reminderState);
			timePicker.setCurrentHour(savedHour);
			timePicker.setCurrentMinute(savedMinute);
		}
		else
		{
			reminderToggle.setChecked(reminderState);
		}
	}

	public void saveSettings(View v) {
		if (reminderToggle.isChecked()) {
			// Starts at the current moment; only hour and minute are replaced below, so seconds
			// and milliseconds keep their present values.
			Calendar calendar = Calendar.getInstance();
			Calendar currentTime = Calendar.getInstance();
			calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
			calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
			SimpleDateFormat ft = new SimpleDateFormat("hh:mm a",
					Locale.US);
			// For example, 19:05 is saved as "07:05 PM", which onCreate reads back.
			String toSave = ft.format(calendar.getTime());

			ReminderPrefs.saveReminder(toSave, true);

			long alarmTime = calendar.getTimeInMillis();
			long currentTimeInMillis = currentTime.getTimeInMillis();

			Intent intent = new Intent(this.getBaseContext(),
					ReminderReceiver.class);
			// Request code 0 and the same ReminderReceiver intent are used in both branches, so
			// the PendingIntent built for cancel matches this one and cancels the alarm.
			reminderIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

			// A time already passed today starts tomorrow
			if (alarmTime < currentTimeInMillis)
			{
				calendar.add(Calendar.DATE, 1);
				alarmTime = calendar.getTimeInMillis();
			}
			// RTC_WAKEUP wakes the device, and INTERVAL_DAY repeats the alarm every day from the
			// first trigger.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime,
					AlarmManager.INTERVAL_DAY, reminderIntent);
			finish();
		} else {
			// The picked time is still saved, with state false, so the picker shows it the next
			// time the screen opens.
			Calendar calendar = Calendar.getInstance();

			calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
			calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
			SimpleDateFormat ft = new SimpleDateFormat("hh:mm a",
					Locale.US);
			String toSave = ft.format(calendar.getTime());

			ReminderPrefs.saveReminder(toSave, false);

			Intent intent = new Intent(this.getBaseContext(),
					ReminderReceiver.class);

			reminderIntent = PendingIntent.getBroadcast(this.getBaseContext(),
					0, intent, 0);

			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

			// Cancel alarms
			if(alarmManager!=null)
				alarmManager.cancel(reminderIntent);

			finish();
		}

	}

	/**
	 * Closes the screen without saving anything or touching alarms.
	 */
	public void cancelSettings(View v) {
		finish();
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
	public static AdView getFbBanner(SetReminderActivity activity) {
		return activity.fbBanner;
	}

	/**
	 * These static accessors take the activity as an argument and return its fields unchanged.
	 */
	public static ProgressDialog getLoadingDialog(SetReminderActivity activity) {
		return activity.loadingDialog;
	}

	public static h getInterstitialAd(SetReminderActivity activity) {
		return activity.interstitialAd;
	}

	public static InterstitialAd getFbInterstitialAd(SetReminderActivity activity) {
		return activity.fbInterstitialAd;
	}

}
