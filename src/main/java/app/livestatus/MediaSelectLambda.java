/*
 * Toggles a document item's selection in the recovery media fragment: an item found in
 * selectedItems is deselected and any other is selected, each through the fragment's static
 * helpers together with the view that was acted on.
 */
package app.livestatus;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class MediaSelectLambda extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final RecoverMediaFragment fragment;

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        MediaEntity docItem = (MediaEntity) obj;
        View view = (View) obj2;
        // The null checks run first, so a null item or view throws and leaves the selection
        // unchanged.
        Intrinsics.checkNotNullParameter(docItem, "docItem");
        Intrinsics.checkNotNullParameter(view, "view");
        // The test relies on contains, so two distinct MediaEntity objects count as one if equals
        // says they match.
        if (this.fragment.selectedItems.contains(docItem)) {
            RecoverMediaFragment.deselectItem(this.fragment, docItem, view);
        } else {
            RecoverMediaFragment.selectItem(this.fragment, docItem, view);
        }
        return Unit.INSTANCE;
    }

    public MediaSelectLambda(RecoverMediaFragment recoverMediaFragment) {
        super(2);
        this.fragment = recoverMediaFragment;
    }
}
