// Stand-in for com.lucanet.base.collection.set.RSet, which no registry serves: ReadableIterable calls none of its members.
package com.lucanet.base.collection.set;

public interface RSet<E> {
}
