/*
 * Handler for the save icon on a status item. It logs a status_saved analytics event, switches the
 * icon to the saved drawable right away, then launches SaveStatusCoroutine on the IO dispatcher to
 * copy the file. The icon changes before the copy runs, so it already shows as saved while the
 * copy is still pending.
 */
package app.statusui;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class SavedIconBinder extends Lambda implements Function2 {
    public final SavedStatusesFragment this$0;

    public SavedIconBinder(SavedStatusesFragment fragment) {
        super(2);
        this.this$0 = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ImageView downloadImg = (ImageView) obj;
        WhatsappStatusModel waStatusModel = (WhatsappStatusModel) obj2;
        Intrinsics.checkNotNullParameter(downloadImg, "downloadImg");
        Intrinsics.checkNotNullParameter(waStatusModel, "waStatusModel");
        // Logging and the icon change are each skipped without error when the fragment's context
        // is null, but the coroutine is launched regardless.
        Context context = this.this$0.context;
        if (context != null) {
            Analytics.logEvent(context, "status_saved");
        }
        Context context2 = this.this$0.context;
        if (context2 != null) {
            downloadImg.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_saved_circle_icon));
        }
        // A new IO scope is built on each call, so the copy is not bound to the fragment's
        // lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveStatusCoroutine(this.this$0, waStatusModel, null));
        return Unit.INSTANCE;
    }
}
