/*
 * Drives the Calendar screen from the main menu, with one workout date stored beforehand, and
 * reads the month grid through its adapter: which date sits in each cell, and each cell's
 * background, icon and title after months turn. Every click drains the main looper, so the grid
 * read afterwards is the redrawn one.
 */
package com.alranor.a10x10squatsdaily;

import static com.alranor.a10x10squatsdaily.MainMenuTest.main;
import static com.alranor.a10x10squatsdaily.MainMenuTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.database.DateDbAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	static CalendarView calendar(String workoutDay) {
		MainActivity m = main();
		DateDbAdapter db = new DateDbAdapter(m).open();
		db.insertDate(workoutDay);
		db.helper.close();
		return open(m, "Calendar", CalendarView.class);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String title(CalendarView c) {
		return ((TextView) c.findViewById(R.id.title)).getText().toString();
	}

	/**
	 * A linear search by date string; the date must be on the grid, since i has no upper bound.
	 */
	static int at(GridView grid, String date) {
		int i = 0;
		while (!grid.getAdapter().getItem(i).equals(date)) {
			i++;
		}
		return i;
	}

	static View cell(GridView grid, int i, int background) {
		View cell = grid.getAdapter().getView(i, null, grid);
		assertEquals(background, shadowOf(cell.getBackground()).getCreatedFromResId());
		return cell;
	}

	static void click(CalendarView c, int id) {
		c.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// This month's grid, today's workout highlighted and marked, next and previous month.
	@Test
	public void calendarShowsMonthAndTurns() {
		Calendar now = Calendar.getInstance();
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US), month = new SimpleDateFormat("MMMM yyyy", Locale.US);
		String today = day.format(now.getTime());
		CalendarView c = calendar(today);
		GridView grid = c.findViewById(R.id.gridview);
		int t = at(grid, today);
		View cell = cell(grid, t, R.drawable.calendar_cell_green2);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.date_icon).getVisibility());
		assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), text(cell, R.id.date));
		// The same weekday one week on, wrapping to the top row when today is in the last row;
		// that day has no workout, so it is dark and has no icon.
		cell = cell(grid, (t + 7) % grid.getAdapter().getCount(), R.drawable.calendar_cell_dark);
		assertEquals(View.INVISIBLE, cell.findViewById(R.id.date_icon).getVisibility());
		// Turns add up: 0 checks this month, 1 the next, and -2 goes back to the month before this
		// one.
		for (int turn : new int[] { 0, 1, -2 }) {
			for (int i = 0; i < Math.abs(turn); i++) {
				click(c, turn > 0 ? R.id.next : R.id.previous);
			}
			now.add(Calendar.MONTH, turn);
			now.set(Calendar.DAY_OF_MONTH, 1);
			assertEquals(month.format(now.getTime()), title(c));
			// The grid starts on Sunday, so the 1st sits at index DAY_OF_WEEK - 1; 1 January 2025,
			// a Wednesday, is at 3.
			assertEquals(day.format(now.getTime()), grid.getAdapter().getItem(now.get(Calendar.DAY_OF_WEEK) - 1));
			assertEquals(0, grid.getAdapter().getCount() % 7);
		}
	}

	// The year turns both ways; the grid opens with the previous month's greyed tail; workout days stay highlighted.
	@Test
	public void monthTurnsAcrossTheYear() {
		CalendarView c = calendar("2024-12-25");
		GridView grid = c.findViewById(R.id.gridview);
		// Moves the screen's own calendar to January 2025, so one Previous lands on December 2024
		// whatever today is.
		c.calendar.set(2025, Calendar.JANUARY, 1);
		click(c, R.id.previous);
		assertEquals("December 2024", title(c));
		// December 2024 starts on a Sunday, so it has no tail; its 31 days plus 4 January days
		// fill five rows of 7.
		assertEquals(35, grid.getAdapter().getCount());
		assertEquals("2024-12-01", grid.getAdapter().getItem(0));
		assertEquals("2025-01-04", grid.getAdapter().getItem(34));
		// Index 24 is 25 December, counting the 1st as index 0.
		cell(grid, 24, R.drawable.calendar_cell_green2);
		click(c, R.id.next);
		assertEquals("January 2025", title(c));
		assertEquals("2024-12-29", grid.getAdapter().getItem(0));
		TextView tail = cell(grid, 0, R.drawable.calendar_cell_dark).findViewById(R.id.date);
		TextView first = cell(grid, 3, R.drawable.calendar_cell_dark).findViewById(R.id.date);
		assertEquals("1", first.getText().toString());
		assertEquals(Color.GRAY, tail.getCurrentTextColor());
		assertEquals(Color.WHITE, first.getCurrentTextColor());
	}
}
