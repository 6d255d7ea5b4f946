/*
 * Robolectric tests of the list screens and adapters. The three paged screens start with no
 * adapter and send nothing, favourites come straight from DatabaseHelper, and the adapters'
 * progress cell and taps are checked directly. The intent started by a tapped cell is read back
 * with shadowOf and HomeTest.classOf.
 */
package lantevik.live.tv.Activity;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import lantevik.live.tv.ApiTestBase;
import lantevik.live.tv.YoutubeActivity;
import lantevik.live.tv.adapter.CategoryAdapter;
import lantevik.live.tv.adapter.FavouriteAdapter;
import lantevik.live.tv.adapter.VideoAdapter;
import lantevik.live.tv.database.DatabaseHelper;
import lantevik.live.tv.helper.AppHelper;
import lantevik.live.tv.item.CategoryItem;
import lantevik.live.tv.item.VideoItem;

import static lantevik.live.tv.Activity.HomeTest.classOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends ApiTestBase {

    /**
     * Builds a channel whose video id is "vid" followed by its id, so the intent extras can be
     * predicted.
     */
    private static VideoItem channel(String id, String name) {
        return new VideoItem(id, name, "vid" + id, "images/" + id + ".png", "youtube", "100");
    }

    /**
     * Shared checks: the screen's title, no adapter after a short wait, an interstitial requested,
     * and no request at the test server.
     */
    private void assertClosed(AppCompatActivity screen, String title, RecyclerView list, AppHelper helper) throws Exception {
        assertEquals(title, screen.getTitle().toString());
        Thread.sleep(200);
        await(() -> true);
        assertNull(list.getAdapter());
        assertNotNull(helper.interstitialAd);
        assertEquals(0, server.requests.get());
    }

    @Test
    public void listScreensStayEmptyBehindTheLicenceCheck() throws Exception {
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        assertClosed(categories, "Category", categories.recyclerView, categories.adHelper);
        Most_Activity top = Robolectric.buildActivity(Most_Activity.class).setup().get();
        assertClosed(top, "Top 10", top.recyclerView, top.helper);
        // Category_tv_Activity takes its title from the "name" extra, the same extra
        // CategoryAdapter sends.
        Intent intent = new Intent().putExtra("name", "Sports").putExtra("cid", "2");
        Category_tv_Activity channels = Robolectric.buildActivity(Category_tv_Activity.class, intent).setup().get();
        assertClosed(channels, "Sports", channels.recyclerView, channels.adHelper);
    }

    @Test
    public void favouritesListStoredItemsAndATapOpensThePlayer() {
        // The activity is only built, not set up, so that it can serve as the Context for the
        // database.
        DatabaseHelper db = new DatabaseHelper(Robolectric.buildActivity(Favourite_Activity.class).get());
        // Both ids are new, so each toggle adds an item rather than removing one.
        db.toggleFavourite(channel("4", "Football Live"));
        db.toggleFavourite(channel("9", "Rock Arena"));
        Favourite_Activity favourites = Robolectric.buildActivity(Favourite_Activity.class).setup().get();
        // Lets the screen's posted work finish, so the list is laid out before its holders are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Favourite", favourites.getTitle().toString());
        assertEquals(2, favourites.recyclerView.getAdapter().getItemCount());
        // Position 1 is the second favourite added, channel 9, because the table is read in rowid
        // order.
        favourites.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = shadowOf(favourites).getNextStartedActivity();
        assertEquals(YoutubeActivity.class, classOf(player));
        assertEquals("vid9", player.getStringExtra("url"));
        assertEquals("9", player.getStringExtra("Tv_id"));
    }

    @Test
    public void pagedAdaptersEndWithAProgressCellUntilNoMoreComes() {
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        VideoAdapter videos = new VideoAdapter(screen, new ArrayList<>(Arrays.asList(channel("1", "A"), channel("2", "B"))), null);
        // Two channels plus the progress cell.
        assertEquals(3, videos.getItemCount());
        assertTrue(videos.isProgressItem(2));
        assertFalse(videos.isProgressItem(1));
        videos.showNoMore();
        assertEquals(2, videos.getItemCount());
        assertFalse(videos.isProgressItem(2));
        // FavouriteAdapter starts with no progress cell, so index 1, just past its one item, is
        // not a progress cell.
        assertFalse(new FavouriteAdapter(screen, new ArrayList<>(Arrays.asList(channel("1", "A")))).isProgressItem(1));

        CategoryAdapter categories = new CategoryAdapter(screen,
                new ArrayList<>(Arrays.asList(new CategoryItem("2", "Sports", ""))), null);
        // A category adapter starts with more set to true, so the slot after its one item is the
        // progress cell.
        assertTrue(categories.isProgressItem(1));
        // at the end of the last page the screen's scroll listener removes the progress cell
        screen.noMoreData = true;
        screen.adapter = categories;
        screen.recyclerView.setAdapter(categories);
        shadowOf(Looper.getMainLooper()).idle();
        // requestLayout followed by a second idle makes the cells exist, so position 0 has a
        // holder to click.
        screen.recyclerView.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Category_tv_Activity.class, classOf(opened));
        assertEquals("Sports", opened.getStringExtra("name"));
        assertEquals("2", opened.getStringExtra("cid"));
        // A count of one, not two, shows that showNoMore ran while the list was on screen.
        assertEquals(1, categories.getItemCount());
    }
}
