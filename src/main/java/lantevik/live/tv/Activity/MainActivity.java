/*
 * Shows the home feed as a paged grid of videos, with a navigation drawer for other screens.
 * onCreate builds the drawer and the grid, then calls loadPage only when the configured package id
 * matches the key stored in preferences. Each PageLoader result either appends to items and calls
 * refreshList, or sets noMoreData once an empty page arrives. Before each further load, the
 * endless scroll listener sets reload to true, so refreshList creates the adapter once and
 * afterwards only notifies it. The fields page, items, reload and noMoreData are shared between
 * these callbacks.
 */
package lantevik.live.tv.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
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

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    AppHelper helper;
    NavigationView navView;
    MenuItem loginMenuItem;
    FrameLayout loadingView;
    RecyclerView recyclerView;
    VideoAdapter adapter;
    ArrayList<VideoItem> items;
    PageLoader loader;
    GridLayoutManager layoutManager;

    /**
     * While reload is false, refreshList builds a new VideoAdapter; the scroll listener sets it to
     * true before every later load. Once noMoreData is true, scrolling stops sending requests.
     */
    Boolean reload = false, noMoreData = false;

    /**
     * Page number sent with the "home" request. It starts at 1 and rises by one only after a
     * non-empty result, so after two non-empty pages the next request asks for page 3.
     */
    int page = 1;

    /**
     * Runs once in onCreate, after the item is looked up. When the login menu is enabled, the
     * title and icon switch between logout and login according to AppConfig.loggedIn; otherwise
     * the item is hidden.
     */
    private void updateLoginMenu() {
        if (loginMenuItem!=null) {
            if (AppConfig.showLoginMenu) {
                if (AppConfig.loggedIn) {
                    loginMenuItem.setTitle(getResources().getString(R.string.logout));
                    loginMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_logout));
                } else {
                    loginMenuItem.setTitle(getResources().getString(R.string.login));
                    loginMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_login));
                }
            } else {
                loginMenuItem.setVisible(false);
            }
        }
    }

    private void loadPage() {
        PageListener pageListener = new PageListener() {
            @Override
            public void onStart() {
                // The full-screen loading view is shown only for the first load, while the list is
                // still empty.
                if (items.size() == 0) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoaded(String success, ArrayList<VideoItem> videos) {
                // An empty result marks the end of the feed. If the very first page is empty,
                // refreshList has never run, so adapter is null and showNoMore throws; the catch
                // then hides the loading view.
                if (videos.size() == 0) {
                    noMoreData = true;
                    try {
                        adapter.showNoMore();
                    } catch (Exception e) {
                        loadingView.setVisibility(View.INVISIBLE);
                        e.printStackTrace();
                    }
                } else {
                    // The page counter advances before the items are appended, so the next
                    // loadPage requests the following page.
                    page = page + 1;
                    items.addAll(videos);
                    loadingView.setVisibility(View.INVISIBLE);
                    refreshList();
                }
            }
        };
        // A "home" request for the current page, with every other string argument empty and the
        // last argument null.
        loader = new PageLoader(pageListener,helper.buildRequest(
                "home",
                page,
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
                "",null)
        );
        loader.execute();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_favourite:
                Intent fav = new Intent(MainActivity.this, Favourite_Activity.class);
                startActivity(fav);
                break;
            case R.id.nav_top:
                Intent top = new Intent(MainActivity.this, Most_Activity.class);
                startActivity(top);
                break;
            case R.id.nav_cat:
                Intent category = new Intent(MainActivity.this, CategoryActivity.class);
                startActivity(category);
                break;
            case R.id.nav_login:
                helper.clickLogin();
                break;
            // Settings opens SettingActivity and then finishes this activity, so pressing back
            // from settings does not come back to this instance.
            case R.id.nav_set:
                overridePendingTransition(0, 0);
                Intent intSettings = new Intent(this, SettingActivity.class);
                overridePendingTransition(0, 0);
                startActivity(intSettings);
                finish();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The first call attaches a new adapter built on items. Later calls, made after reload has
     * been set, only tell the existing adapter that its data changed.
     */
    public void refreshList() {
        if (!reload) {
            adapter = new VideoAdapter(MainActivity.this, items, new AdapterListener() {
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use it.
        setTheme(AppConfig.darkTheme ? R.style.AppTheme2 : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        helper = new AppHelper(MainActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.app_name);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navView =  findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);
        // The login item must be looked up before updateLoginMenu, which does nothing while it is
        // null.
        loginMenuItem = navView.getMenu().findItem(R.id.nav_login);
        updateLoginMenu();
        // items is created before any load is started, because onStart reads its size.
        items = new ArrayList<>();
        loadingView = findViewById(R.id.load_video);
        recyclerView = findViewById(R.id.tv);
        recyclerView.setHasFixedSize(true);
        // layoutType 0, 1 and 2 give 2, 3 and 4 columns. Any other value falls back to 3.
        switch (AppConfig.layoutType){
            case 0: layoutManager = new GridLayoutManager(MainActivity.this, 2);
                break;
            case 1: layoutManager = new GridLayoutManager(MainActivity.this, 3);
                break;
            case 2: layoutManager = new GridLayoutManager(MainActivity.this, 4);
                break;
            default: layoutManager = new GridLayoutManager(MainActivity.this, 3);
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
                // postDelayed with a delay of 0 queues loadPage on the main thread to run after
                // the current scroll callback returns. Setting reload first makes refreshList
                // notify the adapter instead of replacing it.
                if (!noMoreData){
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            reload = true;
                            loadPage();
                        }
                    }, 0);
                } else {
                    // Once the end has been reached, further scrolling only asks the adapter to
                    // show its no-more state again.
                    adapter.showNoMore();
                }
            }
        });
        // The first page is loaded only when the package id equals the stored key; otherwise the
        // grid stays empty and only the banner below is loaded.
        if (AppConfig.packageId.equals(AppConfig.prefs.getKey())){
            loadPage();
        }
        LinearLayout adView = findViewById(R.id.adView);
        helper.loadBanner(adView);
    }
}
