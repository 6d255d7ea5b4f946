package lantevik.live.tv.interfaces;

import java.util.ArrayList;

import lantevik.live.tv.item.CategoryItem;

public interface OnCategoryLoadListener {
    void onStart();

    void onLoaded(String states, ArrayList<CategoryItem> items);
}
