/*
 * Receives notice when a sync item changes or is removed.
 */
package app.sync;

import t4.SyncItem;

public interface SyncStateListener {
    void onItemChanged(SyncItem syncItem, int attempt, boolean flag);

    void onItemRemoved(SyncItem syncItem, int attempt);
}
