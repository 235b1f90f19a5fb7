package app.statusui;

import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WARecoveryMainFragmentX;

public final class PageSwitchAction extends bc.k_2 implements ac.a_2 {
    public final WARecoveryMainFragmentX recoveryFragment;

    @Override
    public final Object a(){
        // The pager moves before the callback runs.
        recoveryFragment.binding.viewPager.c(1,false);
        // Read into a local once so the null check and the call see the same callback even if the
        // static field is cleared meanwhile.
        ac.a_2<qb.j_2> callback=AppUiUtilsKt.onDialogClosed;
        if(callback!=null) {
            callback.a();
        }
        return qb.j_2.a;
    }


    public PageSwitchAction(WARecoveryMainFragmentX recoveryMain){
        super(0);
        this.recoveryFragment=recoveryMain;

    }


}
