/*
 * Plays one channel's YouTube video full screen and shows the channel's name, view count and
 * favourite state. onCreate applies a theme and window flags before super.onCreate, starts the
 * player, which loads the "url" extra once it is ready, and then runs a LoadTvTask for the "Tv_id"
 * extra. The task fetches and parses JSON off the main thread. Back on the main thread it replaces
 * AppConfig.tvList with the result, stores the first item in channel and calls updateDetails,
 * which reads index 0 of that shared list. The favourite icon toggles that channel in the local
 * database and does nothing until channel is set.
 */
package lantevik.live.tv;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.officeit.indo.R;

import request.PageRequest;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.database.DatabaseHelper;
import lantevik.live.tv.helper.AppHelper;
import lantevik.live.tv.interfaces.PageListener;
import lantevik.live.tv.item.VideoItem;
import lantevik.live.tv.network.ApiClient;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class YoutubeActivity extends YouTubeBaseActivity {

    YouTubePlayerView playerView;
    YouTubePlayer.OnInitializedListener playerListener ;
    private LoadTvTask loadTask;
    private ImageView favIcon;
    /**
     * Stays null until a load succeeds with at least one item; the favourite click handler checks
     * it.
     */
    private VideoItem channel;
    AppHelper adHelper;
    private DatabaseHelper favouriteDb;
    TextView titleView;
    TextView viewsView;
    private void applyTheme(int theme) {
        setTheme(theme);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme(AppConfig.darkTheme ? R.style.AppTheme4 : R.style.AppTheme3);
        // Window features must be requested before any content is set. The fullscreen flag hides
        // the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        favouriteDb = new DatabaseHelper(this);
        adHelper = new AppHelper(this);
        playerView =  findViewById(R.id.youtubePlay);
        LinearLayout adView = findViewById(R.id.adView);
        adHelper.loadBanner(adView);

        playerListener = new YouTubePlayer.OnInitializedListener(){

            @Override
            public void onInitializationFailure(
                    YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                Log.d("Youtube", "Failed");
            }

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                YouTubePlayer player, boolean wasRestored) {
                Log.d("Youtube", "Done");
                // The video id comes from the "url" extra, and play starts it once it has loaded.
                player.loadVideo(getIntent().getExtras().getString("url"));
                player.play();
            }

        };

        // Initialisation completes asynchronously, and its outcome arrives in playerListener.
        playerView.initialize("YOUR_YOUTUBE_API_KEY", playerListener);

        titleView = findViewById(R.id.titel);
        viewsView = findViewById(R.id.view);
        favIcon = findViewById(R.id.imageView_fav_home);
        favIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle acts on this screen's channel once its load has succeeded, and the
                // icon and toast follow the returned state.
                if (channel == null) return;
                // true means the channel is now a favourite, which shows the filled bookmark;
                // false shows the outline one.
                if (favouriteDb.toggleFavourite(channel)) {
                    favIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
                    Toast.makeText(YoutubeActivity.this, getString(R.string.add_to_fav), Toast.LENGTH_SHORT).show();
                } else {
                    favIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark2));
                    Toast.makeText(YoutubeActivity.this, getString(R.string.remove_from_fav), Toast.LENGTH_SHORT).show();
                }
            }
        });
        loadTv();
    }

    private void loadTv() {
        String tvId = getIntent().getExtras().getString("Tv_id");
        // Both callbacks are empty; all result handling happens in LoadTvTask.onPostExecute.
        loadTask = new LoadTvTask(new PageListener() {
            @Override
            public void onStart() {}
            @Override
            public void onLoaded(String success, ArrayList<VideoItem> items) {}
        }, adHelper.buildRequest("tv", 0, "", tvId, "", "", "", "", "", "", "", "", "", "", "", "", "", null));
        loadTask.execute();

    }

    private void updateDetails() {
        // Reads the shared list rather than channel; both hold the same first item, because
        // onPostExecute sets them together.
        titleView.setText(AppConfig.tvList.get(0).getName());
        // total_views is parsed as a number. A non-numeric value throws NumberFormatException,
        // which onPostExecute catches, leaving the title set but the views text and icon
        // unchanged.
        String viewsFormatted = formatCount(Double.parseDouble(AppConfig.tvList.get(0).getTotalViews()));
        viewsView.setText(viewsFormatted + " views");
        // The icon starts from the stored favourite state of the loaded channel.
        if(favouriteDb.isFavourite(AppConfig.tvList.get(0).getId())){
            favIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
        } else {
            favIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark2));
        }
    }

    public String formatCount(Number count) {
        // Index 0 is never used as a suffix, because only values of 1000 or more take this path.
        char[] c = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        // Any fractional part is dropped before formatting.
        long longValue = count.longValue();
        double d = longValue;
        // floor(log10) is the digit count minus one: 15300 gives 4. Zero gives negative infinity,
        // which casts to Integer.MIN_VALUE, and a negative count gives NaN, which casts to 0. Both
        // then fall through to the plain format.
        int log10 = (int) Math.floor(Math.log10(d));
        // Example: 15300 has log10 4, so exponentGroup is 1 and the divisor is 10^3, giving
        // "15.3k".
        int exponentGroup = log10 / 3;
        // A long's largest value has log10 18 and group 6, so every positive long of 1000 or more
        // gets a suffix.
        if (log10 >= 3 && exponentGroup < c.length) {
            return new DecimalFormat("#0.0").format(d / Math.pow(10.0, exponentGroup * 3)) + c[exponentGroup];
        }
        // Values under 1000 print whole with grouping: 999 gives "999", and 0 gives "0".
        return new DecimalFormat("#,##0").format(longValue);
    }


    /**
     * Fetches one channel's details off the main thread and publishes them into the shared
     * AppConfig.tvList on the main thread.
     */
    public class LoadTvTask extends AsyncTask<String, String, String> {

        private PageListener listener;
        /**
         * A fresh list for each task, copied into the shared AppConfig.tvList only on success.
         */
        private ArrayList<VideoItem> tvList;
        private PageRequest request;
        public LoadTvTask(PageListener listener, PageRequest request) {
            this.listener = listener;
            this.tvList = new ArrayList<>();
            this.request = request;
        }
        @Override
        protected void onPreExecute() {
            listener.onStart();
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            // The response must be a JSON object holding an array under "lantevik". A parse error
            // or a missing key throws here or below and becomes "0".
            String json = ApiClient.fetchJson(AppConfig.apiUrl, request);
            try {
                JSONArray mainJson = new JSONObject(json).getJSONArray("lantevik");
                for (int i = 0; i < mainJson.length(); i++) {
                    JSONObject json_ob = mainJson.getJSONObject(i);
                    // Each field is read with getString, so a single missing key in any entry
                    // fails the whole response.
                    VideoItem tv = new VideoItem(json_ob.getString("id"), json_ob.getString("name"), json_ob.getString("url"), json_ob.getString("image"), json_ob.getString("video_type"), json_ob.getString("total_views"));
                    tvList.add(tv);
                }
                // "1" and "0" signal success or failure to onPostExecute through AsyncTask's
                // result string.
                return "1";
            } catch (Exception e) {
                e.printStackTrace();
                return "0";
            }
        }
        @Override
        protected void onPostExecute(String success) {
            super.onPostExecute(success);
            // Views and the shared AppConfig.tvList may only be touched on the main thread, where
            // the shared list is replaced with exactly this response's items.
            if ("1".equals(success) && !tvList.isEmpty()) {
                AppConfig.tvList.clear();
                AppConfig.tvList.addAll(tvList);
                channel = tvList.get(0);
                try {
                    updateDetails();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
