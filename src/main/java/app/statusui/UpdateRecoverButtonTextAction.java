/*
 * Sets the toolbar hint text of the MainActivityB for the recovery screen. It acts only when the
 * activity's main pager shows page 1. The inner tab pager of the WARecoveryMainFragmentX then
 * picks the text: tab 0 gets the recover string and any other tab gets the deleted media string. A
 * null fragment context at any read throws as an uninitialized mContext. A context that is not a
 * MainActivityB, or a missing toolbar, leaves the hint unchanged.
 */
package app.statusui;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import app.ui.binding.LiToolbarBetaBinding;
import app.ui.binding.TabsBaseBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WARecoveryMainFragmentX;

public final class UpdateRecoverButtonTextAction extends Lambda implements Function0 {
    public final WARecoveryMainFragmentX fragment;

    public UpdateRecoverButtonTextAction(WARecoveryMainFragmentX x) {
        super(0);
        this.fragment = x;
    }

    @Override
    public final Object invoke() {
        Context context = this.fragment.context;
        // recoverText stays null, and it is the value passed to setText when getResources returns
        // null.
        String recoverText = null;
        TextView deletedHintView = null;
        if (context != null) {
            MainActivityB mainActivityB;
            if (context instanceof MainActivityB) {
                mainActivityB = (MainActivityB) context;
            } else {
                mainActivityB = null;
            }
            boolean onRecoveryPage = false;
            if (mainActivityB != null) {
                androidx.viewpager.widget.ViewPager pager = mainActivityB.getBinding().pager;
                // Any other page, or a null pager, leaves the hint untouched.
                if (pager != null && pager.getCurrentItem() == 1) {
                    onRecoveryPage = true;
                }
            }

            if (onRecoveryPage) {
                TabsBaseBinding tabsBinding = this.fragment.binding;
                // The tab binding is needed only on page 1, so a null binding throws only there.
                if (tabsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The split is tab 0 against every other index, so index 2, for example, also gets
                // the deleted media text.
                if (tabsBinding.viewPager.getCurrentItem() == 0) {
                    // The context is read again at each use, and each read throws if it is null at
                    // that moment.
                    Context context2 = this.fragment.context;
                    if (context2 != null) {
                        MainActivityB mainActivityB2;
                        if (context2 instanceof MainActivityB) {
                            mainActivityB2 = (MainActivityB) context2;
                        } else {
                            mainActivityB2 = null;
                        }

                        TextView hintView;
                        if (mainActivityB2 != null) {
                            LiToolbarBetaBinding toolbar = mainActivityB2.getBinding().toolbar;
                            if (toolbar != null) {
                                hintView = toolbar.tvHint;
                            } else {
                                hintView = null;
                            }
                        } else {
                            hintView = null;
                        }

                        if (hintView != null) {
                            Context context3 = this.fragment.context;
                            if (context3 != null) {
                                Resources resources = context3.getResources();
                                // A null Resources sets a null text rather than throwing.
                                hintView.setText(resources != null ? resources.getString(R.string.recover) : recoverText);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    Context context4 = this.fragment.context;
                    if (context4 != null) {
                        MainActivityB mainActivityB3;
                        if (context4 instanceof MainActivityB) {
                            mainActivityB3 = (MainActivityB) context4;
                        } else {
                            mainActivityB3 = null;
                        }

                        if (mainActivityB3 != null) {
                            LiToolbarBetaBinding toolbar2 = mainActivityB3.getBinding().toolbar;
                            if (toolbar2 != null) {
                                deletedHintView = toolbar2.tvHint;
                            }
                        }

                        if (deletedHintView != null) {
                            // This branch gets its string through the fragment's getString, while
                            // the tab-0 branch goes through the context's Resources.
                            deletedHintView.setText(this.fragment.getString(R.string.deleted_media));
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }

        return Unit.INSTANCE;
    }
}
