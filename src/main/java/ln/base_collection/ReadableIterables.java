/*
 * Builds ReadableIterable instances from other sources: two iterables back to back, an array, a
 * single element, a plain Iterable, or a depth-first tree walk driven by an expand function. Each
 * factory returns an object whose iterator() starts a new pass. Per-pass state such as the current
 * position lives in an anonymous iterator rather than in the iterable. The nested classes
 * implement the factories, and the tree walk builds one nested walk per child by calling compose
 * again.
 */
package ln.base_collection;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Function;
import java.util.function.Predicate;

import ln.base_collection.impl.AbstractReadableIterable;
import ln.base_collection.impl.AbstractReadableIterator;

import org.jetbrains.annotations.NotNull;

@IMDBOption(ignore = true) public class ReadableIterables {

    public static <E> ReadableIterable<E> concat(@NotNull ReadableIterable<E> first,
                                                 @NotNull ReadableIterable<E> second) {
        // Elements of first come before those of second; neither is copied, and both are asked for
        // a new iterator on each pass.
        return new ConcatIterable<>(first, second);
    }

    public static <E> ReadableIterable<E> compose(@NotNull E root, boolean includeRoot,
                                                  @NotNull Function<E, ReadableIterable<E>> expand) {
        // Same as the four-argument form with no filter, so every node reached is returned.
        return new ComposedIterable<>(root, includeRoot, expand, null);
    }

    public static <E> ReadableIterable<E> compose(@NotNull E root, boolean includeRoot,
                                                  @NotNull Function<E, ReadableIterable<E>> expand,
                                                  Predicate<E> filter) {
        // A non-null filter decides which nodes are returned, including the root when includeRoot
        // is true.
        return new ComposedIterable<>(root, includeRoot, expand, filter);
    }

    public static <E> ReadableIterable<E> forArray(E[] array) {
        return new AbstractReadableIterable<E>() {

            @Override
            public long count() {
                // Answers from the array length without iterating.
                return array.length;
            }
            @NotNull @Override
            public ReadableIterator<E> iterator() {
                return ReadableIterators.forArray(array);
            }
        };
    }

    public static <E> ReadableIterable<E> forElement(E element) {
        return new AbstractReadableIterable<E>() {


            @Override
            public long count() {
                // One, matching the single element the iterator yields.
                return 1;
            }
            @NotNull
            @Override public ReadableIterator<E> iterator() {
                return ReadableIterators.forElement(element);
            }
        };
    }

    public static <E> ReadableIterable<E> forIterable(Iterable<E> iterable) {
        return new ForIterable<>(iterable);
    }

    private static class ConcatIterable<E> extends AbstractReadableIterable<E> {

        private ConcatIterable(ReadableIterable<E> first, ReadableIterable<E> second) {
            this.first = first;
            this.second = second;
        }
        private final ReadableIterable<E> first;
        private final ReadableIterable<E> second;

        @NotNull @Override
        public ReadableIterator<E> iterator() {
            // current starts null and is set to first's iterator on the first hasNext or next
            // call; secondPending makes the switch to second's iterator happen once. Example: with
            // first [a] and second [b], next gives a, then hasNext finds first drained, switches
            // and returns true, and next gives b.
            return new AbstractReadableIterator<E>() {
                @Override
                public boolean hasNext() {
                    if (current == null) {
                        current = first.iterator();
                    }
                    if (current.hasNext()) {
                        return true;
                    }
                    if (secondPending) {
                        current = second.iterator();
                        secondPending = false;
                    }
                    // After the switch current is second's iterator, so later calls only consult
                    // it; once both are drained this stays false.
                    return current.hasNext();
                }
                @Override
                public E next() {
                    if (current == null) {
                        current = first.iterator();
                    }
                    // next() repeats the switch itself so that calling it without a preceding
                    // hasNext still moves on to second.
                    if (secondPending && !current.hasNext()) {
                        current = second.iterator();
                        secondPending = false;
                    }
                    return current.next();
                }
                private ReadableIterator<E> current;

                private boolean secondPending = true;
            };
        }
    }

    private static class ForIterable<E> extends AbstractReadableIterable<E> {
        private ForIterable(Iterable<E> source) {
            this.source = source;
        }
        private final Iterable<E> source;
        @Override @NotNull
        public ReadableIterator<E> iterator() {
            return new IteratorAdapter<>(source.iterator());
        }
    }

    /**
     * Forwards both calls to a plain java.util.Iterator, letting ForIterable hand out
     * ReadableIterator values.
     */
    private static class IteratorAdapter<E> implements ReadableIterator<E> {
        private IteratorAdapter(Iterator<E> iterator) {
            this.iterator = iterator;
        }
        private final Iterator<E> iterator;
        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override public E next() {
            return iterator.next();
        }
    }

    // Depth-first traversal: the root (if included), then the subtree of each child in turn.
    private static class ComposedIterable<E> extends AbstractReadableIterable<E> {

        private ComposedIterable(@NotNull E root,
                                 boolean includeRoot,
                                 @NotNull Function<E, ReadableIterable<E>> expand,
                                 Predicate<E> filter) {
            this.root = root;
            // The root is tested once here, so a root rejected by the filter is never returned
            // even when includeRoot is true.
            this.includeRoot = includeRoot && (filter == null || filter.test(root));
            this.expand = expand;
            this.filter = filter;
        }

        private final Function<E, ReadableIterable<E>> expand;
        private final Predicate<E> filter;
        private final E root;
        private final boolean includeRoot;

        @NotNull
        @Override
        public ReadableIterator<E> iterator() {
            // State for one pass: rootConsumed marks the root as returned, childIterator walks
            // expand(root), and subIterator is the walk of the current child's subtree. Example
            // with root A, children B and C, and D under B, includeRoot true and no filter: next
            // gives A; advance then starts childIterator and builds the walk for B, giving B and
            // D. Taking D sets subIterator to null, so the next advance moves on to C.
            return new AbstractReadableIterator<E>() {
                @Override
                public boolean hasNext() {
                    try {
                        // While the root is still owed, no children need to be expanded.
                        if (includeRoot && !rootConsumed) {
                            return true;
                        }
                        // advance leaves subIterator holding a subtree walk with elements left, or
                        // drained or null when no child remains; the two checks below turn the
                        // latter cases into false.
                        advance();
                        if (subIterator == null) {
                            return false;
                        }
                        if (!subIterator.hasNext()) {
                            return false;
                        }
                        return true;
                    } catch (NoSuchElementException e) {
                        throw passThrough(e);
                    }
                }

                @Override
                public E next() {
                    try {
                        if (includeRoot && !rootConsumed) {
                            rootConsumed = true;
                            return root;
                        }
                        advance();
                        if (subIterator != null) {
                            E e = subIterator.next();
                            try {
                                // Dropping a drained subtree walk lets advance move to the next
                                // child on the following call.
                                if (!subIterator.hasNext()) {
                                    subIterator = null;
                                }
                                return e;
                            } catch (NoSuchElementException ex) {
                                throw passThrough(ex);
                            }
                        }
                        // Reached when the root is spent or excluded and no child subtree has
                        // elements left.
                        throw new NoSuchElementException();
                    } catch (NoSuchElementException e) {
                        throw passThrough(e);
                    }
                }

                // expand is applied to root only on the first call of each pass. The loop skips
                // children whose subtree walk has no elements, for example one whose nodes the
                // filter rejects entirely, until it finds one with elements or childIterator runs
                // out.
                private void advance() {
                    try {
                        if (childIterator == null) {
                            childIterator = expand.apply(root).iterator();
                        }
                    } catch (NoSuchElementException e) {
                        throw passThrough(e);
                    }
                    try {
                        while ((subIterator == null || !subIterator.hasNext()) && childIterator.hasNext()) {
                            E child = childIterator.next();
                            // Each child's walk is a new composed iterable with the child as its
                            // included root and no filter of its own; the outer filter is then
                            // wrapped around that whole walk.
                            subIterator = ReadableIterables.compose(child, true, expand).iterator();
                            if (filter != null) {
                                subIterator = ReadableIterators.filter(subIterator, filter);
                            }
                        }
                    } catch (NoSuchElementException e) {
                        throw passThrough(e);
                    }
                }
                private static NoSuchElementException passThrough(NoSuchElementException e) {
                    return e;
                }

                private boolean rootConsumed;
                private ReadableIterator<E> childIterator;
                private ReadableIterator<E> subIterator;

            };
        }
    }



}
