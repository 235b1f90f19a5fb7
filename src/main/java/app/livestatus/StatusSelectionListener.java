/*
 * Handles selection events from the status list for a StatusListFragment and keeps the host
 * MainActivityA toolbar in step. onItemAction turns selection on if needed, toggles the item,
 * shows the count and sets the select-all icon to filled or empty. onStatusClicked toggles an item
 * only while selection is on, and restores the view pager when the count drops to 0. Both finish
 * by setting hasLoaded to whether every non-header item is selected. onSelectionChanged updates
 * the download icon or restores the pager. mContext must be set and must be a MainActivityA.
 */
package app.livestatus;

import fragments.StatusListFragment;
import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;

import app.adapters.StatusAdapter;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class StatusSelectionListener implements StatusItemListener<WhatsappStatusModel> {
    public final StatusListFragment fragment;

    public StatusSelectionListener(StatusListFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public final void onItemAction(int i) {
        ArrayList<WhatsappStatusModel> arrayList;
        ArrayList<WhatsappStatusModel> arrayList2;
        StatusListFragment statusListFragment = this.fragment;
        StatusAdapter statusAdapter = statusListFragment.statusAdapter;
        Integer num = null;
        if (statusAdapter != null) {
            // setAllSelected(true) is called only while the adapter's selectAll flag is false, and
            // always before the toggle. onStatusClicked reads the same flag to decide whether a
            // tap toggles an item.
            if (!statusAdapter.selectAll) {
                statusAdapter.setAllSelected(true);
            }
            statusAdapter.toggleSelection(i);
            Context context = statusListFragment.mContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            MainActivityA mainActivityA = (MainActivityA) context;
            mainActivityA.setFirstSelectionText(String.valueOf(statusAdapter.getSelectedItems().size()));
            mainActivityA.setSelectAllIcon(true);
            StatusAdapter statusAdapter2 = statusListFragment.statusAdapter;
            // With a null adapter both counts are null, and Intrinsics.areEqual(null, null) is
            // true. The comparison therefore treats a missing adapter as fully selected.
            Integer valueOf = statusAdapter2 != null ? Integer.valueOf(statusAdapter2.getSelectedItems().size()) : null;
            StatusAdapter statusAdapter3 = statusListFragment.statusAdapter;
            Integer valueOf2 = (statusAdapter3 == null || (arrayList = statusAdapter3.getItemsWithoutHeaders()) == null) ? null : Integer.valueOf(arrayList.size());
            // With the selected count and the header-free item count as inputs, the filled icon is
            // shown when the two are equal and the empty icon otherwise. For example, 5 of 5 items
            // selected can show filled and 4 of 5 shows empty.
            if (Intrinsics.areEqual(valueOf, valueOf2)) {
                ImageView imageView = mainActivityA.getBinding().toolbar.selectAllIcon;
                imageView.setImageDrawable(ContextCompat.getDrawable(mainActivityA, R.drawable.ic_select_all_filled_icon));
            } else {
                ImageView imageView2 = mainActivityA.getBinding().toolbar.selectAllIcon;
                imageView2.setImageDrawable(ContextCompat.getDrawable(mainActivityA, R.drawable.ic_select_all_empty_icon));
            }
        }
        StatusAdapter statusAdapter4 = statusListFragment.statusAdapter;
        Integer valueOf3 = statusAdapter4 != null ? Integer.valueOf(statusAdapter4.getSelectedItems().size()) : null;
        StatusAdapter statusAdapter5 = this.fragment.statusAdapter;
        if (statusAdapter5 != null && (arrayList2 = statusAdapter5.getItemsWithoutHeaders()) != null) {
            num = Integer.valueOf(arrayList2.size());
        }
        // For example, 3 selected out of 3 non-header items gives true, and 2 of 3 gives false.
        // With no adapter the block above is skipped, but this still sets hasLoaded to true
        // because null equals null.
        statusListFragment.hasLoaded = Intrinsics.areEqual(valueOf3, num);
    }

    @Override
    public final void onSelectionChanged(boolean z) {
        // true passes the "saved" string to updateDownloadIcon and returns early. false restores
        // the view pager instead.
        if (z) {
            StatusListFragment statusListFragment = this.fragment;
            Context context = statusListFragment.mContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            ((MainActivityA) context).updateDownloadIcon(statusListFragment.getString(R.string.saved));
            return;
        }
        Context context2 = this.fragment.mContext;
        if (context2 != null) {
            ((MainActivityA) context2).restoreViewPager();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    @Override
    public final void onStatusClicked(int i, WhatsappStatusModel whatsappStatusModel) {
        ArrayList<WhatsappStatusModel> arrayList;
        ArrayList<WhatsappStatusModel> arrayList3;
        StatusListFragment statusListFragment = this.fragment;
        StatusAdapter statusAdapter = statusListFragment.statusAdapter;
        if (statusAdapter != null) {
            boolean z = statusAdapter.selectAll;
            Integer num = null;
            // Outside selection mode a tap toggles nothing here, and only the hasLoaded
            // recomputation below runs.
            if (z) {
                statusAdapter.toggleSelection(i);
                Context context = statusListFragment.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                MainActivityA mainActivityA2 = (MainActivityA) context;
                mainActivityA2.setFirstSelectionText(String.valueOf(statusAdapter.getSelectedItems().size()));
                // If the tap deselects the last item, for example going from 1 selected to 0, the
                // pager is restored and the select-all icon is left untouched.
                if (statusAdapter.getSelectedItems().size() == 0) {
                    mainActivityA2.restoreViewPager();
                } else {
                    StatusAdapter statusAdapter2 = statusListFragment.statusAdapter;
                    Integer valueOf = statusAdapter2 != null ? Integer.valueOf(statusAdapter2.getSelectedItems().size()) : null;
                    StatusAdapter statusAdapter3 = statusListFragment.statusAdapter;
                    Integer valueOf2 = (statusAdapter3 == null || (arrayList3 = statusAdapter3.getItemsWithoutHeaders()) == null) ? null : Integer.valueOf(arrayList3.size());
                    if (Intrinsics.areEqual(valueOf, valueOf2)) {
                        ImageView imageView = mainActivityA2.getBinding().toolbar.selectAllIcon;
                        imageView.setImageDrawable(ContextCompat.getDrawable(mainActivityA2, R.drawable.ic_select_all_filled_icon));
                    } else {
                        ImageView imageView2 = mainActivityA2.getBinding().toolbar.selectAllIcon;
                        imageView2.setImageDrawable(ContextCompat.getDrawable(mainActivityA2, R.drawable.ic_select_all_empty_icon));
                    }
                }
            }
            StatusAdapter statusAdapter6 = statusListFragment.statusAdapter;
            Integer valueOf6 = statusAdapter6 != null ? Integer.valueOf(statusAdapter6.getSelectedItems().size()) : null;
            StatusAdapter statusAdapter7 = statusListFragment.statusAdapter;
            if (statusAdapter7 != null && (arrayList = statusAdapter7.getItemsWithoutHeaders()) != null) {
                num = Integer.valueOf(arrayList.size());
            }
            // This runs on every click with an adapter, whether or not selection mode is on. With
            // no items selected and an empty header-free list, 0 equals 0 and the result is true.
            statusListFragment.hasLoaded = Intrinsics.areEqual(valueOf6, num);
        }
    }
}
