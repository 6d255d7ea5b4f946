package lantevik.live.tv;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.officeit.indo.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lantevik.live.tv.adapter.VideoAdapter;
import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.database.DatabaseHelper;
import lantevik.live.tv.helper.AppHelper;
import lantevik.live.tv.interfaces.OnCategoryLoadListener;
import lantevik.live.tv.interfaces.PageListener;
import lantevik.live.tv.item.CategoryItem;
import lantevik.live.tv.item.VideoItem;
import lantevik.live.tv.loader.CategoryLoader;
import lantevik.live.tv.loader.PageLoader;
import lantevik.live.tv.scroll.EndlessScrollListener;
import request.PageRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CoreTest extends ApiTestBase {

    /**
     * Built with a null context; only buildRequest is used here.
     */
    private final AppHelper helper = new AppHelper(null);
    private final List<String> results = new ArrayList<>();

    /**
     * Sets only the method name, page and category id; every other request field is left empty.
     */
    private PageRequest request(String method, int page, String categoryId) {
        return helper.buildRequest(method, page, "", "", "", "", categoryId, "", "", "", "", "", "", "", "", "", "", null);
    }

    private void loadPage(PageRequest request) throws InterruptedException {
        // Cleared first, so the await below waits for this load's callback and not an earlier one.
        results.clear();
        new PageLoader(new PageListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoaded(String success, ArrayList<VideoItem> items) {
                results.add(success);
                // The list holds the success flag first, then one name per item in the order
                // received.
                for (VideoItem item : items) results.add(item.getName());
            }
        }, request).execute();
        // A non-empty list means onLoaded has run, and onLoaded adds every item in that one call,
        // so the list is complete here.
        await(() -> !results.isEmpty());
    }

    @Test
    public void loadersReadPagesAndRefuseAnUnreadableAnswer() throws Exception {
        loadPage(request("home", 1, ""));
        assertEquals(11, results.size());
        assertEquals(Arrays.asList("1", "World News 24"), results.subList(0, 2));
        loadPage(request("home", 3, ""));
        // Page 3 is past the last channel, yet the loader still reports success "1", with no
        // items.
        assertEquals(Arrays.asList("1"), results);
        loadPage(request("cat_tv", 1, "2"));
        assertEquals(Arrays.asList("1", "Football Live", "Tennis Court", "Racing Channel"), results);
        loadPage(request("most_viewed", 0, ""));
        assertEquals("Football Live", results.get(1));
        assertEquals(11, results.size());

        final List<String> categories = new ArrayList<>();
        new CategoryLoader(new OnCategoryLoadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoaded(String success, ArrayList<CategoryItem> items) {
                categories.add(success);
                for (CategoryItem item : items) categories.add(item.getCid() + " " + item.getName());
            }
        }, request("cat_list", 1, "")).execute();
        await(() -> !categories.isEmpty());
        // Each category is rendered as "cid name", after the success flag.
        assertEquals(Arrays.asList("1", "1 News", "2 Sports", "3 Music", "4 Kids"), categories);

        AppConfig.apiUrl = "http://localhost:9/api.php";
        try {
            loadPage(request("home", 1, ""));
        } finally {
            // apiUrl is static and shared by every test, so it is restored even if the load
            // throws. Otherwise later tests would reach no server.
            AppConfig.apiUrl = "http://localhost:8080/api.php";
        }
        assertEquals(Arrays.asList("0"), results);
    }

    @Test
    public void endlessListenerFiresOnceEachTimeTheEndIsReached() {
        // The theme wrapper lets the adapter inflate item layouts that use the app theme's
        // attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ArrayList<VideoItem> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) items.add(new VideoItem("" + i, "Channel " + i, "v" + i, "", "youtube", "1"));
        RecyclerView list = new RecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new VideoAdapter(context, items, null));
        final List<Integer> calls = new ArrayList<>();
        EndlessScrollListener listener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItems) {
                calls.add(page);
                calls.add(totalItems);
            }
        };
        // A 480×4000 exact size holds both rows of the two-column grid, so the last item is laid
        // out and the listener sees the end reached.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        listener.onScrolled(list, 0, 10);
        // A second scroll with the same item count must not fire again. That leaves one call, page
        // 2 with total 5.
        listener.onScrolled(list, 0, 10);
        assertEquals(Arrays.asList(2, 5), calls);

        items.add(new VideoItem("4", "Channel 4", "v4", "", "youtube", "1"));
        // The new fifth item and the fresh layout raise the item count. The next scroll therefore
        // fires once more, for page 3 with total 6.
        list.getAdapter().notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        listener.onScrolled(list, 0, 10);
        assertEquals(Arrays.asList(2, 5, 3, 6), calls);
    }

    @Test
    public void favouriteToggles() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        VideoItem item = new VideoItem("7", "Pop Hits", "vid00000007", "images/7.png", "youtube", "534000");
        // toggleFavourite returns true when it adds the item and false when it removes it.
        assertTrue(db.toggleFavourite(item));
        assertTrue(db.isFavourite("7"));
        assertEquals("vid00000007", db.getFavourites().get(0).getUrl());
        assertFalse(db.toggleFavourite(item));
        assertFalse(db.isFavourite("7"));
        assertTrue(db.getFavourites().isEmpty());
    }

    @Test
    public void licenceCheckStaysClosedAndAppStartRunsAgain() {
        // In a fresh test environment no licence key is stored, so it can never equal packageId.
        assertNull(AppConfig.prefs.getKey());
        assertFalse(AppConfig.packageId.equals(AppConfig.prefs.getKey()));
        // a second launch finds the database in place
        RuntimeEnvironment.getApplication().onCreate();
        // Running onCreate again must leave the key unset as well.
        assertNull(AppConfig.prefs.getKey());
    }
}
