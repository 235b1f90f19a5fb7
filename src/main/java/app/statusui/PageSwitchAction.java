/*
 * No-argument Kotlin function that moves the recovery fragment's view pager to page index 1. It
 * then runs the shared onDialogClosed callback if one is set.
 */
package app.statusui;

import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WARecoveryMainFragmentX;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageSwitchAction extends Lambda implements Function0 {
    public final WARecoveryMainFragmentX recoveryFragment;

    @Override
    public final Object invoke(){
        // Passing false switches pages without a scroll animation. binding is dereferenced
        // directly, so this should run only while the fragment's view exists.
        recoveryFragment.binding.viewPager.setCurrentItem(1,false);
        Function0<Unit> callback=AppUiUtilsKt.onDialogClosed;
        // onDialogClosed is a static slot that may be null, so it is checked before the call.
        if(callback!=null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }


    public PageSwitchAction(WARecoveryMainFragmentX recoveryMain){
        super(0);
        this.recoveryFragment=recoveryMain;

    }


}
