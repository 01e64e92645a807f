/*
 * Builds a WritableMap over a private HashMap and a WritableList over a private ArrayList, each as
 * an anonymous class whose methods pass straight through to that collection. Only the returned
 * object holds a reference to the backing collection it created.
 */
package ln.base_collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * Static factories for writable collections backed by java.util ones.
 */
public class Colls {

    /**
     * Every call makes a new empty HashMap, so maps from separate calls share no entries.
     */
    public static <K, V> WritableMap<K, V> newHashMap() {
        final Map<K, V> map = new HashMap<>();
        return new WritableMap<K, V>() {
            @Override
            public V getIfPresent(K key) {
                return map.get(key);
            }

            @Override
            public V get(K key) {
                // Testing containsKey instead of comparing get with null means that a key stored
                // with a null value returns null here and does not throw.
                if (!map.containsKey(key)) {
                    throw new NoSuchElementException(String.valueOf(key));
                }
                return map.get(key);
            }

            @Override
            public void add(K key, V value) {
                map.put(key, value);
            }

            @Override
            public void put(K key, V value) {
                map.put(key, value);
            }

            @Override
            public void remove(K key) {
                map.remove(key);
            }

            @Override
            public boolean containsKey(K key) {
                return map.containsKey(key);
            }

            @Override
            public int size() {
                return map.size();
            }

            @Override
            public ReadableIterable<K> keys() {
                // The keys come from the HashMap's key set, so their order is not defined.
                return ReadableIterables.forIterable(map.keySet());
            }
        };
    }

    /**
     * The list holds a copy of the array's elements.
     */
    public static <E> WritableList<E> newArrayList(E[] array) {
        // The elements are copied into a new ArrayList, so later writes to the array do not reach
        // the list. A null array makes Arrays.asList throw NullPointerException.
        final List<E> list = new ArrayList<>(Arrays.asList(array));
        return new WritableList<E>() {
            @Override
            public E get(int i) {
                // An i outside 0 to size minus 1 throws IndexOutOfBoundsException, as ArrayList
                // does.
                return list.get(i);
            }

            @Override
            public int indexOf(E o) {
                // Elements are compared with equals and the first match wins, so for [a, b, a]
                // indexOf(a) is 0.
                return list.indexOf(o);
            }

            @Override
            public int size() {
                return list.size();
            }

            @Override @NotNull
            public ReadableIterator<E> iterator() {
                return ReadableIterables.forIterable(list).iterator();
            }
        };
    }
}
