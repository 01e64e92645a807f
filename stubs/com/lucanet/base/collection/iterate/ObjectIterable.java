// Stand-in for com.lucanet.base.collection.iterate.ObjectIterable, which no registry serves: only the members ReadableIterable overrides.
package com.lucanet.base.collection.iterate;

import java.util.function.Function;
import java.util.function.Predicate;

public interface ObjectIterable<E> extends Iterable<E> {
    ObjectIterable<E> filter(Predicate<? super E> filter);

    ObjectIterable<E> skip(long number);

    <T> ObjectIterable<T> map(Function<? super E, T> mapping);
}
