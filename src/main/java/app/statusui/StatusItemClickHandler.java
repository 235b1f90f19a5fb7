/*
 * Handles taps, long presses and selection changes for items of a LiveStatusFragment's
 * StatusListAdapter. A tap toggles an item only while the adapter is in selection mode. A long
 * press enables selection mode and marks the view model's selectionState true before toggling.
 * After a toggle the activity's selection count and select-all icon are refreshed, and each item
 * handler ends by setting hasInitialized to whether the selected count equals the number of non-ad
 * items. A context that is not a MainActivityB makes the UI steps skip rather than throw.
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

public final class StatusItemClickHandler implements StatusItemListener<WhatsappStatusModel> {
    public final LiveStatusFragment fragment;

    public StatusItemClickHandler(LiveStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStatusClicked(int position, WhatsappStatusModel whatsappStatusModel) {
        MainActivityB mainActivityB;
        StatusListAdapter adapter = this.fragment.adapter;
        if (adapter != null ? adapter.selectionMode : false) {
            if (adapter != null) {
                adapter.toggleSelection(position);
            }
            LiveStatusFragment liveStatusFragment = this.fragment;
            Context context = liveStatusFragment.context;
            mainActivityB = context instanceof MainActivityB ? (MainActivityB) context : null;
            if (mainActivityB != null) {
                StatusListAdapter adapter2 = liveStatusFragment.adapter;
                // With no adapter the text becomes the string "null", since String.valueOf
                // receives a null Integer.
                mainActivityB.setFirstSelectionText(String.valueOf(adapter2 != null ? Integer.valueOf(adapter2.getSelectedItems().size()) : null));
                StatusListAdapter adapter3 = liveStatusFragment.adapter;
                // Zero selected after the toggle resets the activity's views. A null adapter falls
                // into the else branch, where both counts are null, compare equal, and the filled
                // icon is shown.
                if (adapter3 != null ? adapter3.getSelectedItems().size() == 0 : false) {
                    mainActivityB.resetFragmentViews();
                } else {
                    StatusListAdapter adapter4 = liveStatusFragment.adapter;
                    Integer valueOf = adapter4 != null ? Integer.valueOf(adapter4.getSelectedItems().size()) : null;
                    StatusListAdapter adapter5 = liveStatusFragment.adapter;
                    ArrayList<WhatsappStatusModel> dataWithoutAd = adapter5 != null ? adapter5.getDataWithoutAd() : null;
                    // The icon is filled only when the getSelectedItems().size() value equals the
                    // non-ad item count. Any other value, or a null on either side, gives the
                    // empty icon. areEqual is used because == on two Integer objects compares
                    // references.
                    if (Intrinsics.areEqual(valueOf, dataWithoutAd != null ? Integer.valueOf(dataWithoutAd.size()) : null)) {
                        mainActivityB.getBinding().toolbar.ivAction1.setImageDrawable(ContextCompat.getDrawable(mainActivityB, R.drawable.ic_select_all_filled_icon));
                    } else {
                        mainActivityB.getBinding().toolbar.ivAction1.setImageDrawable(ContextCompat.getDrawable(mainActivityB, R.drawable.ic_select_all_empty_icon));
                    }
                }
            }
        }
        // This runs on every tap, in selection mode or not. For example, 3 selected of 3 non-ad
        // items sets it true, 2 of 3 sets it false, and no adapter (null against null) sets it
        // true.
        LiveStatusFragment liveStatusFragment2 = this.fragment;
        StatusListAdapter adapter6 = liveStatusFragment2.adapter;
        Integer valueOf2 = adapter6 != null ? Integer.valueOf(adapter6.getSelectedItems().size()) : null;
        StatusListAdapter adapter7 = this.fragment.adapter;
        Integer dataSize = null;
        if (adapter7 != null) {
            ArrayList<WhatsappStatusModel> dataWithoutAd2 = adapter7.getDataWithoutAd();
            if (dataWithoutAd2 != null) {
                dataSize = Integer.valueOf(dataWithoutAd2.size());
            }
        }
        liveStatusFragment2.hasInitialized = Intrinsics.areEqual(valueOf2, dataSize);
    }

    @Override
    public final void onSelectionChanged(boolean z) {
        MainActivityB mainActivityB;
        Object obj = this.fragment.context;
        if (z) {
            mainActivityB = obj instanceof MainActivityB ? (MainActivityB) obj : null;
            if (mainActivityB != null) {
                LiveStatusFragment liveStatusFragment = this.fragment;
                mainActivityB.updateActionIcon(liveStatusFragment.mediaType);
            }
        } else {
            mainActivityB = obj instanceof MainActivityB ? (MainActivityB) obj : null;
            if (mainActivityB != null) {
                mainActivityB.resetFragmentViews();
            }
        }
    }

    @Override
    public final void onItemAction(int position) {
        MainActivityB mainActivityB;
        LiveStatusFragment liveStatusFragment = this.fragment;
        StatusListAdapter adapter = liveStatusFragment.adapter;
        if (adapter != null ? !adapter.selectionMode : false) {
            // The view model is told first, then the adapter enters selection mode, and only after
            // that is the item toggled.
            liveStatusFragment.getViewModel().selectionState.setValue(Boolean.TRUE);
            StatusListAdapter adapter2 = this.fragment.adapter;
            if (adapter2 != null) {
                adapter2.setSelectionMode(true);
            }
        }
        StatusListAdapter adapter3 = this.fragment.adapter;
        if (adapter3 != null) {
            adapter3.toggleSelection(position);
        }
        LiveStatusFragment liveStatusFragment2 = this.fragment;
        Context context = liveStatusFragment2.context;
        mainActivityB = context instanceof MainActivityB ? (MainActivityB) context : null;
        if (mainActivityB != null) {
            StatusListAdapter adapter4 = liveStatusFragment2.adapter;
            mainActivityB.setFirstSelectionText(String.valueOf(adapter4 != null ? Integer.valueOf(adapter4.getSelectedItems().size()) : null));
            mainActivityB.updateSelectAllIcon(true);
            StatusListAdapter adapter5 = liveStatusFragment2.adapter;
            Integer valueOf = adapter5 != null ? Integer.valueOf(adapter5.getSelectedItems().size()) : null;
            StatusListAdapter adapter6 = liveStatusFragment2.adapter;
            ArrayList<WhatsappStatusModel> dataWithoutAd = adapter6 != null ? adapter6.getDataWithoutAd() : null;
            if (Intrinsics.areEqual(valueOf, dataWithoutAd != null ? Integer.valueOf(dataWithoutAd.size()) : null)) {
                mainActivityB.getBinding().toolbar.ivAction1.setImageDrawable(ContextCompat.getDrawable(mainActivityB, R.drawable.ic_select_all_filled_icon));
            } else {
                mainActivityB.getBinding().toolbar.ivAction1.setImageDrawable(ContextCompat.getDrawable(mainActivityB, R.drawable.ic_select_all_empty_icon));
            }
        }
        // This is recomputed after the UI update, with the same rule and null case as in
        // onStatusClicked.
        LiveStatusFragment liveStatusFragment3 = this.fragment;
        StatusListAdapter adapter7 = liveStatusFragment3.adapter;
        Integer valueOf2 = adapter7 != null ? Integer.valueOf(adapter7.getSelectedItems().size()) : null;
        StatusListAdapter adapter8 = this.fragment.adapter;
        Integer dataSize = null;
        if (adapter8 != null) {
            ArrayList<WhatsappStatusModel> dataWithoutAd2 = adapter8.getDataWithoutAd();
            if (dataWithoutAd2 != null) {
                dataSize = Integer.valueOf(dataWithoutAd2.size());
            }
        }
        liveStatusFragment3.hasInitialized = Intrinsics.areEqual(valueOf2, dataSize);
    }
}
