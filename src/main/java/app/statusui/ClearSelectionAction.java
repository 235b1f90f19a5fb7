/*
 * Leaves multi-select mode on a RecoverMediaFragment, but only when at least one item is selected.
 * It unmarks every entity in the adapter's list, refreshes the adapter, empties the selection set
 * and clears the mode flag. Next it sends false to two shared Boolean callbacks. Finally it resets
 * the host activity's search bar, select-all icon and pager touch handling. With nothing selected,
 * the call has no effect.
 */
package app.statusui;

import android.content.Context;

import app.adapters.MediaRecoveryAdapter;
import app.dialogs.AppUiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class ClearSelectionAction extends Lambda<Unit> implements Function0<Unit> {
    public final RecoverMediaFragment $fragment;

    public ClearSelectionAction(RecoverMediaFragment recoverMediaFragment) {
    
        super(0);
        this.$fragment = recoverMediaFragment;
    
    }

    @Override
    public final Unit invoke() {
        // An empty selection skips every reset, so calling this outside selection mode changes
        // nothing.
        if (this.$fragment.selectedItems.size() > 0) {
            MediaRecoveryAdapter mediaAdapter = this.$fragment.adapter;
            if (mediaAdapter != null) {
                for (MediaEntity data : mediaAdapter.mediaDataList) {
                    data.setSelected(false);
                }
                mediaAdapter.notifyDataSetChanged();
            }
            this.$fragment.selectedItems.clear();
            this.$fragment.selectionMode = false;
            Function1 function1 = AppUiUtilsKt.onLanguageSelected;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
            Context mContext = this.$fragment.mContext;
            // The fragment's context is cast straight to MainActivityB, so this path requires the
            // fragment to be hosted by that activity.
            MainActivityB activity = (MainActivityB) mContext;
            activity.setSearchBarVisible(false);
            activity.updateSelectAllIconThird(false);
            activity.getBinding().viewPager.isUserIntercept(true);
            Function1 function12 = AppUiUtilsKt.onAdLoadedChanged;
            if (function12 != null) {
                function12.invoke(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
