/*
 * Lookups, put and iteration all work on the index range 0 to size-1, where a key's slot in keys
 * matches its value's slot in values. Entries are only appended or overwritten; removal is
 * unsupported because the entry iterator has no remove, and iteration returns read-only snapshots.
 */
package collections;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * A map for small sizes kept in two parallel arrays (keys, values) instead of hash entries, so it
 * costs little memory; lookups scan the keys. Insertion order is kept.
 */
public final class CompactMap extends AbstractMap<Object, Object> {
    private Object[] keys;
    private Object[] values;
    /**
     * The number of used slots; array slots from size onward are unused.
     */
    private int size;

    public CompactMap(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    private int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            // Objects.equals lets null be a key that matches a stored null.
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int i = indexOf(key);
        return i < 0 ? null : values[i];
    }

    @Override
    public Object put(Object key, Object value) {
        int i = indexOf(key);
        // An existing key keeps its slot and returns the old value, so the order does not change.
        if (i >= 0) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        // Growth goes to size*2+1: a full map of capacity 4 grows to 9 slots, and capacity 0 still
        // grows to 1.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2 + 1);
            values = Arrays.copyOf(values, size * 2 + 1);
        }
        keys[size] = key;
        values[size++] = value;
        return null;
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public int size() {
                return size;
            }

            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                return new Iterator<Map.Entry<Object, Object>>() {
                    int next;

                    @Override
                    public boolean hasNext() {
                        return next < size;
                    }

                    @Override
                    public Map.Entry<Object, Object> next() {
                        if (next >= size) {
                            throw new NoSuchElementException();
                        }
                        int i = next++;
                        // Each entry is a fresh immutable copy, so setValue through the entry set
                        // throws instead of writing to the arrays.
                        return new SimpleImmutableEntry<>(keys[i], values[i]);
                    }
                };
            }
        };
    }
}
