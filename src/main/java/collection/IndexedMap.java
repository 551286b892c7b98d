/*
 * keySet builds a new live view on every call, so the keys always reflect later puts.
 */
package collection;

/** A map whose key set is a KeySetView backed by the map. */
public final class IndexedMap<K, V> extends BaseIndexedMap<K, V> {

    @Override
    public KeySetView<K> keySet() {
        return new KeySetView<>(this);
    }
}
