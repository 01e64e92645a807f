/*
 * Tests the ReadableIterables factories: array and single-element wrappers along with their impl
 * classes, concat, and compose over a small tree. TREE maps each inner node to its children.
 * children turns a node into a ReadableIterable and gives an empty one for the leaves C and D.
 */
package ln.base_collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import ln.base_collection.impl.ElementArrayAsReadableIterable;
import ln.base_collection.impl.ElementAsReadableIterable;

import org.junit.jupiter.api.Test;

class ReadableIterablesTest {

    // A -> [B -> [D], C]
    private static final Map<String, List<String>> TREE = Map.of("A", List.of("B", "C"), "B", List.of("D"));

    private static ReadableIterable<String> children(String node) {
        // C and D have no entry in TREE, so getOrDefault gives them an empty list.
        return ReadableIterables.forIterable(TREE.getOrDefault(node, List.of()));
    }

    @Test
    void iteratesAnArrayOrOneElement() {
        ReadableIterable<String> array = ReadableIterables.forArray(new String[] {"x", "y"});
        assertEquals(List.of("x", "y"), array.stream().toList());
        assertEquals(2, array.count());
        assertEquals(List.of("z"), ReadableIterables.forElement("z").stream().toList());

        // The impl classes are also checked directly, count included.
        ReadableIterable<String> elements = new ElementArrayAsReadableIterable<>(new String[] {"x", "y"});
        assertEquals(List.of("x", "y"), elements.stream().toList());
        assertEquals(2, elements.count());
        ReadableIterable<String> element = new ElementAsReadableIterable<>("z");
        assertEquals(List.of("z"), element.stream().toList());
        assertEquals(1, element.count());
        // A null anywhere in the array, here the second slot, must make construction throw.
        assertThrows(NullPointerException.class, () -> new ElementArrayAsReadableIterable<>(new String[] {"x", null}));
        assertThrows(NullPointerException.class, () -> new ElementAsReadableIterable<>(null));
    }

    @Test
    void concatenatesTwoSequences() {
        // An empty first part contributes nothing, so the result is just 3, 4.
        ReadableIterable<Integer> empty = ReadableIterable.of(List.of());
        ReadableIterable<Integer> second = ReadableIterables.forArray(new Integer[] {3, 4});
        assertEquals(List.of(1, 2, 3, 4),
                ReadableIterables.concat(ReadableIterables.forArray(new Integer[] {1, 2}), second).stream().toList());
        assertEquals(List.of(3, 4), ReadableIterables.concat(empty, second).stream().toList());

        // nextOnly never has hasNext called on it, so next alone must move from the first part to
        // the second, and it must throw after 1, 3 and 4.
        ReadableIterator<Integer> nextOnly = ReadableIterables.concat(ReadableIterables.forElement(1), second).iterator();
        assertEquals(List.of(1, 3, 4), List.of(nextOnly.next(), nextOnly.next(), nextOnly.next()));
        assertThrows(NoSuchElementException.class, nextOnly::next);
    }

    @Test
    void composesATreeDepthFirst() {
        // The order is depth-first: A, then B's subtree B and D, then C. Passing true includes the
        // root.
        assertEquals(List.of("A", "B", "D", "C"),
                ReadableIterables.compose("A", true, ReadableIterablesTest::children).stream().toList());
        // Passing false leaves out the root A but keeps all of its descendants.
        assertEquals(List.of("B", "D", "C"),
                ReadableIterables.compose("A", false, ReadableIterablesTest::children).stream().toList());
    }

    @Test
    void composesATreeThroughAFilter() {
        // The filter rejects both B and D, so only A and C remain.
        assertEquals(List.of("A", "C"), ReadableIterables.compose("A", true, ReadableIterablesTest::children,
                n -> !n.equals("B") && !n.equals("D")).stream().toList());
        // Rejecting the root A still yields its descendants, so the filter removes single nodes
        // and does not cut off subtrees. The result matches compose with false.
        assertEquals(List.of("B", "D", "C"), ReadableIterables.compose("A", true, ReadableIterablesTest::children,
                n -> !n.equals("A")).stream().toList());
    }
}
