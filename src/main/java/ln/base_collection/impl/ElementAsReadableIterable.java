/*
 * Presents one value, checked with checkNull, as an iterable with exactly one element. count is
 * fixed at 1, and each iterator returns the value once.
 */
package ln.base_collection.impl;

import java.util.NoSuchElementException;

import ln.base_collection.ReadableIterator;

import org.jetbrains.annotations.NotNull;

public class ElementAsReadableIterable<E> extends AbstractReadableIterable<E> {
    public ElementAsReadableIterable(E value) {
        checkNull(value);
        this.value = value;
    }

    @Override
    public @NotNull ReadableIterator<E> iterator() {
        return new SingleIterator();
    }

    @Override
    public long count() {
        return 1;
    }

    private class SingleIterator extends AbstractReadableIterator<E> {
        @Override
        public boolean hasNext() {
            try {
                return !consumed;
            } catch (NoSuchElementException e) {
                throw rethrow(e);
            }
        }

        @Override
        public E next() {
            try {
                // consumed is set only after this check passes. So the first next returns the
                // value, and every later call throws NoSuchElementException, which rethrow passes
                // on unchanged.
                if (consumed) {
                    throw new NoSuchElementException();
                }
            } catch (NoSuchElementException e) {
                throw rethrow(e);
            }
            consumed = true;
            return value;
        }

        private static NoSuchElementException rethrow(NoSuchElementException e) {
            return e;
        }

        /**
         * Each SingleIterator has its own flag, so every iterator made by iterator() returns the
         * value once.
         */
        private boolean consumed = false;
    }

    private final E value;
}
