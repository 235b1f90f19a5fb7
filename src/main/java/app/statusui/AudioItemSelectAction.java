/*
 * Two-argument function object bound to a RecoverMediaFragment. Callers pass a MediaEntity and its
 * View, and whether the item is already in the fragment's selectedItems list decides which static
 * helper gets the pair: onDeselect or onSelect.
 */
package app.statusui;

import android.view.View;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Audio item selection toggle: deselects a selected item, otherwise selects it
public final class AudioItemSelectAction extends Lambda implements Function2 {
    public final RecoverMediaFragment fragment;

    public AudioItemSelectAction(RecoverMediaFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        var audioItem = (MediaEntity) p1;
        var view = (View) p2;
        // Both arguments are checked before the lookup, so a null item or view throws instead of
        // reaching the fragment.
        Intrinsics.checkNotNullParameter(audioItem, "audioItem");
        Intrinsics.checkNotNullParameter(view, "view");
        if (fragment.selectedItems.contains(audioItem)) {
            RecoverMediaFragment.onDeselect(fragment, audioItem, view);
        } else {
            RecoverMediaFragment.onSelect(fragment, audioItem, view);
        }
        return Unit.INSTANCE;
    }
}
