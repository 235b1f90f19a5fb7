/*
 * Zero-argument callback for a MediaListFragment. It logs deleted_media_shared, shows the loading
 * overlay and copies the fragment's current selection into a new list. One second later, on the
 * main thread, it hands that list to a RefreshMediaRunnable. Because the copy is taken before the
 * delay, selection changes during that second do not alter which items the runnable receives.
 */
package app.livestatus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import app.dialogs.AppUiUtilsKt;
import app.ui.binding.RecoverMediaFragmentBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import parcel.Analytics;
import tasks.RefreshMediaRunnable;

public final class DeletedMediaSharedAction extends Lambda<Unit> implements Function0<Unit> {
    public final MediaListFragment fragment;

    public DeletedMediaSharedAction(MediaListFragment mediaListFragment) {
        super(0);
        this.fragment = mediaListFragment;
    }

    @Override
    public final Unit invoke() {
        Context context = this.fragment.getContext();
        if (context != null) {
            Analytics.logEvent(context, "deleted_media_shared");
        }
        RecoverMediaFragmentBinding recoverMediaFragmentBinding = this.fragment.binding;
        // binding is a lateinit; when it is unset nothing is shown or scheduled and
        // UninitializedPropertyAccessException is thrown instead.
        if (recoverMediaFragmentBinding != null) {
            recoverMediaFragmentBinding.loadingLayout.setVisibility(View.VISIBLE);
            ArrayList arrayList = new ArrayList();
            arrayList.clear();
            arrayList.addAll(this.fragment.selectedItems);
            Function0 function0 = AppUiUtilsKt.onBannerFailed;
            // The global onBannerFailed callback is optional and runs only when set.
            if (function0 != null) {
                function0.invoke();
            }
            new Handler(Looper.getMainLooper()).postDelayed(new RefreshMediaRunnable(this.fragment, 7, arrayList), 1000L);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
