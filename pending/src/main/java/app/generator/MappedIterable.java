/*
 * Lazily maps a Sequence. Each iterator() call opens a fresh iterator on the source and applies
 * transform to an element only when next() is called, so nothing is computed ahead of iteration.
 * For a source of 1, 2, 3 and a doubling transform, iteration yields 2, 4, 6.
 */
package app.generator;

import kotlin.jvm.functions.Function1;

import sources.SourceSequence;
import sources.Transform;

import java.util.Iterator;

public final class MappedIterable<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function1<T, R> transform;

    @Override
    public final Iterator<R> iterator() {
        return new Iterator<R>() {
            // Created per returned iterator, so separate iterations keep separate positions in the
            // source.
            public final Iterator<T> iterator = MappedIterable.this.source.iterator();

            @Override
            public final void remove() {
                // The mapped view is read-only; removal through it is always refused.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            @Override
            public final R next() {
                return MappedIterable.this.transform.invoke(this.iterator.next());
            }

            @Override
            public final boolean hasNext() {
                return this.iterator.hasNext();
            }
        };
    }

    public MappedIterable(SourceSequence source, Transform transform) {
        this.source = (Sequence<T>)source;
        this.transform = (Function1<T, R>)transform;
    }
}
