package ln.base_collection;

import java.util.Iterator;

/**
 * The iterator of a ReadableIterable.
 */
public interface ReadableIterator<E> extends Iterator<E> {
}
