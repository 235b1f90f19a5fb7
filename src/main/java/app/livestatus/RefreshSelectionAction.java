/*
 * Handles the select-all control for a MediaListFragment's media list. It counts the adapter's
 * non-header entities and compares that count with the size of the fragment's selection. If they
 * match, it fires the onBannerFailed hook, shows the count, and clears the select-all icon.
 * Otherwise it has the adapter select all, rebuilds the selection from the non-header entities,
 * and sets the icon. In both branches the global onLanguageSelected listener is told whether the
 * select-all state is now on.
 */
package app.livestatus;

import android.content.Context;

import java.util.ArrayList;

import app.adapters.MediaRecoveryAdapter;
import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshSelectionAction extends Lambda<Unit> implements Function0<Unit> {

    public final MediaListFragment viewModel;

    public RefreshSelectionAction(MediaListFragment mediaListFragment) {
        super(0);
        this.viewModel = mediaListFragment;
    }

    @Override
    public final Unit invoke() {
        MediaListFragment fragment = this.viewModel;
        // Becomes true only when the selection's size equals the non-header count, judged by size
        // alone.
        boolean areEqual;
        MediaRecoveryAdapter adapter = fragment.adapter;
        if (adapter != null) {
            Iterable list = adapter.mediaDataList;
            if (list != null) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    // Headers are left out of the count. For example, 2 headers and 5 media
                    // entries give 5.
                    if (!((MediaEntity) obj).isHeader()) {
                        arrayList.add(obj);
                    }
                }
                areEqual = fragment.selectedItems.size() == arrayList.size();
            } else {
                // A null entity list never counts as fully selected, so the select-all branch
                // runs.
                areEqual = false;
            }
        } else {
            // A null adapter also takes the select-all branch, which then skips the adapter steps
            // and leaves the selection empty.
            areEqual = false;
        }
        if (areEqual) {
            // Optional global hook, skipped when unset.
            Function0<Unit> onBannerFailed = AppUiUtilsKt.onBannerFailed;
            if (onBannerFailed != null) {
                onBannerFailed.invoke();
            }
            MediaListFragment fragment2 = viewModel;
            Context context = fragment2.mContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            MainActivityA mainActivityA = (MainActivityA) context;
            // Shows the selection's size, which this branch leaves as it was.
            mainActivityA.setThirdSelectionText(String.valueOf(fragment2.selectedItems.size()));
            mainActivityA.setSelectAllSavedIcon(false);
            Function1 unaryFunction1 = AppUiUtilsKt.onLanguageSelected;
            if (unaryFunction1 != null) {
                unaryFunction1.invoke(Boolean.FALSE);
            }
        } else {
            MediaRecoveryAdapter adapter2 = fragment.adapter;
            if (adapter2 != null) {
                // Marks the adapter's entities first, and the fragment's own collection is rebuilt
                // next so the two agree.
                adapter2.selectAll();
            }
            // Clearing before addAll leaves the selection holding exactly the non-header entities,
            // with no leftovers from before.
            fragment.selectedItems.clear();
            MediaRecoveryAdapter adapter3 = fragment.adapter;
            if (adapter3 != null) {
                Iterable list2 = adapter3.mediaDataList;
                if (list2 != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : list2) {
                        if (!((MediaEntity) obj2).isHeader()) {
                            arrayList2.add(obj2);
                        }
                    }
                    // After this, selectedItems.size() equals the non-header count. For example,
                    // with 5 media entries both are 5, so the next call takes the first branch.
                    fragment.selectedItems.addAll(arrayList2);
                }
            }
            MediaListFragment fragment3 = viewModel;
            Context context2 = fragment3.mContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            // Requires mContext to be set and to be a MainActivityA, as in the first branch.
            MainActivityA mainActivityA2 = (MainActivityA) context2;
            mainActivityA2.setThirdSelectionText(String.valueOf(fragment3.selectedItems.size()));
            mainActivityA2.setSelectAllSavedIcon(true);
            Function1 unaryFunction3 = AppUiUtilsKt.onLanguageSelected;
            if (unaryFunction3 != null) {
                unaryFunction3.invoke(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
