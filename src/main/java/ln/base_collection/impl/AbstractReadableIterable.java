/*
 * Abstract base for ReadableIterable implementations. It gives subclasses nothing but a static
 * null check.
 */
package ln.base_collection.impl;

import java.util.Objects;

import ln.base_collection.ReadableIterable;

public abstract class AbstractReadableIterable<E> implements ReadableIterable<E> {

    /**
     * Throws NullPointerException when o is null.
     */
    protected static void checkNull(Object o) {
        Objects.requireNonNull(o);
    }
}
