/*
 * Receives PageLoader's callbacks: onStart before the fetch, and onLoaded with the result string
 * and the parsed channels.
 */
package lantevik.live.tv.interfaces;

import java.util.ArrayList;

import lantevik.live.tv.item.VideoItem;

public interface PageListener {
    /** Before the request is sent, on the main thread. */
    void onStart();

    /** With "1" and the page's items, or "0" and none when the answer could not be read. */
    void onLoaded(String success, ArrayList<VideoItem> items);
}
