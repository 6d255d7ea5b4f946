/*
 * Lists the stored favourites with VideoAdapter's cells and taps. Clearing more in the constructor
 * makes getItemCount equal the list size from the start.
 */
package lantevik.live.tv.adapter;

import android.content.Context;

import java.util.ArrayList;

import lantevik.live.tv.item.VideoItem;

/**
 * The stored favourites: a cell each, all at once, so no progress cell.
 */
public class FavouriteAdapter extends VideoAdapter {

    public FavouriteAdapter(Context context, ArrayList<VideoItem> favourites) {
        super(context, favourites, null);
        more = false;
    }
}
