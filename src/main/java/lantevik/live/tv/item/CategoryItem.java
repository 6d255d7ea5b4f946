/*
 * Holds one category parsed by CategoryLoader. Its name labels the cell and its cid is passed to
 * the channel screen.
 */
package lantevik.live.tv.item;

public class CategoryItem {

    private final String cid, name, image;

    public CategoryItem(String cid, String name, String image) {
        this.cid = cid;
        this.name = name;
        this.image = image;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
