/*
 * Deletes the chat media row picked by id and status type through the chats DAO, and must be
 * invoked inside a coroutine.
 */
package app.statuses

class DeleteChatMediaContinuation(
    private val viewModel:WaChatViewModel,
    mediaId:Long,
    statusType:String
) {
    private val mediaId = mediaId
    private val statusType = statusType
    suspend operator fun invoke() {
        viewModel.repository.chatsDao.deleteChatMedia(mediaId, statusType)
    }
}
