/*
 * Handles a tap on an audio item in the recover-media list, given the item and its view. An item
 * that is already selected is deselected. An unselected item is selected only while the owning
 * fragment's selectionMode flag is set. Outside selection mode, a tap on an unselected item
 * changes nothing.
 */
package app.livestatus;
import kotlin.jvm.functions.Function2;

import android.view.View;

import kotlin.Unit;
import functional.BinaryFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class AudioItemOpenHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final RecoverMediaFragment owner;

    public AudioItemOpenHandler(RecoverMediaFragment recoverMediaFragment) {
        super(2);
        this.owner = recoverMediaFragment;
    }

    @Override // functional.BinaryFunction
    public final Unit invoke(Object obj, Object obj2) {
        MediaEntity mediaEntity = (MediaEntity) obj;
        View view = (View) obj2;
        Intrinsics.checkNotNullParameter(mediaEntity, "audioItem");
        Intrinsics.checkNotNullParameter(view, "view");
        // The toggle is decided by membership in the fragment's selectedItems list, and contains
        // compares with equals, so it depends on how MediaEntity instances compare.
        if (this.owner.selectedItems.contains(mediaEntity)) {
            RecoverMediaFragment.deselectItem(this.owner, mediaEntity, view);
        } else {
            RecoverMediaFragment recoverMediaFragment = this.owner;
            // When selectionMode is false, no branch runs and the call just returns Unit.
            if (recoverMediaFragment.selectionMode) {
                RecoverMediaFragment.selectItem(recoverMediaFragment, mediaEntity, view);
            }
        }
        return Unit.INSTANCE;
    }
}
