/*
 * Shows the favourite videos saved in the local DatabaseHelper as a grid, with a banner ad below.
 * The grid's column count follows AppConfig.layoutType. The list is read once in onCreate and
 * handed to a FavouriteAdapter. There is no paging or network load, so the loading view is hidden
 * straight away.
 */
package lantevik.live.tv.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.officeit.indo.R;

import java.util.ArrayList;

import lantevik.live.tv.adapter.FavouriteAdapter;
import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.database.DatabaseHelper;
import lantevik.live.tv.helper.AppHelper;
import lantevik.live.tv.item.VideoItem;

public class Favourite_Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<VideoItem> favourites;
    FavouriteAdapter adapter;
    GridLayoutManager layoutManager;
    FrameLayout loadingLayout;
    AppHelper adHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(AppConfig.darkTheme ? R.style.AppTheme2 : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Favourite");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        DatabaseHelper favouriteDb = new DatabaseHelper(this);
        adHelper = new AppHelper(this);
        favourites = new ArrayList<>();
        // Favourites are read only here, when the screen is created, and the screen does not query
        // the database again afterwards.
        favourites.addAll(favouriteDb.getFavourites());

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
        // The progress item takes the whole row and every other item one span. The
        // adapter is attached below, before any layout pass reads it.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example with 3 columns: each favourite takes one span, so three fit on a row.
                return adapter.isProgressItem(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before the first layout pass, so the span lookup above always
        // finds it.
        adapter = new FavouriteAdapter(this, favourites);
        recyclerView.setAdapter(adapter);
        // The data is already in place, so the loading view placed in the shared layout is hidden
        // at once.
        loadingLayout.setVisibility(View.INVISIBLE);

        LinearLayout adView = findViewById(R.id.adView);
        adHelper.loadBanner(adView);
    }
}
