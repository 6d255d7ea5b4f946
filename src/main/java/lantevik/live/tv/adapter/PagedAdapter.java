/*
 * Backs a RecyclerView with a list owned by the caller, plus one trailing progress cell while more
 * is true. Subclasses supply only the text and the Intent for each item. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all go through isProgressItem, so the extra slot at
 * index items.size() is never looked up in the list.
 */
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

/**
 * A cell per item showing its name, then a progress cell while more pages may come. A tap on a
 * cell starts the screen that the subclass names.
 */
public abstract class PagedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final Context context;
    /**
     * The list is held by reference, not copied, so items the screen appends appear after a notify
     * call.
     */
    private final ArrayList<T> items;
    boolean more = true;

    PagedAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    abstract String nameOf(T item);

    abstract Intent open(T item);

    /** True for the progress cell that ends the list. */
    public boolean isProgressItem(int position) {
        return more && position == items.size();
    }

    /** Removes the progress cell once no more pages come. */
    public void showNoMore() {
        more = false;
        // Redraws every cell, because the count drops by one when the progress cell goes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return isProgressItem(position) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size() + (more ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_progress : R.layout.item_cell;
        // ViewHolder is abstract, so an empty anonymous subclass is used.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isProgressItem(position)) return;
        // The root of the cell layout must be a TextView, because itemView is cast to one on the
        // next line.
        final T item = items.get(position);
        ((TextView) holder.itemView).setText(nameOf(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(open(item));
            }
        });
    }
}
