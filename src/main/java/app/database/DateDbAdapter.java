/*
 * Stores exercise dates in a local SQLite database with one table, "dates", holding an
 * auto-increment id and a unique, non-null text date. A caller builds the adapter with a Context
 * and calls open() to create the helper and get a writable database. Only then may it call
 * insertDate or queryDates, since both use the database field that open() sets.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DateDbAdapter
{
    public SQLiteDatabase database;
    public DbHelper helper;

    public final Context context;

    public DateDbAdapter (Context cntxt)
    {
        this.context = cntxt;
    }

    /**
     * Returns the new row id, or -1 from SQLiteDatabase.insert when the row is rejected, for
     * example when the same date string is already stored, because the column is unique.
     */
    public long insertDate (String date)
    {
        //Create a new row of values to insert
        ContentValues vals = new ContentValues ();

        //Assign values for each row.

        vals.put ("date", date);

        //Insert the row.
        return this.database.insert ("dates", null, vals);
    }

    public Cursor queryDates ()
    {

        // Null selection, grouping and ordering return every row with both columns, in no
        // guaranteed order.
        return this.database.query ("dates", new String[]{"id", "date"}, null,
                null, null,
                null, null);
    }

    public DateDbAdapter open ()
    {
        this.helper = new DbHelper (this.context);
        this.database = this.helper.getWritableDatabase ();
        return this;
    }

    public static class DbHelper extends SQLiteOpenHelper
    {
        public DbHelper (Context context)
        {
            // Version 1; raising this number makes the platform call onUpgrade on databases
            // created with an older version.
            super (context, "ExerciseDateDB", null,
                    1);
        }

        @Override
        public void onCreate (SQLiteDatabase _db)
        {
            try
            {
                _db.execSQL ("create table dates (id integer primary key autoincrement, date text not null unique);");
            }
            catch (SQLException e)
            {
                e.printStackTrace ();
            }
        }

        @Override
        public void onUpgrade (SQLiteDatabase _db, int _oldVersion, int _newVersion)
        {
            Log.w ("DBAdapter", "Upgrading database from version " + _oldVersion +
                    " to " + _newVersion + ", which will destroy all old data");
            // The existing table and its rows are dropped before onCreate rebuilds an empty one.
            _db.execSQL ("DROP TABLE IF EXISTS dates");
            onCreate (_db);
        }
    }
}
