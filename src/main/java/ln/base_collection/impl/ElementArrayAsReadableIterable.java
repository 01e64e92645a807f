/*
 * Presents an array as a read-only iterable, passing every element through checkNull before a list
 * is built from the array. count and each iterator read that list.
 */
package ln.base_collection.impl;

import java.util.NoSuchElementException;

import ln.base_collection.Colls;
import ln.base_collection.ReadableIterator;
import ln.base_collection.WritableList;

import org.jetbrains.annotations.NotNull;

public class ElementArrayAsReadableIterable<E> extends AbstractReadableIterable<E> {
    public ElementArrayAsReadableIterable(E[] elements) {
        // All elements are checked before the list is built, so the list is made only after every
        // element has gone through checkNull.
        for (E e: elements) {
            checkNull(e);
        }
        this.list = Colls.newArrayList(elements);
    }

    @Override
    public @NotNull ReadableIterator<E> iterator() {
        return new ArrayIterator();
    }

    @Override
    public long count() {
        return list.size();
    }

    private class ArrayIterator extends AbstractReadableIterator<E> {
        @Override
        public boolean hasNext() {
            try {
                return index < list.size();
            } catch (NoSuchElementException e) {
                throw rethrow(e);
            }
        }

        @Override
        public E next() {
            try {
                // Reading past the end throws NoSuchElementException before list.get is reached;
                // the catch passes that same exception on, because rethrow returns its argument.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
            } catch (NoSuchElementException e) {
                throw rethrow(e);
            }
            return list.get(index++);
        }

        private static NoSuchElementException rethrow(NoSuchElementException e) {
            return e;
        }

        /**
         * Index of the next element, starting at 0; with three elements, next returns positions 0,
         * 1 and 2, and a fourth call throws.
         */
        private int index;
    }

    private final WritableList<E> list;
}
