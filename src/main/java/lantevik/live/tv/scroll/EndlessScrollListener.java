/*
 * Drives paging from a RecyclerView's scroll callbacks, using a GridLayoutManager.
 */
package lantevik.live.tv.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once each time the last cell of the list comes into view. It fires again only
 * after the list has grown.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final GridLayoutManager layoutManager;
    /**
     * Starts at 1, so the first trigger asks for page 2.
     */
    private int currentPage = 1;
    private int previousTotal = 0;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItems = layoutManager.getItemCount();
        // The count includes the progress cell. With 10 items plus that cell the total is 11; when
        // position 10 is visible, page 2 fires and previousTotal becomes 11. After showNoMore the
        // total drops to 10, so this never fires again.
        if (totalItems > previousTotal && layoutManager.findLastVisibleItemPosition() == totalItems - 1) {
            previousTotal = totalItems;
            currentPage++;
            onLoadMore(currentPage, totalItems);
        }
    }

    public abstract void onLoadMore(int page, int totalItems);
}
