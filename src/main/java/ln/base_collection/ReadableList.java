/*
 * Declares positional access on top of a ReadableIterable. subList wraps this list in a
 * ReadableSubList with the given bounds.
 */
package ln.base_collection;

/**
 * A sequence whose elements are reached by position.
 */
public interface ReadableList<E> extends ReadableIterable<E> {
    E get(int i);

    /**
     * Returns -1 when o is absent.
     */
    int indexOf(E o);

    int size();

    /**
     * A view of positions offset up to, but not including, end.
     */
    default ReadableList<E> subList(int offset, int end) {
        // With offset 1 and end 4 over a to e, the view holds b, c and d.
        return new ReadableSubList<>(this, offset, end);
    }
}
