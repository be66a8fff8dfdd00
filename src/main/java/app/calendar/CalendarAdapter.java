/*
 * Builds a month grid of "yyyy-MM-dd" strings and draws each one as a calendar cell for an adapter
 * view. The constructor moves the given calendar to the 1st of its month and then calls
 * refreshDates. refreshDates fills the static dates list with whole weeks, starting on the
 * trailing days of the previous month. getView reads each string back to choose the cell's text
 * colour, highlight background and today marker.
 */
package app.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.helpers.TextHelper;

import com.alranor.a10x10squatsdaily.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends BaseAdapter {
    /**
     * getView splits on "-" and takes index 2 as the day, and highlightedDates entries are matched
     * against strings in exactly this format.
     */
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public int firstWeekday;
    public int daysInMonth;
    /**
     * Static, so every adapter instance shares one list; each constructor replaces it and each
     * refreshDates clears it.
     */
    public static List<String> dates;
    public Calendar calendar;
    public GregorianCalendar cellCalendar;
    public int leadingDays;
    public int cellCount;
    public GregorianCalendar monthCalendar;
    public GregorianCalendar todayCalendar;
    public ArrayList<String> highlightedDates = new ArrayList<>();
    public Context context;
    public int weekCount;
    public String currentDateString;
    public String todayDateString;

    public void refreshDates() {
        // This clears the same list object handed to setHighlightedDates, so the caller's list is
        // emptied too.
        highlightedDates.clear();
        dates.clear();
        Locale.setDefault(Locale.US);
        monthCalendar = (GregorianCalendar) calendar.clone();
        // DAY_OF_WEEK of the 1st, from 1 for Sunday to 7 for Saturday; the 1st is placed at grid
        // position firstWeekday - 1.
        firstWeekday = calendar.get(Calendar.DAY_OF_WEEK);
        weekCount = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
        cellCount = weekCount * 7;
        // January needs its own branch, because its previous month is December of the prior year,
        // set here with day 1.
        if (calendar.get(Calendar.MONTH) == calendar.getActualMinimum(Calendar.MONTH)) {
            monthCalendar.set(calendar.get(Calendar.YEAR) - 1, calendar.getActualMaximum(Calendar.MONTH), 1);
        } else {
            monthCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        }
        daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The grid starts with the trailing days of the previous month before the first weekday
        leadingDays = daysInMonth - (firstWeekday - 1);
        cellCalendar = (GregorianCalendar) monthCalendar.clone();
        // Example: the 1st falls on a Wednesday (4) after a 30-day month, so leadingDays is 27 and
        // the grid opens with 28, 29, 30, putting the 1st at position 3. If the 1st is a Sunday,
        // this sets day daysInMonth + 1, which the lenient calendar rolls over to the 1st of the
        // current month.
        cellCalendar.set(Calendar.DAY_OF_MONTH, leadingDays + 1);
        for (int i = 0; i < cellCount; i++) {
            // The cell is formatted before the add, so the first cell is the start day itself.
            currentDateString = dateFormat.format(cellCalendar.getTime());
            cellCalendar.add(Calendar.DAY_OF_MONTH, 1);
            dates.add(currentDateString);
        }
    }

    public CalendarAdapter(Context context, GregorianCalendar calendar) {
        dates = new ArrayList<>();
        Locale.setDefault(Locale.US);
        this.calendar = calendar;
        todayCalendar = (GregorianCalendar) calendar.clone();
        this.context = context;
        this.calendar.set(Calendar.DAY_OF_MONTH, 1);
        refreshDates();
    }

    /**
     * Entries one character long get a leading "0" written in place into the passed list, and that
     * same list object is then kept.
     */
    public void setHighlightedDates(ArrayList<String> highlightedDates) {
        for (int i = 0; i != highlightedDates.size(); i++) {
            if (highlightedDates.get(i).length() == 1) {
                highlightedDates.set(i, TextHelper.newBuilder("0").append(highlightedDates.get(i)).toString());
            }
        }
        this.highlightedDates = highlightedDates;
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.calendar_item, null);
        }
        TextView dateText = (TextView) convertView.findViewById(R.id.date);
        // Takes the day field and strips its leading zeros, so "07" becomes "7".
        String dayNumber = dates.get(position).split("-")[2].replaceFirst("^0*", "");
        // Days of the previous or next month are greyed out
        if ((Integer.parseInt(dayNumber) <= 1 || position >= firstWeekday) && (Integer.parseInt(dayNumber) >= 7 || position <= 28)) {
            dateText.setTextColor(Color.WHITE);
        } else {
            // A cell is grey when its day is above 1 but its position is below firstWeekday
            // (leading days), or when its day is below 7 and its position is past 28 (trailing
            // days). For example, with firstWeekday 4, position 0 holding day 28 is grey.
            dateText.setTextColor(Color.GRAY);
            dateText.setClickable(false);
            dateText.setFocusable(false);
        }
        dateText.setText(dayNumber);
        String dateKey = dates.get(position);
        if (dateKey.length() == 1) {
            dateKey = "0" + dateKey;
        }
        String monthNumber = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (monthNumber.length() == 1) {
            monthNumber = "0" + monthNumber;
        }
        // The test compares the full date string, so highlighted entries must use the same
        // yyyy-MM-dd form.
        if (dateKey.length() <= 0 || highlightedDates == null || !highlightedDates.contains(dateKey)) {
            convertView.setBackgroundResource(R.drawable.calendar_cell_dark);
        } else {
            convertView.setBackgroundResource(R.drawable.calendar_cell_green2);
        }
        ImageView markerImage = (ImageView) convertView.findViewById(R.id.date_icon);
        // "Today" is whatever date the constructor's calendar held before it was moved to the 1st.
        todayDateString = dateFormat.format(todayCalendar.getTime());
        if (dates.get(position).equals(todayDateString)) {
            markerImage.setVisibility(View.VISIBLE);
        } else {
            markerImage.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
