/*
 * Holds parallel per-slot arrays of values and their factories, both sized at construction, plus
 * the owning execution context and a mutable index.
 */
package slots;

import contexts.ExecutionContext;
import scheduling.ContextElement;

public final class SlotTable {
    public int index;

    public final ExecutionContext owner;

    public final ContextElement<Object>[] factories;

    public final Object[] values;

    public SlotTable(ExecutionContext controller, int size) {
        this.owner = controller;
        this.values = new Object[size];
        this.factories = new ContextElement[size];
    }
}
