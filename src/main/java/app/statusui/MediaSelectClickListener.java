/*
 * Click handler for a RecoverMediaFragment's media items that only toggles selection, whatever the
 * fragment's selectionMode is. Items already in selectedItems are deselected, any other item is
 * selected, and no item is ever opened.
 */
package app.statusui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class MediaSelectClickListener extends Lambda implements Function2 {
    public final RecoverMediaFragment host;

    @Override
    public final Object invoke(Object item, Object clickedView) {
        MediaEntity docItem = (MediaEntity) item;
        View view = (View) clickedView;
        // Membership in selectedItems, tested with contains, decides the branch.
        if (host.selectedItems.contains(docItem)) {
            RecoverMediaFragment.onDeselect(host, docItem, view);
        } else {
            RecoverMediaFragment.onSelect(host, docItem, view);
        }
        return Unit.INSTANCE;
    }

    public MediaSelectClickListener(RecoverMediaFragment host) {
        super(2);
        this.host = host;
    }
}
