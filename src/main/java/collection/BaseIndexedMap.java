package collection;

import java.util.HashMap;

/** The base of IndexedMap: lookup, put and getOrDefault by key. */
public class BaseIndexedMap<K, V> extends HashMap<K, V> {
}
