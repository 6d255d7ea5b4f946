/*
 * Holds one channel as six strings, filled in the same field order either from the API by
 * PageLoader or from the favourite table by DatabaseHelper.
 */
package lantevik.live.tv.item;

public class VideoItem {

    /**
     * All fields are strings, total_views included, because both sources supply text.
     */
    private final String id, name, url, image, videoType, totalViews;

    public VideoItem(String id, String name, String url, String image, String videoType, String totalViews) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.image = image;
        this.videoType = videoType;
        this.totalViews = totalViews;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The YouTube video id. */
    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getTotalViews() {
        return totalViews;
    }
}
