/*
 * Shows a month grid in which days stored in the exercise-date database are highlighted, with
 * controls that step one month back or forward. The database is read on a main-thread Handler
 * after onCreate. Each month change edits calendar in place, then updateTitle refreshes the
 * adapter, reposts the loader and rewrites the 'MMMM yyyy' title.
 */
package com.alranor.a10x10squatsdaily;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.calendar.CalendarAdapter;
import app.database.DateDbAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarView extends Activity {

	public GregorianCalendar calendar;
	public CalendarAdapter adapter;
	public Handler handler;
	public ArrayList<String> dates;
	public DateDbAdapter database;
	public GregorianCalendar startCalendar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar);

		database = new DateDbAdapter(this);

		// Set locale to US
		Locale.setDefault(Locale.US);
		// Locale.setDefault above changes the default for the whole process, so this instance and
		// any later default-locale formatting in the app use US rules.
		calendar = (GregorianCalendar) GregorianCalendar.getInstance();
		startCalendar = (GregorianCalendar) calendar.clone();

		dates = new ArrayList<String>();
		// The adapter receives this same calendar object; the month buttons mutate it rather than
		// replacing it.
		adapter = new CalendarAdapter(this, calendar);

		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(adapter);

		handler = new Handler();
		// Handler() binds to this thread's looper, so dateLoader runs on the UI thread after
		// onCreate returns, once the grid has its adapter.
		handler.post(dateLoader);

		TextView title = (TextView) findViewById(R.id.title);
		title.setText(android.text.format.DateFormat.format("MMMM yyyy", calendar));

		RelativeLayout previous = (RelativeLayout) findViewById(R.id.previous);

		previous.setOnClickListener(new PreviousMonthListener());

		RelativeLayout next = (RelativeLayout) findViewById(R.id.next);

		next.setOnClickListener(new NextMonthListener());

	}

	public void showPreviousMonth() {
		// At January the year drops by one and the date moves to December, day 1, so January of
		// year Y becomes December of Y-1; any other month only loses one.
		if (calendar.get(GregorianCalendar.MONTH) == calendar.getActualMinimum(GregorianCalendar.MONTH)) {
			calendar.set((calendar.get(GregorianCalendar.YEAR) - 1), calendar.getActualMaximum(GregorianCalendar.MONTH), 1);
		} else {
			calendar.set(GregorianCalendar.MONTH, calendar.get(GregorianCalendar.MONTH) - 1);
		}
	}

	public void showNextMonth() {
		// December of year Y becomes January of Y+1, day 1; any other month gains one.
		if (calendar.get(GregorianCalendar.MONTH) == calendar.getActualMaximum(GregorianCalendar.MONTH)) {
			calendar.set((calendar.get(GregorianCalendar.YEAR) + 1), calendar.getActualMinimum(GregorianCalendar.MONTH), 1);
		} else {
			calendar.set(GregorianCalendar.MONTH, calendar.get(GregorianCalendar.MONTH) + 1);
		}
	}

	public void updateTitle() {
		TextView title = (TextView) findViewById(R.id.title);
		this.adapter.refreshDates();
		this.adapter.notifyDataSetChanged();
		// The loader is queued, not run, so the highlighted dates are set after refreshDates and
		// after this title change.
		this.handler.post(this.dateLoader);
		title.setText(android.text.format.DateFormat.format("MMMM yyyy", this.calendar));
	}

	public final ArrayList<String> getDates() {
		ArrayList<String> dates = new ArrayList<String>();
		database.open();
		Cursor cursor = database.queryDates();

		// An empty table makes moveToFirst return false and yields an empty list; column 1 of each
		// row holds the date string.
		if (cursor.moveToFirst()) {
			do {
				dates.add(cursor.getString(1));
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.helper.close();
		return dates;
	}

	class DateLoader implements Runnable {
		@Override
		public void run() {
			// Clearing first stops the shared list from collecting duplicates each time
			// updateTitle reposts the loader.
			dates.clear();
			ArrayList<String> newDates = getDates();
			for (int i = 0; i < newDates.size(); i++) {
				startCalendar.add(Calendar.DATE, 1);
				dates.add(newDates.get(i));
			}
			adapter.setHighlightedDates(dates);
			adapter.notifyDataSetChanged();
		}
	}

	class NextMonthListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			showNextMonth();
			updateTitle();

		}
	}

	class PreviousMonthListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			showPreviousMonth();
			updateTitle();

		}
	}

	/**
	 * Set during instance initialisation, before onCreate runs, so it is non-null when onCreate
	 * posts it.
	 */
	public Runnable dateLoader = new DateLoader();
}
