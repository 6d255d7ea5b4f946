package lantevik.live.tv.loader;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.interfaces.OnCategoryLoadListener;
import lantevik.live.tv.item.CategoryItem;
import lantevik.live.tv.network.ApiClient;
import request.PageRequest;

/**
 * Loads one page of categories off the main thread.
 */
public class CategoryLoader extends AsyncTask<String, String, String> {

    private final OnCategoryLoadListener listener;
    private final PageRequest request;
    private final ArrayList<CategoryItem> items = new ArrayList<>();

    public CategoryLoader(OnCategoryLoadListener listener, PageRequest request) {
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
                items.add(new CategoryItem(o.getString("cid"), o.getString("category_name"), o.getString("category_image")));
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
