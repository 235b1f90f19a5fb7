/*
 * Updates the saved image path of the chat entry matching name and status type, suspending inside
 * a coroutine.
 */
package app.statuses

class UpdateSavedChatImagePathContinuation(
    private val viewModel:WaChatViewModel,
    path:String,
    name:String,
    statusType:String
) {
    private val path = path
    private val name = name
    private val statusType = statusType
    suspend operator fun invoke() {
        viewModel.repository.chatsDao.updateChatImagePath(path,name,statusType)
    }
}
