/*
 * Callbacks a status list raises: selection changes, an action by position, and a click carrying
 * the index and model of the status.
 */
package app.livestatus;

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public interface StatusItemListener<T> {

    void onSelectionChanged(boolean selected);

    void onItemAction(int i);

    void onStatusClicked(int index, WhatsappStatusModel statusModel);
}
