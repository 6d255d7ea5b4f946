/*
 * Parses each object into a CategoryItem from its cid, category_name and category_image keys. It
 * tells the listener on the main thread before the fetch and again after it.
 */
package lantevik.live.tv.loader;

import org.json.JSONObject;

import lantevik.live.tv.interfaces.OnCategoryLoadListener;
import lantevik.live.tv.item.CategoryItem;
import request.PageRequest;

/**
 * Loads one page of categories.
 */
public class CategoryLoader extends ApiLoader<CategoryItem> {

    private final OnCategoryLoadListener listener;

    public CategoryLoader(OnCategoryLoadListener listener, PageRequest request) {
        super(request);
        this.listener = listener;
    }

    @Override
    CategoryItem parse(JSONObject o) throws Exception {
        // getString throws when a key is missing, and ApiLoader turns that into "0" for the whole
        // page.
        return new CategoryItem(o.getString("cid"), o.getString("category_name"), o.getString("category_image"));
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected void onPostExecute(String success) {
        listener.onLoaded(success, items);
    }
}
