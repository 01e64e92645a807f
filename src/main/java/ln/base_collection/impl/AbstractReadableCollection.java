/*
 * Abstract base that adds isSized and size to a ReadableIterable for subclasses to define.
 */
package ln.base_collection.impl;

/**
 * A sequence that may know its size without being iterated.
 */
public abstract class AbstractReadableCollection<E> extends AbstractReadableIterable<E> {

    public abstract boolean isSized();

    public abstract int size();
}
