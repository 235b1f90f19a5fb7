/*
 * Receives the boolean result of a status copy and launches a SavedStatusDownloadCoroutine on a
 * new main-dispatcher scope, handing it that result, the model and the viewer fragment.
 */
package app.statusui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import app.utils.CoroutineUtils;

public final class StatusCopyCallback extends Lambda implements Function1 {
    public final /* synthetic */ StatusViewerFragment this$0;
    public final /* synthetic */ WhatsappStatusModel $model;

    public StatusCopyCallback(WhatsappStatusModel whatsappStatusModel, StatusViewerFragment statusViewerFragment) {
        super(1);
        this.this$0 = statusViewerFragment;
        this.$model = whatsappStatusModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast and unboxing throw.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new SavedStatusDownloadCoroutine(booleanValue, this.$model, this.this$0, null), 3);
        return Unit.INSTANCE;
    }
}
