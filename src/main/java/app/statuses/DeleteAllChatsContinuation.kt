/*
 * Removes every chat stored under the given titles and status type through the chats DAO, and must
 * be invoked from a coroutine.
 */
package app.statuses

class DeleteAllChatsContinuation(
    private val viewModel:WaChatViewModel,
    titles:List<String>,
    statusType:String
) {
    private val titles = titles
    private val statusType = statusType
    suspend operator fun invoke() { viewModel.repository.chatsDao.deleteAllChats(titles,statusType) }
}
