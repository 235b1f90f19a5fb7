/*
 * Drains a Sequence into a list. toList pulls every element through the sequence's iterator into a
 * new ArrayList, then returns whatever CoroutineUtils.optimizeReadOnlyList makes of that list.
 */
package app.generator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import common.CoroutineUtils;

public final class CollectionsKt extends IterableBase {
    public static final List toList(Sequence sequence) {
        ArrayList destination = new ArrayList();
        Iterator iterator = sequence.iterator();
        // The iterator is consumed once; an empty sequence gives an empty ArrayList to the
        // optimizing call.
        while (iterator.hasNext()) {
            Object item = iterator.next();
            destination.add(item);
        }
        return CoroutineUtils.optimizeReadOnlyList(destination);
    }
}
