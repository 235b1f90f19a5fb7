/*
 * Saves one status, given as a URI string, through the activity's status view model as a
 * BUSINESS_WA item. It does so only when the activity's isBusinessInstalled flag is set, and
 * otherwise does nothing.
 */
package app.statusui;

import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.statuses.SharedWaViewModelX;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class SaveBusinessStatusAction extends Lambda implements Function0 {
    public final MainActivityB activity;
    public final String uriString;

    public SaveBusinessStatusAction(MainActivityB activity, String uriString) {
        super(0);
        this.activity = activity;
        this.uriString = uriString;
    }

    @Override
    public final Object invoke() {
        if (this.activity.isBusinessInstalled) {
            SharedWaViewModelX statusViewModel = this.activity.getStatusViewModel();
            MainActivityB activity = this.activity;
            Uri parse = Uri.parse(this.uriString);
            // The check throws if parse returned null, so saveStatus never receives a null Uri.
            Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
            // The $default form is Kotlin's bridge for a call that leaves some parameters at their
            // defaults. The trailing false, null and 56 are passed as given.
            SharedWaViewModelX.saveStatus$default(statusViewModel, activity, parse, StatuesAppType.BUSINESS_WA, false, null, 56);
        }
        return Unit.INSTANCE;
    }
}
