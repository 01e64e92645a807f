/*
 * Presents positions offset up to but not including end of another ReadableList as a list of its
 * own, without copying. get and the iterator turn view positions into source positions by adding
 * offset, and indexOf searches only that range. The bounds are fixed at construction, so size is
 * always end minus offset.
 */
package ln.base_collection;

import java.util.NoSuchElementException;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

class ReadableSubList<E> implements ReadableList<E> {

    private final ReadableList<E> source;
    private final int offset;
    private final int end;

    ReadableSubList(ReadableList<E> source, int offset, int end) {
        this.source = source;
        this.offset = offset;
        this.end = end;
    }

    @Override
    public E get(int i) {
        // View index i reads source index i + offset; with offset 2, get(0) reads source.get(2).
        return source.get(i + offset);
    }

    @Override
    public int indexOf(E o) {
        // Only the view's own positions are searched, and a match is mapped back into the view. For
        // example, with offset 2 and end 5, a match at source index 3 gives 1.
        for (int i = offset; i < end; i++) {
            if (Objects.equals(source.get(i), o)) {
                return i - offset;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(@NotNull E o) {
        return indexOf(o) != -1;
    }

    @Override
    public int size() {
        return end - offset;
    }

    @NotNull
    @Override
    public ReadableIterator<E> iterator() {
        return new ReadableIterator<E>() {

            // Each iterator keeps its own cursor in source coordinates, starting at offset and
            // stopping at end.
            private int index = offset;

            @Override
            public boolean hasNext() {
                try {
                    return index < end;
                } catch (NoSuchElementException e) {
                    throw passThrough(e);
                }
            }

            @Override
            public E next() {
                try {
                    if (hasNext()) {
                        return ReadableSubList.this.source.get(index++);
                    }
                } catch (NoSuchElementException e) {
                    throw passThrough(e);
                }
                // Reached once index equals end, so a drained iterator throws
                // NoSuchElementException rather than reading source positions past the view.
                throw new NoSuchElementException();
            }

            private static NoSuchElementException passThrough(NoSuchElementException e) {
                return e;
            }
        };
    }
}
