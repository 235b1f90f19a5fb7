/*
 * Completion callback for a status copy. It receives the copy's Boolean outcome and passes it,
 * together with the captured model, fragment and context, to a SavedStatusDownloadedAction
 * coroutine launched on the main dispatcher.
 */
package app.statusui;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class SaveStatusCallback extends Lambda implements Function1 {
    public final WhatsappStatusModel $waStatusModel;
    public final SavedStatusesFragment this$0;
    public final Context $it;

    public SaveStatusCallback(WhatsappStatusModel model, SavedStatusesFragment fragment, Context context) {
        super(1);
        this.$waStatusModel = model;
        this.this$0 = fragment;
        this.$it = context;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean it = ((Boolean) obj).booleanValue();
        // The scope is created on the spot from Dispatchers.getMain. The launched work therefore
        // runs on the main thread and is tied to no lifecycle owner.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavedStatusDownloadedAction(it, this.$waStatusModel, this.this$0, this.$it, null));
        return Unit.INSTANCE;
    }
}
