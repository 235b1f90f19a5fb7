/*
 * Wraps DeleteMediaContinuation as a suspend function taking a scope, the block shape a coroutine
 * launcher accepts.
 */
package app.statuses

import kotlinx.coroutines.CoroutineScope
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity
import kotlin.coroutines.Continuation

/** Deletes [media]'s row as a coroutine block (Java callers launch it through CoroutineUtils.launch). */
class DeleteMediaTask(
    private val viewModel: WhatsappMediaViewModel,
    private val media: MediaEntity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The deletion runs inside the caller's coroutine, on whatever dispatcher that coroutine was
     * launched with.
     */
    override suspend fun invoke(scope: CoroutineScope) = DeleteMediaContinuation(viewModel, media)()
}
