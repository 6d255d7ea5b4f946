/*
 * Shows each channel's name in a PagedAdapter cell. A tap opens YoutubeActivity with the video id
 * as "url" and the channel id as "Tv_id".
 */
package lantevik.live.tv.adapter;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import lantevik.live.tv.YoutubeActivity;
import lantevik.live.tv.interfaces.AdapterListener;
import lantevik.live.tv.item.VideoItem;

/**
 * A cell per channel, then a progress cell while more pages may come. A tap opens the player.
 */
public class VideoAdapter extends PagedAdapter<VideoItem> {

    public VideoAdapter(Context context, ArrayList<VideoItem> items, AdapterListener listener) {
        super(context, items);
    }

    @Override
    String nameOf(VideoItem item) {
        return item.getName();
    }

    @Override
    Intent open(VideoItem item) {
        // For the channel with id 9, ScreensTest expects "vid9" and "9" in these extras.
        return new Intent(context, YoutubeActivity.class).putExtra("url", item.getUrl()).putExtra("Tv_id", item.getId());
    }
}
