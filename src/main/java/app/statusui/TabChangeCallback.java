/*
 * Page-change callback for the inner pager of WARecoveryMainFragmentX. On each selection it works
 * out whether the host MainActivityB's smartViewPager is showing the recovery page, and only in
 * that case logs which inner tab was chosen. It then runs the shared onSplashDone and
 * onBannerFailed callbacks and sets the toolbar title to match the inner tab. Every read of the
 * fragment's mContext throws when it was never set.
 */
package app.statusui;

import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.dialogs.AppUiUtilsKt;
import app.ui.binding.BaseMainBinding;
import app.ui.binding.TabsBaseBinding;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WARecoveryMainFragmentX;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TabChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final WARecoveryMainFragmentX fragment;

    /**
     * Scroll progress is ignored; only selection changes are handled.
     */
    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    public TabChangeCallback(WARecoveryMainFragmentX wARecoveryMainFragmentX) {
        this.fragment = wARecoveryMainFragmentX;
    }

    @Override
    public final void onPageSelected(int i) {
        Context context = this.fragment.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // A context that is not a MainActivityB means no logging and no title change, though the
        // shared callbacks still run.
        MainActivityB mainActivityB = context instanceof MainActivityB ? (MainActivityB) context : null;
        View navView;
        // A context that is not MainActivityB, or a missing nav
        // view, counts as the business tab being hidden.
        boolean businessNavVisible = mainActivityB != null
                && (navView = mainActivityB.getBinding().lyNavWhatsappBusiness) != null
                && navView.getVisibility() == View.VISIBLE;
        // The recovery page is at position 2 when the business tab is shown, else at 1
        boolean z2;
        // Example: business tab visible and smartViewPager on item 2 gives true; business tab
        // hidden and item 1 also gives true; item 2 with the tab hidden gives false.
        if (businessNavVisible) {
            Context context2 = this.fragment.mContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            MainActivityB mainActivityB2 = context2 instanceof MainActivityB ? (MainActivityB) context2 : null;
            if (mainActivityB2 == null) {
                z2 = false;
            } else {
                BaseMainBinding binding2 = mainActivityB2.getBinding();
                z2 = binding2.smartViewPager != null && binding2.smartViewPager.getCurrentItem() == 2;
            }
        } else {
            Context context2 = this.fragment.mContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            MainActivityB mainActivityB2 = context2 instanceof MainActivityB ? (MainActivityB) context2 : null;
            if (mainActivityB2 == null) {
                z2 = false;
            } else {
                BaseMainBinding binding2 = mainActivityB2.getBinding();
                z2 = binding2.smartViewPager != null && binding2.smartViewPager.getCurrentItem() == 1;
            }
        }
        // Inner page 0 logs chats_tab_selected and page 1 logs deleted_media_tab_selected; other
        // positions, or a selection while another outer page is showing, log nothing.
        if (z2) {
            if (i != 0) {
                if (i == 1) {
                    Context context2 = this.fragment.mContext;
                    if (context2 != null) {
                        Analytics.logEvent(context2, "deleted_media_tab_selected");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
            } else {
                Context context3 = this.fragment.mContext;
                if (context3 != null) {
                    Analytics.logEvent(context3, "chats_tab_selected");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            }
        }
        // These two shared callbacks run on every selection, whichever outer page is visible, and
        // each is skipped when unset.
        Function0<Unit> function0 = AppUiUtilsKt.onSplashDone;
        if (function0 != null) {
            function0.invoke();
        }
        Function0<Unit> function02 = AppUiUtilsKt.onBannerFailed;
        if (function02 != null) {
            function02.invoke();
        }
        Context context4 = this.fragment.mContext;
        if (context4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // The title changes only when the context is a MainActivityB on the recovery page;
        // otherwise the toolbar keeps its current text.
        MainActivityB mainActivityB2 = context4 instanceof MainActivityB ? (MainActivityB) context4 : null;
        if (mainActivityB2 != null) {
            BaseMainBinding binding = mainActivityB2.getBinding();
            WARecoveryMainFragmentX wARecoveryMainFragmentX = this.fragment;
            boolean onRecoveryPage;
            if (binding.lyNavWhatsappBusiness.getVisibility() == View.VISIBLE) {
                onRecoveryPage = binding.smartViewPager.getCurrentItem() == 2;
            } else {
                onRecoveryPage = binding.smartViewPager.getCurrentItem() == 1;
            }
            if (onRecoveryPage) {
                TabsBaseBinding tabsBaseBinding = wARecoveryMainFragmentX.binding;
                if (tabsBaseBinding != null) {
                    // The title follows the inner pager's current item rather than the argument i:
                    // item 0 shows the recover string, any other item the deleted media string.
                    if (tabsBaseBinding.viewPager.getCurrentItem() == 0) {
                        binding.toolbarBinding.title.setText(wARecoveryMainFragmentX.getString(R.string.recover));
                        return;
                    } else {
                        binding.toolbarBinding.title.setText(wARecoveryMainFragmentX.getString(R.string.deleted_media));
                        return;
                    }
                }
                // Reached only on the recovery page while the fragment's binding is unset.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
