/*
 * Counts occurrences of elements in a hash map from element to count, where an element stays in
 * the map only while its count is at least one. inc and dec read the current count and write back
 * the changed one. size, contains and iteration all work on the map's keys, so they report
 * distinct elements rather than total occurrences.
 */
package ln.base_collection.impl;

import java.util.Iterator;

import ln.base_collection.Colls;
import ln.base_collection.ReadableIterator;
import ln.base_collection.WritableCounter;
import ln.base_collection.WritableMap;

import org.jetbrains.annotations.NotNull;

public final class DefaultWritableCounter<E> extends AbstractReadableCollection<E> implements WritableCounter<E> {

    @Override
    public int inc(E e) {
        // An absent element starts at 1; a present one goes up by one, so a count of 2 becomes 3
        // and 3 is returned.
        Integer count = map.getIfPresent(e);
        if (count == null) {
            map.add(e, 1);
            return 1;
        } else {
            int newCount = count + 1;
            map.put(e, newCount);
            return newCount;
        }
    }

    @Override
    public int dec(E e) {
        // When the count is 1 the key is removed instead of stored as 0, so getCount still gives 0
        // and size drops by one; a count of 3 is stored back as 2.
        int oldCount = map.get(e);
        if (oldCount == 1) {
            map.remove(e);
            return 0;
        } else {
            int newCount = oldCount - 1;
            map.put(e, newCount);
            return newCount;
        }
    }

    @Override
    public boolean isSized() {
        return true;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(@NotNull E e) {
        return map.containsKey(e);
    }

    @Override
    public int getCount(E e) {
        Integer count = map.getIfPresent(e);
        if (count == null) {
            return 0;
        } else {
            return count;
        }
    }

    @Override
    public @NotNull ReadableIterator<E> iterator() {
        return new KeyIterator();
    }

    private class KeyIterator extends AbstractReadableIterator<E> {

        @Override
        public boolean hasNext() {
            return keys.hasNext();
        }

        @Override
        public E next() {
            return keys.next();
        }

        /**
         * The key iterator is taken when each KeyIterator is built, so every call to iterator()
         * starts its own pass over the keys.
         */
        private final Iterator<E> keys = map.keys().iterator();

    }

    private final WritableMap<E, Integer> map = Colls.newHashMap();
}
