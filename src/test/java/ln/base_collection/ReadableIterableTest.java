/*
 * JUnit 5 tests for ReadableIterable: wrapping a List, the query methods on full and empty
 * sequences, and chained lazy views. Each test builds its own inputs from immutable List.of
 * values, so the tests share no state.
 */
package ln.base_collection;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class ReadableIterableTest {

    /**
     * Two rounds show that both wrappers can be iterated again and are not used up after one pass.
     */
    @Test
    void wrapsAPlainIterableAgainOnEachIteration() {
        List<String> source = List.of("a", "b");
        ReadableIterable<String> of = ReadableIterable.of(source);
        ReadableIterable<String> forIterable = ReadableIterables.forIterable(source);
        for (int i = 0; i < 2; i++) {
            assertEquals(source, of.stream().toList());
            assertEquals(source, forIterable.stream().toList());
        }
    }

    @Test
    void queriesASequence() {
        // With 3, 1, 4, 1, first is 3, last is 1, the sum is 9, and the repeated 1 counts twice
        // toward count.
        ReadableIterable<Integer> numbers = ReadableIterable.of(List.of(3, 1, 4, 1));
        assertTrue(numbers.contains(4));
        assertFalse(numbers.contains(5));
        assertEquals(Optional.of(3), numbers.findFirst());
        assertEquals(4, numbers.count());
        assertEquals(3, numbers.first());
        assertEquals(1, numbers.last());
        assertArrayEquals(new Integer[] {3, 1, 4, 1}, numbers.toArray(Integer[]::new));
        assertEquals(9, numbers.stream().mapToInt(Integer::intValue).sum());

        // On an empty sequence, findFirst gives Optional.empty while first and last throw.
        ReadableIterable<Integer> empty = ReadableIterable.of(List.of());
        assertEquals(Optional.empty(), empty.findFirst());
        assertThrows(NoSuchElementException.class, empty::first);
        assertThrows(NoSuchElementException.class, empty::last);
    }

    @Test
    void chainsLazyViews() {
        ReadableIterable<Integer> numbers = ReadableIterable.of(List.of(1, 2, 3, 4, 5, 6));
        // The evens are 2, 4 and 6; skipping one leaves 4 and 6, which map to #4 and #6. The
        // second stream checks that the view starts over.
        ReadableIterable<String> view = numbers.filter(n -> n % 2 == 0).skip(1).map(n -> "#" + n);
        assertEquals(List.of("#4", "#6"), view.stream().toList());
        assertEquals(List.of("#4", "#6"), view.stream().toList());
        // Skipping more elements than exist gives an empty sequence, not an error.
        assertEquals(0, numbers.skip(7).count());
        assertThrows(NoSuchElementException.class, () -> numbers.filter(n -> n > 6).iterator().next());
        // A negative count must throw when the view is built, before any iteration.
        assertThrows(IllegalArgumentException.class, () -> numbers.skip(-1));
    }
}
