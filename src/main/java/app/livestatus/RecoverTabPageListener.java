/*
 * Page-change callback for the recovery screen's inner pager, whose pages 0 and 1 are logged as
 * chats and deleted media. Each selection logs its event, runs the onSplashDone and onBannerFailed
 * callbacks from AppUiUtilsKt when they are set, and then, if the host activity's outer pager is
 * on item 1, sets the toolbar title from the inner pager's current item. mContext must be a
 * MainActivityA, since it is cast without a check.
 */
package app.livestatus;

import android.content.Context;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.dialogs.AppUiUtilsKt;
import app.ui.binding.TabsBaseBinding;
import app.ui.binding.ToolbarBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager.widget.ViewPager;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class RecoverTabPageListener extends ViewPager2.OnPageChangeCallback {
    public final WARecoveryMainFragment fragment;

    public RecoverTabPageListener(WARecoveryMainFragment wARecoveryMainFragment) {
        super();
        this.fragment = wARecoveryMainFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        // Positions other than 0 and 1 log nothing but still reach the callbacks and the title
        // update below.
        if (i != 0) {
            if (i == 1) {
                Context context = this.fragment.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Analytics.logEvent(context, "deleted_media_tab_selected");
            }
        } else {
            Context context2 = this.fragment.mContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            Analytics.logEvent(context2, "chats_tab_selected");
        }
        // Both callbacks run on every selection, after logging and before the title is set.
        Function0<Unit> function0 = AppUiUtilsKt.onSplashDone;
        if (function0 != null) {
            function0.invoke();
        }
        Function0<Unit> function02 = AppUiUtilsKt.onBannerFailed;
        if (function02 != null) {
            function02.invoke();
        }
        Context context3 = this.fragment.mContext;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // i2 ends up 1 only when the outer pager exists and shows item 1; otherwise the title is
        // left alone.
        int i2 = 0;
        ViewPager tabLayout2 = ((MainActivityA) context3).getBinding().viewPager;
        if (tabLayout2 != null && tabLayout2.getCurrentItem() == 1) {
            i2 = 1;
        }
        if (i2 != 0) {
            TabsBaseBinding tabsBaseBinding = this.fragment.binding;
            if (tabsBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The title follows the inner pager's current item rather than the position argument:
            // item 0 gives the recover string and any other item gives the deleted media string.
            if (tabsBaseBinding.viewPager.getCurrentItem() == 0) {
                Context context4 = this.fragment.mContext;
                if (context4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                ToolbarBinding toolbar = ((MainActivityA) context4).getBinding().toolbar;
                // A missing toolbar or title view skips the update without error.
                TextView textView = toolbar != null ? toolbar.toolbarTitleText : null;
                if (textView != null) {
                    textView.setText(this.fragment.getString(R.string.recover));
                    return;
                }
                return;
            }
            Context context5 = this.fragment.mContext;
            if (context5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            ToolbarBinding toolbar2 = ((MainActivityA) context5).getBinding().toolbar;
            TextView textView2 = toolbar2 != null ? toolbar2.toolbarTitleText : null;
            if (textView2 != null) {
                textView2.setText(this.fragment.getString(R.string.deleted_media));
            }
        }
    }

    /**
     * Scroll progress is ignored; only completed page selections are handled.
     */
    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }
}
