/*
 * Coroutine body that reloads the owning RecoverChatFragment's chats for its currentType. invoke
 * creates a new instance bound to the given continuation and runs invokeSuspend directly. Because
 * the body has no suspension point, it finishes in one step on whatever dispatcher started it,
 * which is the main one when RecoverChatLaunchAction launches it.
 */
package app.livestatus;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import functional.BinaryFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.utils.CoroutineUtils;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.RecoverChatFragment$initListeners$7$1", f = "RecoverChatFragment.kt", l = {}, m = "invokeSuspend")
public final class RecoverChatRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecoverChatFragment this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        RecoverChatFragment recoverChatFragment = this.this$0;
        // currentType is read when the job runs, not when it is launched, so a type change made in
        // between is the one that gets loaded.
        recoverChatFragment.loadChats(recoverChatFragment.currentType);
        return Unit.INSTANCE;
    }

    public RecoverChatRefreshJob(RecoverChatFragment recoverChatFragment, Continuation<? super RecoverChatRefreshJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = recoverChatFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the fragment carries over into the new instance; the scope argument is ignored.
        return (Continuation<Unit>) (Continuation) new RecoverChatRefreshJob(this.this$0, (Continuation) continuation);
    }

    @Override // functional.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((RecoverChatRefreshJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
