/*
 * Presents one existing Iterator as a Sequence; iterator() returns that same object every time, so
 * the elements can be walked only once.
 */
package app.generator;

import java.util.Iterator;

public final class IteratorIterable implements Sequence<Object> {
    public final Iterator iterator;

    @Override
    public final Iterator<Object> iterator() {
        return this.iterator;
    }

    public IteratorIterable(Iterator iterator) {
        this.iterator = iterator;
    }
}
