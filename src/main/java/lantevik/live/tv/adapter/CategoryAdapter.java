/*
 * Shows each category's name in a PagedAdapter cell. A tap opens the channel list for that
 * category, passing the name as "name" and the id as "cid".
 */
package lantevik.live.tv.adapter;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import lantevik.live.tv.Activity.Category_tv_Activity;
import lantevik.live.tv.interfaces.AdapterListener;
import lantevik.live.tv.item.CategoryItem;

/**
 * A cell per category, then a progress cell while more pages may come. A tap opens the category's
 * channels.
 */
public class CategoryAdapter extends PagedAdapter<CategoryItem> {

    public CategoryAdapter(Context context, ArrayList<CategoryItem> categories, AdapterListener listener) {
        super(context, categories);
    }

    @Override
    String nameOf(CategoryItem category) {
        return category.getName();
    }

    @Override
    Intent open(CategoryItem category) {
        // Category_tv_Activity uses the "name" extra as its title, which ScreensTest checks with
        // "Sports".
        return new Intent(context, Category_tv_Activity.class).putExtra("name", category.getName()).putExtra("cid", category.getCid());
    }
}
