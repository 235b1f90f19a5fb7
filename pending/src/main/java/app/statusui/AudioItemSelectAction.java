package app.statusui;

import android.view.View;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

// Audio item selection toggle: deselects a selected item, otherwise selects it
public final class AudioItemSelectAction extends bc.k_2 implements ac.p_2 {
    public final RecoverMediaFragment fragment;

    public AudioItemSelectAction(RecoverMediaFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object h(Object p1, Object p2) {
        var audioItem = (MediaEntity) p1;
        var view = (View) p2;
        bc.j_2.e(audioItem, "audioItem");
        bc.j_2.e(view, "view");
        // Unlike the tap action, selection mode isn't checked, so this always toggles: a selected
        // item is removed and any other item is added.
        if (fragment.selectedItems.contains(audioItem)) {
            RecoverMediaFragment.onDeselect(fragment, audioItem, view);
        } else {
            RecoverMediaFragment.onSelect(fragment, audioItem, view);
        }
        return qb.j_2.a;
    }
}
