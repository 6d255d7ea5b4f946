package lantevik.live.tv.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.officeit.indo.R;

import java.util.ArrayList;

import lantevik.live.tv.Activity.Category_tv_Activity;
import lantevik.live.tv.interfaces.AdapterListener;
import lantevik.live.tv.item.CategoryItem;

/**
 * A cell per category, then a progress cell while more pages may come. A tap opens the category's
 * channels.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<CategoryItem> categories;
    private final AdapterListener listener;
    private boolean more = true;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> categories, AdapterListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    public boolean isHeader(int position) {
        return more && position == categories.size();
    }

    public void showNoMore() {
        more = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return categories.size() + (more ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_progress : R.layout.item_cell;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) return;
        final CategoryItem category = categories.get(position);
        ((TextView) holder.itemView).setText(category.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Category_tv_Activity.class);
                intent.putExtra("name", category.getName());
                intent.putExtra("cid", category.getCid());
                context.startActivity(intent);
            }
        });
    }
}
