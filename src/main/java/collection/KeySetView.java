/*
 * Presents a map's keys by walking its entry set. Nothing is copied, so size and iteration always
 * follow the map's current contents, and the iterator supports no removal.
 */
package collection;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The keys of a map. */
public final class KeySetView<K> extends AbstractSet<K> {

    private final Map<K, ?> map;

    public KeySetView(Map<K, ?> map) {
        this.map = map;
    }

    @Override
    public Iterator<K> iterator() {
        Iterator<? extends Map.Entry<K, ?>> entries = map.entrySet().iterator();
        return new Iterator<K>() {
            public boolean hasNext() { return entries.hasNext(); }
            public K next() { return entries.next().getKey(); }
        };
    }

    @Override
    public int size() {
        return map.size();
    }
}
