/*
 * Completion callback for the media copy: it takes the copy result as a Boolean and launches
 * ChatImageViewerCoroutine on the main dispatcher with that result, the activity and the media
 * path, then returns Unit without waiting for it.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity;
import app.utils.CoroutineUtils;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ChatMediaSaveCallback extends Lambda implements Function1 {
    public final ChatImageViewerActivity activity;
    public final String path;

    public ChatMediaSaveCallback(ChatImageViewerActivity activity, String path) {
        super(1);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; any other type fails this cast.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new ChatImageViewerCoroutine(booleanValue, this.activity, this.path, null), 3);
        return Unit.INSTANCE;
    }
}
