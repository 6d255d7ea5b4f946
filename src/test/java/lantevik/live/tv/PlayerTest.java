package lantevik.live.tv;

import android.content.Intent;
import android.widget.TextView;

import com.officeit.indo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.database.DatabaseHelper;
import lantevik.live.tv.item.VideoItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PlayerTest extends ApiTestBase {

    @Test
    public void playerPlaysLoadsTheChannelAndTogglesTheFavourite() throws Exception {
        Intent intent = new Intent().putExtra("url", "vid00000004").putExtra("Tv_id", "4");
        YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get();
        assertEquals("Playing vid00000004", player.playerView.getText().toString());
        // The title only appears once the asynchronous "tv" reply has been handled on the main
        // looper.
        await(() -> "Football Live".equals(player.titleView.getText().toString()));
        // 2250000 views, and this request counted one more
        assertEquals("2.3M views", player.viewsView.getText().toString());

        DatabaseHelper db = new DatabaseHelper(player);
        // Each click toggles the favourite: the first adds it and shows the add toast, the second
        // removes it and shows the remove toast.
        player.findViewById(R.id.imageView_fav_home).performClick();
        assertEquals(player.getString(R.string.add_to_fav), ShadowToast.getTextOfLatestToast());
        assertTrue(db.isFavourite("4"));
        player.findViewById(R.id.imageView_fav_home).performClick();
        assertEquals(player.getString(R.string.remove_from_fav), ShadowToast.getTextOfLatestToast());
        assertFalse(db.isFavourite("4"));
    }

    @Test
    public void favouriteIsLeftAloneUntilTheChannelLoads() throws Exception {
        // tvList is shared static state. It is filled with a different channel so the test can
        // show that a click before the channel loads does not favourite whatever the list holds.
        AppConfig.tvList.clear();
        AppConfig.tvList.add(new VideoItem("1", "Other screen", "vid", "img", "youtube", "5"));
        Intent intent = new Intent().putExtra("url", "vid").putExtra("Tv_id", "999");
        YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get();
        await(() -> server.requests.get() > 0);
        player.findViewById(R.id.imageView_fav_home).performClick();
        assertFalse(new DatabaseHelper(player).isFavourite("1"));
    }

    @Test
    public void formatCountShortensLargeCounts() {
        // Built directly with new, as formatCount needs no lifecycle. Counts under 1000 stay as
        // they are; larger ones keep one decimal, as 1234 becomes "1.2k" and 1234567 becomes
        // "1.2M".
        YoutubeActivity player = new YoutubeActivity();
        assertEquals("999", player.formatCount(999));
        assertEquals("0", player.formatCount(0));
        assertEquals("1.2k", player.formatCount(1234));
        assertEquals("1.2M", player.formatCount(1234567));
    }
}
