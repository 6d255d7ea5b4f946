/*
 * Parses each object into a VideoItem from its id, name, url, image, video_type and total_views
 * keys. It reports the start and the result to its PageListener on the main thread.
 */
package lantevik.live.tv.loader;

import org.json.JSONObject;

import lantevik.live.tv.interfaces.PageListener;
import lantevik.live.tv.item.VideoItem;
import request.PageRequest;

/**
 * Loads one page of channels.
 */
public class PageLoader extends ApiLoader<VideoItem> {

    private final PageListener listener;

    public PageLoader(PageListener listener, PageRequest request) {
        super(request);
        this.listener = listener;
    }

    @Override
    VideoItem parse(JSONObject o) throws Exception {
        return new VideoItem(o.getString("id"), o.getString("name"), o.getString("url"),
                o.getString("image"), o.getString("video_type"), o.getString("total_views"));
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected void onPostExecute(String success) {
        // The listener receives the loader's own list, not a copy.
        listener.onLoaded(success, items);
    }
}
