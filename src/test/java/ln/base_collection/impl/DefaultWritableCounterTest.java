/*
 * Tests DefaultWritableCounter: counts after repeated inc, zero for elements never seen, size as
 * the number of distinct elements, and removal once dec reaches zero.
 */
package ln.base_collection.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DefaultWritableCounterTest {

    @Test
    void countsOccurrences() {
        DefaultWritableCounter<String> counter = new DefaultWritableCounter<>();
        for (String word : List.of("a", "b", "a")) {
            counter.inc(word);
        }
        assertEquals(2, counter.getCount("a"));
        // An element that was never added reads as 0 instead of throwing.
        assertEquals(0, counter.getCount("c"));
        assertEquals(2, counter.size());
        assertTrue(counter.contains("b"));
        // Iteration yields each distinct element once. The result is compared as a set, so no
        // order is required.
        assertEquals(Set.of("a", "b"), counter.stream().collect(Collectors.toSet()));
    }

    @Test
    void decrementsAndRemovesAtZero() {
        DefaultWritableCounter<String> counter = new DefaultWritableCounter<>();
        counter.inc("a");
        counter.inc("a");
        assertEquals(1, counter.dec("a"));
        // dec returns the count after the decrement, and at 0 the element leaves both contains and
        // size.
        assertEquals(0, counter.dec("a"));
        assertFalse(counter.contains("a"));
        assertEquals(0, counter.size());
        // dec on an element that is absent throws instead of going below zero.
        assertThrows(NoSuchElementException.class, () -> counter.dec("never"));
    }
}
