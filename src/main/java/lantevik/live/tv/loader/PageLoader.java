package lantevik.live.tv.loader;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.interfaces.PageListener;
import lantevik.live.tv.item.VideoItem;
import lantevik.live.tv.network.ApiClient;
import request.PageRequest;

/**
 * Loads one page of channels off the main thread, as YoutubeActivity.LoadTvTask does.
 */
public class PageLoader extends AsyncTask<String, String, String> {

    private final PageListener listener;
    private final PageRequest request;
    private final ArrayList<VideoItem> items = new ArrayList<>();

    public PageLoader(PageListener listener, PageRequest request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected String doInBackground(String... params) {
        String json = ApiClient.fetchJson(AppConfig.apiUrl, request);
        try {
            JSONArray mainJson = new JSONObject(json).getJSONArray("lantevik");
            for (int i = 0; i < mainJson.length(); i++) {
                JSONObject o = mainJson.getJSONObject(i);
                items.add(new VideoItem(o.getString("id"), o.getString("name"), o.getString("url"),
                        o.getString("image"), o.getString("video_type"), o.getString("total_views")));
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            items.clear();
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String states) {
        listener.onLoaded(states, items);
    }
}
