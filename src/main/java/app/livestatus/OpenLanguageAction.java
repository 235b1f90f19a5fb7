/*
 * Opens LanguageActivity from the captured Context when run.
 */
package app.livestatus;

import android.content.Context;
import android.content.Intent;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.LanguageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenLanguageAction extends Lambda<Unit> implements Function0<Unit> {

    public final Context context;

    public OpenLanguageAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        Intent intent = new Intent(this.context, LanguageActivity.class);
        // The context should be an Activity, because Android rejects starting an activity from
        // other contexts unless FLAG_ACTIVITY_NEW_TASK is set, and it is not set here.
        this.context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
