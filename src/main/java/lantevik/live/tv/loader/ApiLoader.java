/*
 * Base of the paged loaders. doInBackground posts the request and turns each object of the
 * answer's array into an item through the subclass's parse. The subclasses report onPreExecute and
 * onPostExecute to their listeners on the main thread.
 */
package lantevik.live.tv.loader;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.network.ApiClient;
import request.PageRequest;

/**
 * Fetches one API answer off the main thread and parses its "lantevik" array, as
 * YoutubeActivity.LoadTvTask does: "1" with the items, or "0" and none when it can't be read.
 */
abstract class ApiLoader<T> extends AsyncTask<String, String, String> {

    private final PageRequest request;
    final ArrayList<T> items = new ArrayList<>();

    ApiLoader(PageRequest request) {
        this.request = request;
    }

    abstract T parse(JSONObject o) throws Exception;

    @Override
    protected String doInBackground(String... params) {
        String json = ApiClient.fetchJson(AppConfig.apiUrl, request);
        try {
            JSONArray mainJson = new JSONObject(json).getJSONArray("lantevik");
            for (int i = 0; i < mainJson.length(); i++) {
                items.add(parse(mainJson.getJSONObject(i)));
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            // Cleared so that a parse failure partway through never hands a partial page to the
            // listener; one bad object fails the whole page.
            items.clear();
            return "0";
        }
    }
}
