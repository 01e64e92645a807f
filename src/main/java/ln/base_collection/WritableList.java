/*
 * Declares a writable list type that adds nothing to ReadableList.
 */
package ln.base_collection;

public interface WritableList<E> extends ReadableList<E> {
}
