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

import lantevik.live.tv.YoutubeActivity;
import lantevik.live.tv.interfaces.AdapterListener;
import lantevik.live.tv.item.VideoItem;

/**
 * A cell per channel, then a progress cell while more pages may come. A tap opens the player.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<VideoItem> items;
    private final AdapterListener listener;
    boolean more = true;

    public VideoAdapter(Context context, ArrayList<VideoItem> items, AdapterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /** True for the progress cell that ends the list. */
    public boolean isHeader(int position) {
        return more && position == items.size();
    }

    /** Removes the progress cell once no more pages come. */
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
        return items.size() + (more ? 1 : 0);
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
        final VideoItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, YoutubeActivity.class);
                intent.putExtra("url", item.getUrl());
                intent.putExtra("Tv_id", item.getId());
                context.startActivity(intent);
            }
        });
    }
}
