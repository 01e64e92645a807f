/*
 * Provides the default behaviour of a read-only iterable whose only abstract member is iterator():
 * searching, counting, first and last element, and conversion to an array or stream. It also
 * provides lazy filter, skip and map views. Each view is an AbstractReadableIterable whose
 * iterator() asks this iterable for a fresh iterator and wraps it. So views hold no elements and
 * reread the source on every pass. The of factory adapts a plain java.lang.Iterable the same way,
 * forwarding hasNext and next to its iterator.
 */
package ln.base_collection;

import com.lucanet.base.collection.iterate.ObjectIterable;
import com.lucanet.base.collection.set.RSet;

import java.util.Iterator;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import ln.base_collection.impl.AbstractReadableIterable;
import ln.base_collection.impl.AbstractReadableIterator;

import org.jetbrains.annotations.NotNull;

public interface ReadableIterable<E> extends ObjectIterable<E>, RSet<E> {
    /**
     * Every call to iterator() on the result calls values.iterator() again, so the result can be
     * iterated as often as the given Iterable allows.
     */
    static <E> ReadableIterable<E> of(Iterable<E> values) {
        return new AbstractReadableIterable<E>() {

            @Override @NotNull
            public ReadableIterator<E> iterator() {
                final Iterator<E> valuesIterator = values.iterator();
                return new ReadableIterator<E>() {
                    @Override @NotNull public E next() {return valuesIterator.next();}
                    @Override public boolean hasNext() {return valuesIterator.hasNext();}
                };
            }
        };
    }
    /**
     * Linear scan that calls equals on each element with o as the argument and stops at the first
     * match, so the cost grows with the position of the match; an IllegalArgumentException thrown
     * by equals is rethrown unchanged.
     */
    default boolean contains(@NotNull E o) {
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            try {
                if (element.equals(o)) {
                    return true;
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        }
        return false;
    }
    @Override @NotNull
    default ReadableIterable<E> filter(@NotNull final Predicate<? super E> filter) {
        return new AbstractReadableIterable<E>() {
            @Override @NotNull
            public ReadableIterator<E> iterator() {
                // The filtered view takes a new source iterator per pass, so the predicate runs
                // again on every iteration.
                return ReadableIterators.filter(ReadableIterable.this.iterator(), filter);
            }
        };
    }
    @Override @NotNull
    default ReadableIterable<E> skip(long number) {
        try {
            // Zero returns this iterable itself rather than a wrapper, and a negative count throws
            // IllegalArgumentException whose message is the number, for example -3 gives "-3".
            if (number == 0)
                return this;
        } catch (IllegalArgumentException e) {
            throw passThrough(e);
        }
        try {
            if (number < 0)
                throw new IllegalArgumentException(number + "");
        } catch (IllegalArgumentException e) {
            throw passThrough(e);
        }
        return new AbstractReadableIterable<E>() {
            @Override @NotNull
            public ReadableIterator<E> iterator() {
                return ReadableIterators.skip(ReadableIterable.this.iterator(), number);
            }
        };
    }
    default Optional<E> findFirst() {
        // Only the first element is read; an empty iterable gives Optional.empty(), and a null
        // first element would make Optional.of throw NullPointerException.
        Iterator<E> iterator = iterator();
        try {
            if (iterator.hasNext()) {
                return Optional.of(iterator.next());
            }
        } catch (IllegalArgumentException e) {
            throw passThrough(e);
        }
        return Optional.empty();
    }
    default long count() {
        // Walks the whole iterator, so the cost is linear in the size; forArray and forElement
        // override this with a direct answer.
        long count = 0;
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next();
            ++count;
        }
        return count;
    }
    @NotNull default E first() {
        return iterator().next();
    }
    default E last() {

        // Precondition: at least one element, because next() is called once before any hasNext
        // check; afterwards prev always holds the most recently read element.
        ReadableIterator<E> iterator = iterator();
        E prev = iterator.next();
        while (iterator.hasNext()) {
            prev = iterator.next();
        }
        return prev;
    }
    @NotNull @Override ReadableIterator<E> iterator();
    default Stream<E> stream() {
        return StreamSupport.stream(spliterator(), false);
    }
    default E[] toArray(IntFunction<E[]> generator) {
        // Two passes: count() sizes the array, then a second iterator fills it from index 0, so
        // both passes must yield the same number of elements; for three elements the generator
        // receives 3.
        E[] array = generator.apply((int) count());
        int i = 0;
        Iterator<E> iterator = iterator();
        while (iterator.hasNext()) {
            array[i++] = iterator.next();
        }
        return array;
    }
    @Override @NotNull
    default <T> ReadableIterable<T> map(final Function<? super E, T> mapping) {
        return new AbstractReadableIterable<T>() {
            @NotNull
            @Override
            public ReadableIterator<T> iterator() {
                // A new source iterator is taken per mapped iterator, and mapping runs on each
                // element only when next() is called, never ahead of time.
                final ReadableIterator<E> sourceIterator = ReadableIterable.this.iterator();
                return new AbstractReadableIterator<T>() {
                    @Override
                    public boolean hasNext() {
                        return sourceIterator.hasNext();
                    }

                    @Override
                    @NotNull
                    public T next() {
                        return mapping.apply(sourceIterator.next());
                    }
                };

            }
        };
    }

    private static IllegalArgumentException passThrough(IllegalArgumentException e) {
        return e;
    }
}
