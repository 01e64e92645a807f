/*
 * Builds one sequence of numbers and prints several derived views of it without changing it, then
 * counts the words of a short phrase with a DefaultWritableCounter.
 */
import java.util.List;

import ln.base_collection.ReadableIterable;
import ln.base_collection.ReadableIterables;
import ln.base_collection.impl.DefaultWritableCounter;

public class Example {
    public static void main(String[] args) {
        ReadableIterable<Integer> numbers = ReadableIterable.of(List.of(5, 8, 13, 21, 34));
        // Only 8 and 34 are even, so doubling them prints [16, 68].
        System.out.println("even, doubled: " + numbers.filter(n -> n % 2 == 0).map(n -> n * 2).stream().toList());
        // Skipping 5 and 8 leaves [13, 21, 34], and the last element is 34.
        System.out.println("after two: " + numbers.skip(2).stream().toList() + ", last: " + numbers.last());
        System.out.println("concat: " + ReadableIterables.concat(numbers, ReadableIterables.forElement(55)).stream().toList());

        DefaultWritableCounter<String> counter = new DefaultWritableCounter<>();
        for (String word : "to be or not to be".split(" ")) {
            counter.inc(word);
        }
        // The phrase has to and be twice each and or and not once each, so this prints 2 and 4.
        System.out.println("'to' counted " + counter.getCount("to") + " times, " + counter.size() + " distinct words");
    }
}
