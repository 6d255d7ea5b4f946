/*
 * Keeps favourite channels in a SQLite table of six text columns keyed by id, and turns the rows
 * back into VideoItem objects in rowid order, so later additions come last. toggleFavourite checks
 * isFavourite first, so an id is never inserted twice and each call flips the stored state.
 */
package lantevik.live.tv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import lantevik.live.tv.item.VideoItem;

/**
 * The favourite channels, kept on the device.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "favourite.db", null, 1);
    }

    /** Also runs on an existing database: MyApplication calls it on every launch. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this statement from failing when the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS favourite (id TEXT PRIMARY KEY, name TEXT, url TEXT,"
                + " image TEXT, video_type TEXT, total_views TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<VideoItem> getFavourites() {
        ArrayList<VideoItem> favourites = new ArrayList<>();
        // Ordering by rowid gives the order in which items were added: adding 4 and then 9 puts 9
        // at position 1, as ScreensTest expects.
        try (Cursor c = getReadableDatabase().query("favourite", null, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                // Columns are read by index, so their order in the CREATE statement must match
                // VideoItem's constructor: id, name, url, image, video_type, total_views.
                favourites.add(new VideoItem(c.getString(0), c.getString(1), c.getString(2),
                        c.getString(3), c.getString(4), c.getString(5)));
            }
        }
        return favourites;
    }

    public boolean isFavourite(String id) {
        try (Cursor c = getReadableDatabase().query("favourite", null, "id = ?", new String[]{id}, null, null, null)) {
            return c.getCount() > 0;
        }
    }

    /** Adds the item when it isn't a favourite, else removes it. True when it is now a favourite. */
    public boolean toggleFavourite(VideoItem item) {
        if (isFavourite(item.getId())) {
            getWritableDatabase().delete("favourite", "id = ?", new String[]{item.getId()});
            // Returns before any values are built, so a removal never inserts the item again.
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("name", item.getName());
        values.put("url", item.getUrl());
        values.put("image", item.getImage());
        values.put("video_type", item.getVideoType());
        values.put("total_views", item.getTotalViews());
        getWritableDatabase().insert("favourite", null, values);
        return true;
    }
}
