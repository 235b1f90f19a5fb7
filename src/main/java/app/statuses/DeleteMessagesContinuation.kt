/*
 * Deletes the messages matching the given titles and ids through the chats DAO, and must be
 * invoked in a coroutine.
 */
package app.statuses

class DeleteMessagesContinuation(
    private val viewModel:WaChatViewModel,
    titles:List<String>,
    ids:List<Long>
) {
    private val titles = titles
    private val ids = ids
    suspend operator fun invoke() {
        viewModel.repository.chatsDao.deleteMessages(titles,ids)
    }
}
