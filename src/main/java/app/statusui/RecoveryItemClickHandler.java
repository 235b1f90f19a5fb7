/*
 * Handles taps, long presses and selection changes for status items shown by a
 * StatusViewerFragment. A tap toggles an item only while the adapter's allSelected flag is on, and
 * a long press switches that flag on before toggling. After a toggle the activity's selection
 * count and select-all icon are refreshed. Then isInitialized is set to whether every non-header
 * item is selected. The fragment's context is cast to MainActivityB, and a null context throws.
 */
package app.statusui;

import android.content.Context;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import app.livestatus.StatusItemListener;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class RecoveryItemClickHandler implements StatusItemListener<WhatsappStatusModel> {
    public final StatusViewerFragment fragment;

    public RecoveryItemClickHandler(StatusViewerFragment statusViewerFragment) {
        this.fragment = statusViewerFragment;
    }

    @Override
    public final void onStatusClicked(int position, WhatsappStatusModel whatsappStatusModel) {
        StatusViewerFragment statusViewerFragment = this.fragment;
        StatusAdapter statusAdapter = statusViewerFragment.statusAdapter;
        if (statusAdapter != null) {
            Integer num = null;
            if (statusAdapter.allSelected) {
                statusAdapter.toggleItem(position);
                Context context = statusViewerFragment.context;
                if (context != null) {
                    MainActivityB mainActivityB = (MainActivityB) context;
                    mainActivityB.setFirstSelectionText(String.valueOf(statusAdapter.getSelectedItems().size()));
                    // Deselecting the last item leaves zero selected, so the activity's views are
                    // reset instead of the select-all icon being updated.
                    if (statusAdapter.getSelectedItems().size() == 0) {
                        mainActivityB.resetFragmentViews();
                    } else {
                        StatusAdapter statusAdapter2 = statusViewerFragment.statusAdapter;
                        Integer valueOf = statusAdapter2 != null ? Integer.valueOf(statusAdapter2.getSelectedItems().size()) : null;
                        StatusAdapter statusAdapter3 = statusViewerFragment.statusAdapter;
                        ArrayList<WhatsappStatusModel> itemsWithoutHeaders = statusAdapter3 != null ? statusAdapter3.getItemsWithoutHeaders() : null;
                        // The icon is filled only when the selected count equals the count of
                        // items without headers, e.g. 4 of 4. A count of 3 of 4, or a null on
                        // either side, gives the empty icon.
                        if (Intrinsics.areEqual(valueOf, itemsWithoutHeaders != null ? Integer.valueOf(itemsWithoutHeaders.size()) : null)) {
                            mainActivityB.getBinding().toolbar.ivAction1.setImageDrawable(ContextCompat.getDrawable(mainActivityB, R.drawable.ic_select_all_filled_icon));
                        } else {
                            mainActivityB.getBinding().toolbar.ivAction1.setImageDrawable(ContextCompat.getDrawable(mainActivityB, R.drawable.ic_select_all_empty_icon));
                        }
                    }
                } else {
                    // A null context is reported as the uninitialized mContext property. The call
                    // always throws, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            }
            // This is recomputed after the branch so that isInitialized reflects the current
            // selection even when no toggle happened.
            StatusAdapter statusAdapter4 = statusViewerFragment.statusAdapter;
            Integer valueOf2 = statusAdapter4 != null ? Integer.valueOf(statusAdapter4.getSelectedItems().size()) : null;
            StatusAdapter statusAdapter5 = statusViewerFragment.statusAdapter;
            if (statusAdapter5 != null) {
                ArrayList<WhatsappStatusModel> itemsWithoutHeaders2 = statusAdapter5.getItemsWithoutHeaders();
                if (itemsWithoutHeaders2 != null) {
                    num = Integer.valueOf(itemsWithoutHeaders2.size());
                }
            }
            // The result is true when all non-header items are selected, e.g. 5 selected of 5
            // items. It is false for 4 of 5.
            statusViewerFragment.isInitialized = Intrinsics.areEqual(valueOf2, num);
        }
    }

    @Override
    public final void onSelectionChanged(boolean z) {
        if (z) {
            StatusViewerFragment statusViewerFragment = this.fragment;
            Context context = statusViewerFragment.context;
            if (context != null) {
                ((MainActivityB) context).updateActionIcon(statusViewerFragment.getString(R.string.saved));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        StatusViewerFragment statusViewerFragment2 = this.fragment;
        Context context2 = statusViewerFragment2.context;
        if (context2 != null) {
            ((MainActivityB) context2).resetFragmentViews();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    @Override
    public final void onItemAction(int i) {
        // A long press enters selection. The view model's selectionState is set true and
        // allSelected is switched on before the toggle, so the pressed item is toggled inside
        // selection mode.
        StatusViewerFragment fragment = this.fragment;
        StatusAdapter statusAdapter = fragment.statusAdapter;
        Integer num = null;
        if (statusAdapter != null) {
            if (!statusAdapter.allSelected) {
                fragment.getViewModel().selectionState.setValue(Boolean.TRUE);
                statusAdapter.setAllSelected(true);
            }
            statusAdapter.toggleItem(i);
            Context context = fragment.context;
            if (context != null) {
                MainActivityB mainActivityB = (MainActivityB) context;
                mainActivityB.setFirstSelectionText(String.valueOf(statusAdapter.getSelectedItems().size()));
                mainActivityB.updateSelectAllIcon(true);
                StatusAdapter statusAdapter2 = fragment.statusAdapter;
                Integer valueOf = statusAdapter2 != null ? Integer.valueOf(statusAdapter2.getSelectedItems().size()) : null;
                StatusAdapter statusAdapter3 = fragment.statusAdapter;
                ArrayList<WhatsappStatusModel> itemsWithoutHeaders = statusAdapter3 != null ? statusAdapter3.getItemsWithoutHeaders() : null;
                if (Intrinsics.areEqual(valueOf, itemsWithoutHeaders != null ? Integer.valueOf(itemsWithoutHeaders.size()) : null)) {
                    mainActivityB.getBinding().toolbar.ivAction1.setImageDrawable(ContextCompat.getDrawable(mainActivityB, R.drawable.ic_select_all_filled_icon));
                } else {
                    mainActivityB.getBinding().toolbar.ivAction1.setImageDrawable(ContextCompat.getDrawable(mainActivityB, R.drawable.ic_select_all_empty_icon));
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
        // Unlike onStatusClicked, this runs even when the adapter is null. Both counts are then
        // null, areEqual(null, null) is true, and isInitialized becomes true.
        StatusViewerFragment fragment2 = this.fragment;
        StatusAdapter statusAdapter4 = fragment2.statusAdapter;
        Integer valueOf2 = statusAdapter4 != null ? Integer.valueOf(statusAdapter4.getSelectedItems().size()) : null;
        StatusAdapter statusAdapter5 = this.fragment.statusAdapter;
        if (statusAdapter5 != null) {
            ArrayList<WhatsappStatusModel> itemsWithoutHeaders2 = statusAdapter5.getItemsWithoutHeaders();
            if (itemsWithoutHeaders2 != null) {
                num = Integer.valueOf(itemsWithoutHeaders2.size());
            }
        }
        fragment2.isInitialized = Intrinsics.areEqual(valueOf2, num);
    }
}
