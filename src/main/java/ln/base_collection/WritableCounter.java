/*
 * Declares a counter that is also a ReadableIterable over the elements it counts.
 */
package ln.base_collection;

/**
 * Counts occurrences of its elements. Each method returns the element's count after the call.
 */
public interface WritableCounter<E> extends ReadableIterable<E> {
    int inc(E e);

    int dec(E e);

    int getCount(E e);
}
