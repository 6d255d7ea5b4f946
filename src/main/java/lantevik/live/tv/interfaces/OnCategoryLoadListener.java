/*
 * Receives CategoryLoader's start signal and its result: "1" with the categories, or "0" with
 * none.
 */
package lantevik.live.tv.interfaces;

import java.util.ArrayList;

import lantevik.live.tv.item.CategoryItem;

public interface OnCategoryLoadListener {
    void onStart();

    void onLoaded(String success, ArrayList<CategoryItem> items);
}
