/*
 * Item callback for the recovery media list that toggles selection: an item already in the
 * fragment's selectedItems is deselected and any other item is selected, with the clicked view
 * passed to the fragment's static helper each time.
 */
package app.livestatus;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class MediaPickLambda extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final RecoverMediaFragment fragment;

    @Override
    public final Unit invoke(Object p1, Object p2) {
        MediaEntity imageItem = (MediaEntity) p1;
        View view = (View) p2;
        // Both arguments must be non-null; a null item or view throws before the selection set is
        // read.
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        Intrinsics.checkNotNullParameter(view, "view");
        // Membership is decided by contains, and so by how MediaEntity defines equals.
        if (this.fragment.selectedItems.contains(imageItem)) {
            RecoverMediaFragment.deselectItem(this.fragment, imageItem, view);
        } else {
            RecoverMediaFragment.selectItem(this.fragment, imageItem, view);
        }
        return Unit.INSTANCE;
    }

    public MediaPickLambda(RecoverMediaFragment recoverMediaFragment) {
        super(2);
        this.fragment = recoverMediaFragment;
    }
}
