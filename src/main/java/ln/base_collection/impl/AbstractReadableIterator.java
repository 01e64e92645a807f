/*
 * Empty base class, so each subclass must define hasNext and next itself.
 */
package ln.base_collection.impl;

import ln.base_collection.ReadableIterator;

public abstract class AbstractReadableIterator<E> implements ReadableIterator<E> {
}
