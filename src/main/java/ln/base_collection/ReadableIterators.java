/*
 * Wraps a ReadableIterator in lazy filtering or skipping views, and turns an array or a single
 * element into an iterator through ReadableIterables.forIterable. The filter and skip views pull
 * from the wrapped iterator only when hasNext or next is called, and they use it up as they go.
 * Nothing else should advance the wrapped iterator while a view is in use.
 */
package ln.base_collection;

import java.util.Arrays;
import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

import ln.base_collection.impl.AbstractReadableIterator;

/**
 * Static factories for lazy ReadableIterator instances. Each one's next() past the end throws
 * NoSuchElementException.
 */
public class ReadableIterators {

    /**
     * pending and found carry a looked-ahead element from hasNext to next, so hasNext can advance
     * the source.
     */
    public static <E> ReadableIterator<E> filter(ReadableIterator<E> iterator, Predicate<? super E> filter) {
        return new AbstractReadableIterator<E>() {
            @Override
            public boolean hasNext() {
                // The next accepted element is looked up once and held until next() takes it.
                while (!found && iterator.hasNext()) {
                    E e = iterator.next();
                    if (filter.test(e)) {
                        pending = e;
                        found = true;
                    }
                }
                return found;
            }

            @Override
            public E next() {
                // next runs the search itself, so it also works when the caller never calls
                // hasNext. If no element passes, as with n > 6 over 1 to 6, it throws.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Clearing found makes the next hasNext search the source again instead of
                // returning the same element.
                found = false;
                return pending;
            }

            private E pending;
            private boolean found;
        };
    }

    /**
     * The first number elements are dropped on the first call, or all of them when there are fewer.
     */
    public static <E> ReadableIterator<E> skip(ReadableIterator<E> iterator, long number) {
        return new AbstractReadableIterator<E>() {
            @Override
            public boolean hasNext() {
                // Both methods drop the leading elements first, so whichever one the caller uses
                // first does the skipping.
                dropFirst();
                return iterator.hasNext();
            }

            @Override
            public E next() {
                dropFirst();
                return iterator.next();
            }

            private void dropFirst() {
                // With number 2 over [a, b, c], this drops a and b and next gives c. A negative
                // number drops nothing here.
                while (left > 0 && iterator.hasNext()) {
                    iterator.next();
                    left--;
                }
                // left is set to 0 even when the source ran out early, so later calls leave the
                // loop at once.
                left = 0;
            }

            private long left = number;
        };
    }

    public static <E> ReadableIterator<E> forArray(E[] array) {
        // Arrays.asList wraps the array and does not copy it.
        return ReadableIterables.forIterable(Arrays.asList(array)).iterator();
    }

    public static <E> ReadableIterator<E> forElement(E element) {
        return ReadableIterables.forIterable(Collections.singletonList(element)).iterator();
    }
}
