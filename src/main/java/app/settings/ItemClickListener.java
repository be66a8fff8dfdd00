package app.settings;

import android.view.View;

/**
 * A click listener for list items (used for entire list-rows)
 */

public class ItemClickListener implements View.OnClickListener
{
    /**
     * Keeps the adapter and row position so that a click on the whole row opens that row's
     * setting.
     */
    public final SettingsAdapter adapter;
    public final int position;

    public ItemClickListener (SettingsAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick (View view)
    {
        SettingsAdapter.handleClick (this.adapter, position);
    }
}
