/*
 * Adapts a Sequence to java.lang.Iterable so it can drive for-each loops; each iterator() call
 * asks the source for its iterator.
 */
package app.generator;

import sources.SourceSequence;

import java.util.Iterator;

public final class IterableWrapper implements Iterable<Object> {
    public final Sequence source;

    @Override
    public final Iterator<Object> iterator() {
        return this.source.iterator();
    }

    public IterableWrapper(SourceSequence source) {
        // The cast throws ClassCastException unless the given SourceSequence is also a Sequence.
        this.source = (Sequence)source;
    }
}
