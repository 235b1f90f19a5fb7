/*
 * Tap handler for audio items in RecoverMediaFragment. Unlike the select action, it only adds an
 * item while the fragment's selectionMode flag is set. With the flag off and the item unselected,
 * a tap changes nothing and still returns Unit.
 */
package app.statusui;

import android.view.View;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Audio item tap: deselects a selected item, or selects it while selection mode is on
public final class AudioItemTapAction extends Lambda implements Function2 {
    public final RecoverMediaFragment fragment;

    public AudioItemTapAction(RecoverMediaFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        var audioItem = (MediaEntity) p1;
        var view = (View) p2;
        Intrinsics.checkNotNullParameter(audioItem, "audioItem");
        Intrinsics.checkNotNullParameter(view, "view");

        // Deselection is tested first, so a selected item is cleared even when selectionMode is
        // false.
        if (fragment.selectedItems.contains(audioItem)) {
            RecoverMediaFragment.onDeselect(fragment, audioItem, view);
        } else if (fragment.selectionMode) {
            RecoverMediaFragment.onSelect(fragment, audioItem, view);
        }
        return Unit.INSTANCE;
    }
}
