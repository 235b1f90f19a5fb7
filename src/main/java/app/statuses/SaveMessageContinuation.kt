/*
 * Saves one chat message through the repository. It works either as a plain suspend call or as a
 * block handed to a coroutine builder, because the scope overload forwards to the no-argument
 * invoke.
 */
package app.statuses

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity

class SaveMessageContinuation(
    private val viewModel:WaChatViewModel,
    chatEntity:ChatsEntity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form Java callers launch. */
    constructor(viewModel: WaChatViewModel, chatEntity: ChatsEntity, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, chatEntity)
    private val chatEntity = chatEntity
    suspend operator fun invoke() {
        viewModel.repository.saveWaMessage(chatEntity)
    }

    /**
     * The scope is ignored, so launching this block behaves like calling invoke() directly.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
}
