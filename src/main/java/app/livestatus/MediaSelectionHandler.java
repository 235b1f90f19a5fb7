/*
 * Toggles a media item's selection in the recover-media fragment without checking selection mode.
 * An item in selectedItems is deselected and any other item is selected, with the item's view
 * passed to the fragment's static helper. Unlike the video handler, this handler never starts a
 * viewer.
 */
package app.livestatus;
import kotlin.jvm.functions.Function2;

import android.view.View;

import kotlin.Unit;
import functional.BinaryFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class MediaSelectionHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final RecoverMediaFragment owner;

    public MediaSelectionHandler(RecoverMediaFragment recoverMediaFragment) {
        super(2);
        this.owner = recoverMediaFragment;
    }

    @Override // functional.BinaryFunction
    public final Unit invoke(Object obj, Object obj2) {
        MediaEntity mediaEntity = (MediaEntity) obj;
        View view = (View) obj2;
        Intrinsics.checkNotNullParameter(mediaEntity, "videoItem");
        Intrinsics.checkNotNullParameter(view, "view");
        // contains compares with equals, so the toggle depends on how MediaEntity instances
        // compare.
        if (this.owner.selectedItems.contains(mediaEntity)) {
            RecoverMediaFragment.deselectItem(this.owner, mediaEntity, view);
        } else {
            RecoverMediaFragment.selectItem(this.owner, mediaEntity, view);
        }
        return Unit.INSTANCE;
    }
}
