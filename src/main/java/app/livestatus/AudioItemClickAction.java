/*
 * Two-argument click handler for an audio MediaEntity and its View that toggles the item's
 * selection in the owning RecoverMediaFragment.
 */
package app.livestatus;
import kotlin.jvm.functions.Function2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import functional.BinaryFunction;
import kotlin.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class AudioItemClickAction extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final RecoverMediaFragment owner;

    public AudioItemClickAction(RecoverMediaFragment owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        MediaEntity audioItem = (MediaEntity) obj;
        View view = (View) obj2;
        Intrinsics.checkNotNullParameter(audioItem, "audioItem");
        Intrinsics.checkNotNullParameter(view, "view");
        // Membership in owner.selectedItems decides the direction: an item already there is
        // deselected, and any other item is selected. Both static helpers get the same view, so
        // that view can show the new state. A null argument throws before this point.
        if (owner.selectedItems.contains(audioItem)) {
            RecoverMediaFragment.deselectItem(owner, audioItem, view);
        } else {
            RecoverMediaFragment.selectItem(owner, audioItem, view);
        }
        return Unit.INSTANCE;
    }
}
