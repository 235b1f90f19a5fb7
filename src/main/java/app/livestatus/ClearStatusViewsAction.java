/*
 * Empties and hides the frame layout inside the static binding shared by
 * WhatsappStatusMainFragment, then posts false to the view model's containerVisible LiveData. Each
 * view step is skipped when the binding or its frame layout is null, but the post always runs.
 */
package app.livestatus;

import android.view.View;
import android.view.ViewGroup;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment;
import app.ui.binding.TabsContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearStatusViewsAction extends Lambda<Unit> implements Function0<Unit> {

    public final WhatsappStatusMainFragment fragment;

    public ClearStatusViewsAction(WhatsappStatusMainFragment whatsappStatusMainFragment) {
        super(0);
        this.fragment = whatsappStatusMainFragment;
    }

    @Override
    public final Unit invoke() {
        TabsContainer tabsContainer = WhatsappStatusMainFragment.binding;
        if (tabsContainer != null) {
            ViewGroup frameLayout = tabsContainer.frameLayout;
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
        }
        // The binding is read again instead of reused, so a null at either read skips only that
        // step.
        TabsContainer tabsContainer2 = WhatsappStatusMainFragment.binding;
        View frameLayout2 = tabsContainer2 != null ? tabsContainer2.frameLayout : null;
        if (frameLayout2 != null) {
            frameLayout2.setVisibility(View.GONE);
        }
        // postValue delivers false to observers on a later main-thread pass, not during this call.
        this.fragment.getViewModel().containerVisible.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
