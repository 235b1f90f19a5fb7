package app.statusui;

import android.view.View;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

/**
 * Pure toggle on selectedItems: a selected item is deselected and any other is selected. Unlike
 * MediaItemClickHandler2, it never opens the viewer.
 */
public final class MediaSelectionHandler extends bc.k_2 implements ac.p_2 {
    public final RecoverMediaFragment owner;

    public MediaSelectionHandler(RecoverMediaFragment recoverMediaFragment) {
        super(2);
        this.owner = recoverMediaFragment;
    }

    @Override
    public final Object h(Object item, Object itemView) {
        MediaEntity mediaEntity = (MediaEntity) item;
        View view = (View) itemView;
        bc.j_2.e(mediaEntity, "videoItem");
        bc.j_2.e(view, "view");
        if (this.owner.selectedItems.contains(mediaEntity)) {
            RecoverMediaFragment.onDeselect(this.owner, mediaEntity, view);
        } else {
            RecoverMediaFragment.onSelect(this.owner, mediaEntity, view);
        }
        return qb.j_2.a;
    }
}
