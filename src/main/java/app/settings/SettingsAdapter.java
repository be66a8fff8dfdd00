/*
 * Backs the settings list: each row shows titles[i] with icons[i]. A click on a row goes through
 * ItemClickListener to handleClick and then to openItem, which acts on that row's position. The
 * row count comes from titles, so icons needs at least as many entries.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alranor.a10x10squatsdaily.ChangeRestTimeActivity;
import com.alranor.a10x10squatsdaily.R;
import com.alranor.a10x10squatsdaily.SetReminderActivity;
import com.alranor.a10x10squatsdaily.SettingsActivity;

public class SettingsAdapter extends BaseAdapter
{
    public int[] icons;
    public String[] titles;
    public Context context;
    /**
     * Static, so every instance shares it and each constructor call replaces it; getView uses
     * whichever inflater was set last.
     */
    public static LayoutInflater inflater;

    public SettingsAdapter (SettingsActivity activity, String[] titles, int[] icons)
    {
        this.titles = titles;
        this.context = activity;
        this.icons = icons;
        inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Forwards a click on a list row to the given adapter.
     *
     * @param anAdapter adapter that owns the clicked row
     * @param position  position of the clicked row
     */
    public static void handleClick(SettingsAdapter anAdapter, int position)
    {
        anAdapter.openItem(position);
    }

    /**
     * Define what happens when list item is clicked
     *
     * @param position  position of the list item for event
     */
    public final void openItem (int position)
    {
        // Positions map to rows by order: 0 opens the rest-time screen, 1 opens the reminder
        // screen and 2 asks the settings activity to rate the app; any other position does
        // nothing.
        switch (position)
        {
            case 0:

                context.startActivity(new Intent(context, ChangeRestTimeActivity.class));

                break;
            case 1:

                context.startActivity(new Intent(context, SetReminderActivity.class));

                break;
            case 2:

                // The cast holds because the constructor accepts only a SettingsActivity as its
                // context.
                SettingsActivity settingsActivity = (SettingsActivity)this.context;
                settingsActivity.rateApp();

                break;

        }
    }

    @Override
    public int getCount ()
    {
        return this.titles.length;
    }

    @Override
    public Object getItem (int position)
    {
        // The item is the position itself, so callers get an Integer rather than a title.
        return position;
    }

    @Override
    public long getItemId (int position)
    {
        return position;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent)
    {
        // Inflates a fresh row on every call instead of reusing convertView.
        View vi = inflater.inflate (R.layout.settings_list, null);
        ImageView icon = (ImageView) vi.findViewById (R.id.list_image);

        TextView title = vi.findViewById (R.id.txtRestTime);

        title.setText (this.titles[position]);

        icon.setImageResource (icons[position]);

        // A listener on the whole row, carrying its position, is how clicks reach openItem.
        vi.setOnClickListener (new ItemClickListener(this ,position)); //setOnClickListener needed

        return vi;
    }
}
