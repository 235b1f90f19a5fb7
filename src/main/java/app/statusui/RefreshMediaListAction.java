/*
 * A select-all toggle for a RecoverMediaFragment. It first checks whether every non-header entry
 * of the adapter's mediaDataList is already selected, by comparing that count with the size of the
 * fragment's selectedItems. If not, the adapter selects all and selectedItems is refilled with
 * every non-header entry. If so, only the onBannerFailed hook runs, and this code leaves
 * selectedItems as it is. Both paths then update the activity's third selection text and
 * select-all icon, and pass the new state to the onLanguageSelected hook.
 */
package app.statusui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapters.MediaRecoveryAdapter;
import app.dialogs.AppUiUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class RefreshMediaListAction extends Lambda implements Function0 {
    public final RecoverMediaFragment fragment;

    public RefreshMediaListAction(RecoverMediaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        boolean z;
        MediaRecoveryAdapter mediaRecoveryAdapter;
        MediaRecoveryAdapter mediaRecoveryAdapter2 = this.fragment.adapter;
        if (mediaRecoveryAdapter2 != null) {
            // Headers are filtered out so only media rows count. For example, 2 headers and 6
            // media entries give 6, which matches 6 selected items.
            Iterable iterable = mediaRecoveryAdapter2.mediaDataList;
            if (iterable != null) {
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (!((MediaEntity) next).isHeader()) {
                        arrayList.add(next);
                    }
                }
                // A missing adapter or list counts as not all selected, which leads into the
                // select-all path.
                z = this.fragment.selectedItems.size() == arrayList.size();
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        if (!z) {
            mediaRecoveryAdapter = this.fragment.adapter;
            if (mediaRecoveryAdapter != null) {
                mediaRecoveryAdapter.selectAll();
            }
            // Clearing before addAll means selectedItems ends up holding just the current
            // non-header entries, not earlier picks plus these.
            this.fragment.selectedItems.clear();
            mediaRecoveryAdapter = this.fragment.adapter;
            if (mediaRecoveryAdapter != null) {
                Iterable iterable2 = mediaRecoveryAdapter.mediaDataList;
                if (iterable2 != null) {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = iterable2.iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        if (!((MediaEntity) next2).isHeader()) {
                            arrayList2.add(next2);
                        }
                    }
                    this.fragment.selectedItems.addAll(arrayList2);
                }
            }
            RecoverMediaFragment recoverMediaFragment = this.fragment;
            Context context = recoverMediaFragment.mContext;
            // The context is checked only after the selection has been changed. A null mContext
            // therefore throws after the adapter and selectedItems are already updated.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            MainActivityB mainActivityB = (MainActivityB) context;
            mainActivityB.setThirdSelectionText(String.valueOf(recoverMediaFragment.selectedItems.size()));
            mainActivityB.updateSelectAllIconThird(true);
            Function1 onLanguageSelected = AppUiUtilsKt.onLanguageSelected;
            if (onLanguageSelected != null) {
                onLanguageSelected.invoke(Boolean.TRUE);
            }
        } else {
            // The hooks in AppUiUtilsKt are nullable static functions, and each one is called only
            // when it is set.
            Function0<Unit> onBannerFailed = AppUiUtilsKt.onBannerFailed;
            if (onBannerFailed != null) {
                onBannerFailed.invoke();
            }
            RecoverMediaFragment recoverMediaFragment2 = this.fragment;
            Context context2 = recoverMediaFragment2.mContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            MainActivityB mainActivityB2 = (MainActivityB) context2;
            // The count shown is read after onBannerFailed has run.
            mainActivityB2.setThirdSelectionText(String.valueOf(recoverMediaFragment2.selectedItems.size()));
            mainActivityB2.updateSelectAllIconThird(false);
            Function1 onLanguageSelected2 = AppUiUtilsKt.onLanguageSelected;
            if (onLanguageSelected2 != null) {
                onLanguageSelected2.invoke(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
