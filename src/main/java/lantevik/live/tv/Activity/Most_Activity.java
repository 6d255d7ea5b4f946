/*
 * Shows one "most_viewed" list in a grid under a "Top 10" title. onCreate sets up the grid and,
 * when the package id matches the stored key, calls loadMostViewed once; its result is appended to
 * items, and refreshList attaches an adapter. Scrolling to the end never starts another request:
 * both branches of the scroll listener end by asking the adapter to show its no-more state.
 */
package lantevik.live.tv.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.officeit.indo.R;

import java.util.ArrayList;

import lantevik.live.tv.adapter.VideoAdapter;
import lantevik.live.tv.scroll.EndlessScrollListener;
import lantevik.live.tv.item.VideoItem;
import lantevik.live.tv.loader.PageLoader;
import lantevik.live.tv.helper.AppHelper;
import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.interfaces.AdapterListener;
import lantevik.live.tv.interfaces.PageListener;

public class Most_Activity extends AppCompatActivity {

    FrameLayout loadingView;
    RecyclerView recyclerView;
    VideoAdapter adapter;
    ArrayList<VideoItem> items;
    AppHelper helper;
    GridLayoutManager layoutManager;
    PageLoader loader;
    /**
     * reload is only ever set to false in this class, so each refreshList call builds a new
     * adapter.
     */
    Boolean reload = false, noMoreData = false;

    /**
     * Sends a single request for page 0; there is no page counter, so the whole list comes from
     * this one call.
     */
    private void loadMostViewed() {
        PageListener pageListener = new PageListener() {
            @Override
            public void onStart() {
                // The loading view is shown only while nothing has been loaded yet.
                if (items.size() == 0) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoaded(String success, ArrayList<VideoItem> videos) {
                // If the only response is empty, no adapter exists yet, so showNoMore throws
                // and the catch hides the full-screen loading view.
                if (videos.size() == 0) {
                    noMoreData = true;
                    try {
                        adapter.showNoMore();
                    } catch (Exception e) {
                        loadingView.setVisibility(View.INVISIBLE);
                        e.printStackTrace();
                    }
                } else {
                    // A non-empty result is appended, the loading view is hidden, and the grid is
                    // rebuilt through refreshList.
                    items.addAll(videos);
                    loadingView.setVisibility(View.INVISIBLE);
                    refreshList();
                }
            }
        };
        // A "most_viewed" request with page 0, every other string argument empty and the last
        // argument null.
        loader = new PageLoader(pageListener,helper.buildRequest(
                "most_viewed",
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",null));
        loader.execute();
    }

    /**
     * Because reload stays false here, this always creates a VideoAdapter over items and sets it
     * on the RecyclerView, replacing any earlier adapter.
     */
    public void refreshList() {
        if (!reload) {
            adapter = new VideoAdapter(Most_Activity.this, items, new AdapterListener() {
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(AppConfig.darkTheme ? R.style.AppTheme2 : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Reuses the category layout, which must provide the toolbar, load_video, tv and adView
        // ids looked up below.
        setContentView(R.layout.activity_category);
        helper = new AppHelper(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Top 10");
        // Shows the up arrow; the click listener below finishes this activity, returning to the
        // screen that opened it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        items = new ArrayList<>();
        loadingView = findViewById(R.id.load_video);
        recyclerView = findViewById(R.id.tv);
        recyclerView.setHasFixedSize(true);
        switch (AppConfig.layoutType){
            case 0: layoutManager = new GridLayoutManager(Most_Activity.this, 2);
                break;
            case 1: layoutManager = new GridLayoutManager(Most_Activity.this, 3);
                break;
            case 2: layoutManager = new GridLayoutManager(Most_Activity.this, 4);
                break;
            default: layoutManager = new GridLayoutManager(Most_Activity.this, 3);
        }
        // the progress item takes the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return (adapter.isProgressItem(i) ? layoutManager.getSpanCount(): 1);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount) {
                // Even while more data is expected, the posted task only calls showNoMore. Before
                // the first result has arrived, adapter is null, so the call throws and the catch
                // hides the loading view.
                if (!noMoreData){
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            reload = false;
                            try {
                                adapter.showNoMore();
                            } catch (Exception e) {
                                loadingView.setVisibility(View.INVISIBLE);
                                e.printStackTrace();
                            }
                        }
                    }, 0);
                } else {
                    adapter.showNoMore();
                }
            }
        });
        // When the key does not match, an interstitial is requested and nothing is loaded.
        if (AppConfig.packageId.equals(AppConfig.prefs.getKey())){
            loadMostViewed();
        } else {
            helper.loadInterstitial();
        }
        LinearLayout adView = findViewById(R.id.adView);
        // The banner is requested whether or not the key matched.
        helper.loadBanner(adView);
    }
}
