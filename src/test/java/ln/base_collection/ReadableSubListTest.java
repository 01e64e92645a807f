/*
 * Checks a subList view of a list built by Colls.newArrayList. Iteration, size, get, indexOf and
 * contains must all work with positions counted from offset, not from the start of the base list.
 */
package ln.base_collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class ReadableSubListTest {

    @Test
    void viewsPartOfAList() {
        // subList(1, 4) over a to e keeps base positions 1 to 3: b, c and d.
        ReadableList<String> view = Colls.newArrayList(new String[] {"a", "b", "c", "d", "e"}).subList(1, 4);
        assertEquals(List.of("b", "c", "d"), view.stream().toList());
        assertEquals(3, view.size());
        // Position 1 in the view is base position 2, which holds c.
        assertEquals("c", view.get(1));
        assertEquals(2, view.indexOf("d"));
        // e sits at base position 4, which is the end bound itself, so it lies outside the view.
        assertEquals(-1, view.indexOf("e"));
        assertTrue(view.contains("b"));
        assertFalse(view.contains("a"));
        // The view holds b and a. The a at base position 0 lies outside it, so indexOf gives 1,
        // not 0 or 2.
        ReadableList<String> repeated = Colls.newArrayList(new String[] {"a", "b", "a"}).subList(1, 3);
        assertEquals(1, repeated.indexOf("a"));
        assertTrue(repeated.contains("a"));
    }
}
