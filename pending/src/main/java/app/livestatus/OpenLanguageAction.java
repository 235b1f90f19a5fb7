package app.livestatus;

import android.content.Context;
import android.content.Intent;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.LanguageActivity;

public final class OpenLanguageAction extends bc.k_2 implements ac.a_2 {

    public final Context context;

    public OpenLanguageAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object a() {
        Intent intent = new Intent(this.context, LanguageActivity.class);
        // The context must be an Activity here, because no new-task flag is added to the intent.
        this.context.startActivity(intent);
        return qb.j_2.a;
    }
}
