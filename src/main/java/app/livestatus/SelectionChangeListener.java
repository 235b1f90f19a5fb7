/*
 * Item listener for the live status list that drives multi-select. A click toggles an item only
 * while the StatusAdapter is already in selection mode, onItemAction turns selection mode on and
 * then toggles, and onSelectionChanged switches the hosting activity between its download icon
 * state and the normal pager. After a toggle, MainActivityA gets the selected count as text and a
 * filled or empty select-all icon, depending on whether every non-ad item is selected. The
 * fragment's isLoaded flag is then set from the same all-selected test. mContext must be set and
 * must be a MainActivityA.
 */
package app.livestatus;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class SelectionChangeListener implements StatusItemListener<WhatsappStatusModel> {
    public final LiveStatusFragment owner;

    public SelectionChangeListener(LiveStatusFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onStatusClicked(int i, WhatsappStatusModel whatsappStatusModel) {
        StatusAdapter statusAdapter = this.owner.statusAdapter;
        // z defaults to true and is cleared only when the selected count differs from the non-ad
        // item count.
        boolean z = true;
        // Outside selection mode, or with no adapter, a click changes nothing except the isLoaded
        // recomputation at the end.
        if (statusAdapter != null && statusAdapter.isSelectionMode) {
            if (statusAdapter != null) {
                statusAdapter.toggleSelection(i);
            }
            LiveStatusFragment liveStatusFragment = this.owner;
            Context context = liveStatusFragment.mContext;
            if (context != null) {
                // The cast throws ClassCastException if the fragment's context is not a
                // MainActivityA.
                MainActivityA mainActivityA = (MainActivityA) context;
                StatusAdapter statusAdapter2 = liveStatusFragment.statusAdapter;
                // The count is read after the toggle, so it already includes the clicked item's
                // new state.
                mainActivityA.setFirstSelectionText(String.valueOf(statusAdapter2 != null ? Integer.valueOf(statusAdapter2.getSelectedItems().size()) : null));
                StatusAdapter statusAdapter3 = liveStatusFragment.statusAdapter;
                // When the toggle leaves zero items selected, restoreViewPager runs instead of the
                // select-all icon update.
                if (statusAdapter3 != null && statusAdapter3.getSelectedItems().size() == 0) {
                    mainActivityA.restoreViewPager();
                } else {
                    StatusAdapter statusAdapter4 = liveStatusFragment.statusAdapter;
                    Integer valueOf = statusAdapter4 != null ? Integer.valueOf(statusAdapter4.getSelectedItems().size()) : null;
                    StatusAdapter statusAdapter5 = liveStatusFragment.statusAdapter;
                    ArrayList<WhatsappStatusModel> dataWithoutAd;
                    Integer valueOf2 = (statusAdapter5 == null || (dataWithoutAd = statusAdapter5.getDataWithoutAd()) == null) ? null : Integer.valueOf(dataWithoutAd.size());
                    // The comparison uses getDataWithoutAd, so ad rows are not counted. Example: 5
                    // selected of 5 non-ad items shows the filled icon, while 4 of 5 shows the
                    // empty one. Intrinsics.areEqual also treats two nulls as equal.
                    if (Intrinsics.areEqual(valueOf, valueOf2)) {
                        ImageView imageView = mainActivityA.getBinding().topBar.selectAllIcon;
                        imageView.setImageDrawable(ContextCompat.getDrawable(mainActivityA, R.drawable.ic_select_all_filled_icon));
                    } else {
                        ImageView imageView2 = mainActivityA.getBinding().topBar.selectAllIcon;
                        imageView2.setImageDrawable(ContextCompat.getDrawable(mainActivityA, R.drawable.ic_select_all_empty_icon));
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
        LiveStatusFragment liveStatusFragment2 = this.owner;
        StatusAdapter statusAdapter6 = liveStatusFragment2.statusAdapter;
        // This runs on every click, in selection mode or not. With a null adapter both sides are
        // null, they compare equal, and isLoaded becomes true.
        Integer valueOf3 = statusAdapter6 != null ? Integer.valueOf(statusAdapter6.getSelectedItems().size()) : null;
        StatusAdapter statusAdapter7 = this.owner.statusAdapter;
        ArrayList<WhatsappStatusModel> dataWithoutAd2;
        Integer valueOf4 = (statusAdapter7 == null || (dataWithoutAd2 = statusAdapter7.getDataWithoutAd()) == null) ? null : Integer.valueOf(dataWithoutAd2.size());
        if (!Intrinsics.areEqual(valueOf3, valueOf4)) {
            z = false;
        }
        liveStatusFragment2.isLoaded = z;
    }

    @Override
    public final void onSelectionChanged(boolean z) {
        // true asks the activity to update its download icon for the fragment's statusType and
        // returns, while false restores the pager. Either way a missing mContext throws.
        if (z) {
            LiveStatusFragment liveStatusFragment = this.owner;
            Context context = liveStatusFragment.mContext;
            if (context != null) {
                ((MainActivityA) context).updateDownloadIcon(liveStatusFragment.statusType);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
        Context context2 = this.owner.mContext;
        if (context2 != null) {
            ((MainActivityA) context2).restoreViewPager();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    @Override
    public final void onItemAction(int i) {
        StatusAdapter statusAdapter = this.owner.statusAdapter;
        // Selection mode is switched on only if it is off, so repeated actions do not call
        // setSelectionMode again.
        if (statusAdapter != null && !statusAdapter.isSelectionMode) {
            statusAdapter.setSelectionMode(true);
        }
        StatusAdapter statusAdapter2 = this.owner.statusAdapter;
        if (statusAdapter2 != null) {
            // The toggle runs whatever the prior mode was.
            statusAdapter2.toggleSelection(i);
        }
        LiveStatusFragment liveStatusFragment = this.owner;
        Context context = liveStatusFragment.mContext;
        if (context != null) {
            MainActivityA mainActivityA = (MainActivityA) context;
            StatusAdapter statusAdapter3 = liveStatusFragment.statusAdapter;
            mainActivityA.setFirstSelectionText(String.valueOf(statusAdapter3 != null ? Integer.valueOf(statusAdapter3.getSelectedItems().size()) : null));
            // setSelectAllIcon(true) is called before the drawable is chosen. The drawable set
            // below comes from the count comparison.
            mainActivityA.setSelectAllIcon(true);
            StatusAdapter statusAdapter4 = liveStatusFragment.statusAdapter;
            Integer valueOf = statusAdapter4 != null ? Integer.valueOf(statusAdapter4.getSelectedItems().size()) : null;
            StatusAdapter statusAdapter5 = liveStatusFragment.statusAdapter;
            ArrayList<WhatsappStatusModel> dataWithoutAd;
            Integer valueOf2 = (statusAdapter5 == null || (dataWithoutAd = statusAdapter5.getDataWithoutAd()) == null) ? null : Integer.valueOf(dataWithoutAd.size());
            // Same filled or empty rule as in onStatusClicked. Unlike there, zero selected items
            // do not restore the pager here.
            if (Intrinsics.areEqual(valueOf, valueOf2)) {
                ImageView imageView = mainActivityA.getBinding().topBar.selectAllIcon;
                imageView.setImageDrawable(ContextCompat.getDrawable(mainActivityA, R.drawable.ic_select_all_filled_icon));
            } else {
                ImageView imageView2 = mainActivityA.getBinding().topBar.selectAllIcon;
                imageView2.setImageDrawable(ContextCompat.getDrawable(mainActivityA, R.drawable.ic_select_all_empty_icon));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        LiveStatusFragment liveStatusFragment2 = this.owner;
        StatusAdapter statusAdapter6 = liveStatusFragment2.statusAdapter;
        Integer valueOf3 = statusAdapter6 != null ? Integer.valueOf(statusAdapter6.getSelectedItems().size()) : null;
        StatusAdapter statusAdapter7 = this.owner.statusAdapter;
        ArrayList<WhatsappStatusModel> dataWithoutAd2;
        // Same all-selected test as at the end of onStatusClicked. A null adapter makes both sides
        // null, which sets isLoaded to true.
        liveStatusFragment2.isLoaded = Intrinsics.areEqual(valueOf3, (statusAdapter7 == null || (dataWithoutAd2 = statusAdapter7.getDataWithoutAd()) == null) ? null : Integer.valueOf(dataWithoutAd2.size()));
    }
}
