/*
 * Lists the videos of one category. The category's title and id come from the "name" and "cid"
 * extras of the launching intent. The grid's column count follows AppConfig.layoutType. loadTvs
 * sends a "cat_tv" request with that id and the current page through a PageLoader. Each non-empty
 * page is appended, page is incremented and the adapter is refreshed, while an empty page sets
 * noMoreData. Scrolling near the end asks for the next page until noMoreData is set. The initial
 * load runs only when the stored key equals the package id; otherwise an interstitial is loaded,
 * and a banner is loaded in both cases.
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
import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.helper.AppHelper;
import lantevik.live.tv.interfaces.AdapterListener;
import lantevik.live.tv.interfaces.PageListener;
import lantevik.live.tv.item.VideoItem;
import lantevik.live.tv.loader.PageLoader;
import lantevik.live.tv.scroll.EndlessScrollListener;

public class Category_tv_Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<VideoItem> tvList;
    VideoAdapter adapter;
    GridLayoutManager layoutManager;
    /**
     * loading turns true with the first scroll-triggered load and decides whether refreshAdapter
     * creates or only notifies the adapter.
     */
    Boolean loading = false, noMoreData = false;
    int page = 1;
    FrameLayout loadingLayout;
    AppHelper adHelper;
    PageLoader tvLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(AppConfig.darkTheme ? R.style.AppTheme2 : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        adHelper = new AppHelper(this);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The launching intent must carry extras; getExtras returns null without them and this
        // line would throw.
        setTitle(getIntent().getExtras().getString("name"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvList = new ArrayList<>();
        loadingLayout = findViewById(R.id.load_video);
        recyclerView =  findViewById(R.id.tv);
        recyclerView.setHasFixedSize(true);

        // layoutType 0 gives 2 columns, 2 gives 4, and 1 or any other value gives 3.
        switch (AppConfig.layoutType){
            case 0:
                layoutManager = new GridLayoutManager(this, 2);
                break;
            case 2:
                layoutManager = new GridLayoutManager(this, 4);
                break;
            case 1:
            default:
                layoutManager = new GridLayoutManager(this, 3);
                break;
        }

        // The progress item takes the whole row and every other item one span. This reads
        // adapter, which is only created by the first load.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example with layoutType 2: a progress item returns 4 and fills its row, while
                // each video returns 1, so four videos share a row.
                return adapter.isProgressItem(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItems) {
                // The page argument from the scroll listener is ignored; the page field tracks
                // what to request next.
                if (!noMoreData) {
                    // Posting with no delay moves the load out of the scroll callback to a later
                    // main-looper message.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Marking the load as a continuation makes refreshAdapter keep the
                            // current adapter and scroll position.
                            loading = true;
                            loadTvs();
                        }
                    }, 0);
                } else {
                    adapter.showNoMore();
                }
            }
        });

        if(AppConfig.packageId.equals(AppConfig.prefs.getKey())){
            loadTvs();
        } else {
            adHelper.loadInterstitial();
        }

        LinearLayout adView = findViewById(R.id.adView);
        adHelper.loadBanner(adView);

    }

    private void loadTvs() {
        // The category id is read from the intent again on every page load, so every page request
        // uses the same category.
        String cid = getIntent().getExtras().getString("cid");
        tvLoader = new PageLoader(new PageListener() {
            @Override
            public void onStart() {
                // The full-screen loading view appears only while nothing has been shown yet.
                if (tvList.size() == 0) {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onLoaded(String success, ArrayList<VideoItem> tv_items) {
                if(tv_items.size() == 0) {
                    noMoreData = true;
                    try {
                        // If the first page is already empty, the adapter is still null; the
                        // resulting exception is caught and only the loading view is hidden.
                        adapter.showNoMore();
                    } catch (Exception e) {
                        loadingLayout.setVisibility(View.INVISIBLE);
                        e.printStackTrace();
                    }
                } else {
                    // page advances only when items arrived, so an empty reply never skips a page
                    // number.
                    page++;
                    tvList.addAll(tv_items);
                    loadingLayout.setVisibility(View.INVISIBLE);
                    refreshAdapter();
                }
            }
        }, adHelper.buildRequest("cat_tv", page, "", "", "", "", cid, "", "", "", "", "", "", "", "", "", "", null));
        // Loading is asynchronous, and results come back through the listener above.
        tvLoader.execute();
    }

    public void refreshAdapter() {
        if (!loading) {
            // Created once, on the first successful load, around the same tvList that later pages
            // extend.
            adapter = new VideoAdapter(this, tvList, new AdapterListener() {});
            recyclerView.setAdapter(adapter);
        } else {
            // Continuation pages were appended to tvList, which this adapter already holds, so a
            // notify is enough.
            adapter.notifyDataSetChanged();
        }
    }

}
