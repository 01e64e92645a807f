/*
 * Declares a key-value store that is not a java.util.Map. Its lookups return null or throw on a
 * missing key, and its keys come back as a ReadableIterable.
 */
package ln.base_collection;

public interface WritableMap<K, V> {
    /**
     * Returns null when key is absent.
     */
    V getIfPresent(K key);

    /**
     * Throws NoSuchElementException when key is absent.
     */
    V get(K key);

    /**
     * Stores value under a key that is not in the map yet.
     */
    void add(K key, V value);

    void put(K key, V value);

    void remove(K key);

    boolean containsKey(K key);

    int size();

    ReadableIterable<K> keys();
}
