/*
 * Shows categories in a two-column grid that is filled page by page. loadCategories sends a
 * "cat_list" request for the current page through a CategoryLoader. Its listener shows the
 * full-screen loading view only while the list is empty, appends each non-empty page, advances
 * page and refreshes the adapter. An empty page sets noMoreData instead. The endless scroll
 * listener asks for more until noMoreData is set, and after that it asks the adapter to show its
 * end-of-list state. In onCreate the first load runs only when the stored key equals the package
 * id; otherwise an interstitial is loaded.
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

import lantevik.live.tv.adapter.CategoryAdapter;
import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.helper.AppHelper;
import lantevik.live.tv.interfaces.AdapterListener;
import lantevik.live.tv.interfaces.OnCategoryLoadListener;
import lantevik.live.tv.item.CategoryItem;
import lantevik.live.tv.loader.CategoryLoader;
import lantevik.live.tv.scroll.EndlessScrollListener;

public class CategoryActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<CategoryItem> categories;
    CategoryAdapter adapter;
    GridLayoutManager layoutManager;
    /**
     * loading stays false until the first scroll-triggered load, and refreshAdapter reads it to
     * choose between building a new adapter and notifying the existing one.
     */
    Boolean loading = false, noMoreData = false;
    /**
     * The next page to request: it starts at 1 and is incremented only after a non-empty response,
     * so each request asks for the page after the last one appended.
     */
    int page = 1;
    FrameLayout loadingLayout;
    Toolbar toolbar;
    AppHelper adHelper;
    CategoryLoader categoryLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(AppConfig.darkTheme ? R.style.AppTheme2 : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        adHelper = new AppHelper(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Category");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        categories = new ArrayList<>();
        loadingLayout = findViewById(R.id.load_video);
        recyclerView =  findViewById(R.id.tv);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, 2);
        // The progress item takes the whole row and every other item one span. This reads
        // adapter, so the adapter has to exist whenever items are laid out.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isProgressItem(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItems) {
                // The page number passed by the scroll listener is not used; requests always take
                // this activity's own page counter.
                if (!noMoreData) {
                    // A zero delay still defers the load to a later message on the main looper, so
                    // it runs after the scroll callback has returned.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Setting loading first makes the later refreshAdapter notify the
                            // existing adapter rather than replace it, which keeps the scroll
                            // position.
                            loading = true;
                            loadCategories();
                        }
                    }, 0);
                } else {
                    adapter.showNoMore();
                }
            }
        });

        // With no matching key, no categories are requested here and the grid stays empty.
        if(AppConfig.packageId.equals(AppConfig.prefs.getKey())){
            loadCategories();
        } else {
            adHelper.loadInterstitial();
        }
        LinearLayout adView = findViewById(R.id.adView);
        adHelper.loadBanner(adView);

    }

    private void loadCategories() {
        categoryLoader = new CategoryLoader(new OnCategoryLoadListener() {
            @Override
            public void onStart() {
                // Only the very first load covers the screen; later pages load behind the visible
                // grid.
                if (categories.size() == 0) {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onLoaded(String success, ArrayList<CategoryItem> category_items) {
                if (category_items.size() == 0) {
                    noMoreData = true;
                    // If the very first page is empty, no adapter exists yet, so showNoMore throws
                    // a NullPointerException and the catch just hides the loading view.
                    try {
                        adapter.showNoMore();
                    } catch (Exception e) {
                        loadingLayout.setVisibility(View.INVISIBLE);
                        e.printStackTrace();
                    }
                } else {
                    // Example: after page 1 returns items, page becomes 2, and the next
                    // scroll-triggered request asks for page 2.
                    page++;
                    categories.addAll(category_items);
                    loadingLayout.setVisibility(View.INVISIBLE);
                    refreshAdapter();
                }
            }
        }, adHelper.buildRequest("cat_list", page, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null));
        // The loader runs asynchronously, and its listener callbacks update the views.
        categoryLoader.execute();
    }

    public void refreshAdapter() {
        if (!loading) {
            // Built only on the first successful load, with a listener that overrides nothing.
            adapter = new CategoryAdapter(this, categories, new AdapterListener() {});
            recyclerView.setAdapter(adapter);
        } else {
            // Later pages are already in categories, because the adapter was built on that same
            // list.
            adapter.notifyDataSetChanged();
        }
    }
}
