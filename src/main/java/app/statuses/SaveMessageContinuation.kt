package app.statuses

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity

class SaveMessageContinuation(
    private val viewModel:WaChatViewModel,
    chatEntity:ChatsEntity
) {
    private val chatEntity = chatEntity
    /**
     * This saves through the repository rather than calling the DAO directly.
     */
    suspend operator fun invoke() {
        viewModel.repository.saveWaMessage(chatEntity)
    }
}
