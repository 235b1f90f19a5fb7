/*
 * Contract for items that bind to a scheduler queue and take a position index.
 */
package slots;

import scheduling.Scheduler;

public interface ItemBinder {
    void bindItem(Scheduler.Queue queue);

    void setIndex(int index);
}
