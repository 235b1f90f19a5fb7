/*
 * Toggles selection of a recovered media item in RecoverMediaFragment; unlike
 * MediaItemClickHandler, it never opens a viewer, whatever selectionMode holds.
 */
package app.statusui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class MediaItemSelectListener extends Lambda implements Function2 {
    public final RecoverMediaFragment fragment;

    public MediaItemSelectListener(RecoverMediaFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object item, Object view) {
        MediaEntity imageItem = (MediaEntity) item;
        View view2 = (View) view;
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        Intrinsics.checkNotNullParameter(view2, "view");
        // Membership in selectedItems decides the action, so repeated calls on the same item
        // alternate between select and deselect.
        if (fragment.selectedItems.contains(imageItem)) {
            RecoverMediaFragment.onDeselect(fragment, imageItem, view2);
        } else {
            RecoverMediaFragment.onSelect(fragment, imageItem, view2);
        }
        return Unit.INSTANCE;
    }
}
