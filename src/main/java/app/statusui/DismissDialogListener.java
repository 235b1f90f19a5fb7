/*
 * Click handler that dismisses the dialog it was built with. Both branches of onClick end in
 * dismiss(), so the stored type only picks which branch runs, not what happens.
 */
package app.statusui;

import android.app.Dialog;
import android.view.View;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int type;

    @Override
    public final void onClick(View view)
    {
        if(type!=0) {
            Dialog dialog = this.dialog;
            dialog.dismiss();
            return;

        }
        Dialog dialog = this.dialog;
        int defaultIndex=MainActivityB.DEFAULT_INDEX;
        dialog.dismiss();
    }

    /**
     * The position argument is kept as type, and any nonzero value takes the early-return branch.
     */
    public DismissDialogListener(Dialog dialog,int position){
        this.type=position;
        this.dialog=dialog;
    }
}
