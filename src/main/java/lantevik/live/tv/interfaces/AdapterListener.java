package lantevik.live.tv.interfaces;

/** Handed to the list adapters by their screens. */
public interface AdapterListener {
}
