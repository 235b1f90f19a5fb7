/*
 * Zero-argument callback that refreshes the recovery screen's toolbar title without logging, using
 * the same rule as RecoverTabPageListener. It does nothing unless the host activity's outer pager
 * is on item 1; then inner pager item 0 sets the recover title and any other item the deleted
 * media title. mContext must be a MainActivityA and must be set, or the call throws.
 */
package app.livestatus;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import app.ui.binding.TabsBaseBinding;
import app.ui.binding.ToolbarBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewpager.widget.ViewPager;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class RecoverTextLambda extends Lambda<Unit> implements Function0<Unit> {
    public final WARecoveryMainFragment fragment;

    public RecoverTextLambda(WARecoveryMainFragment wARecoveryMainFragment) {
        super(0);
        this.fragment = wARecoveryMainFragment;
    }

    @Override
    public final Unit invoke() {
        Context context = this.fragment.mContext;
        TextView textView2 = null;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // A null outer pager counts as not being on item 1, so the title is left as it is.
        ViewPager tabLayout2 = ((MainActivityA) context).getBinding().viewPager;
        if (tabLayout2 != null && tabLayout2.getCurrentItem() == 1) {
            TabsBaseBinding tabsBaseBinding = this.fragment.binding;
            // binding is read only once the outer pager is on item 1, so before that point a null
            // binding does not throw.
            if (tabsBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (tabsBaseBinding.viewPager.getCurrentItem() == 0) {
                Context context2 = this.fragment.mContext;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                ToolbarBinding toolbar = ((MainActivityA) context2).getBinding().toolbar;
                TextView textView = toolbar != null ? toolbar.toolbarTitleText : null;
                if (textView != null) {
                    Context context3 = this.fragment.mContext;
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    Resources resources = context3.getResources();
                    // The recover title is fetched through the context's resources; if
                    // getResources returned null the text would be set to null.
                    textView.setText(resources != null ? resources.getString(R.string.recover) : null);
                }
            } else {
                Context context4 = this.fragment.mContext;
                if (context4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // textView2 starts as null, so a missing toolbar leaves it null and the deleted
                // media title is skipped.
                ToolbarBinding toolbar2 = ((MainActivityA) context4).getBinding().toolbar;
                if (toolbar2 != null) {
                    textView2 = toolbar2.toolbarTitleText;
                }
                if (textView2 != null) {
                    textView2.setText(this.fragment.getString(R.string.deleted_media));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
