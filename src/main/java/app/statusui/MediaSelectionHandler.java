/*
 * Toggles a media item's selection in RecoverMediaFragment: an item already in selectedItems is
 * deselected and any other is selected, whatever the value of selectionMode.
 */
package app.statusui;

import android.view.View;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaSelectionHandler extends Lambda implements Function2 {
    public final RecoverMediaFragment owner;

    public MediaSelectionHandler(RecoverMediaFragment recoverMediaFragment) {
        super(2);
        this.owner = recoverMediaFragment;
    }

    @Override
    public final Object invoke(Object item, Object itemView) {
        MediaEntity mediaEntity = (MediaEntity) item;
        View view = (View) itemView;
        Intrinsics.checkNotNullParameter(mediaEntity, "videoItem");
        Intrinsics.checkNotNullParameter(view, "view");
        // contains uses MediaEntity equality to decide membership.
        if (this.owner.selectedItems.contains(mediaEntity)) {
            RecoverMediaFragment.onDeselect(this.owner, mediaEntity, view);
        } else {
            RecoverMediaFragment.onSelect(this.owner, mediaEntity, view);
        }
        return Unit.INSTANCE;
    }
}
