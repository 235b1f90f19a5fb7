package app.livestatus;

import android.content.Context;
import android.content.Intent;

import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * Opens a share chooser with the app name as subject and the text from hc.h_2.x0().
 */
public final class ShareAppAction extends bc.k_2 implements ac.a_2 {
    public final Context context;

    @Override
    public final Object a() {
        // This call runs outside the try, so anything it throws is not caught here.
        a3.l_2.i(this.context, false);
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", this.context.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", hc.h_2.x0());
            this.context.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.toString();
        }
        return qb.j_2.a;
    }

    public ShareAppAction(Context context) {
        super(0);
        this.context = context;
    }
}
