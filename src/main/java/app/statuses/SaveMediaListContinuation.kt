/*
 * Inserts a list of media rows through the view model's repository.
 */
package app.statuses

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity

/** Stores the recovered media [list] of [statusType] (WhatsappMediaViewModel.saveMediaList). */
class SaveMediaListContinuation(
    private val viewModel: WhatsappMediaViewModel,
    private val list: ArrayList<MediaEntity>?,
    private val statusType: String,
) {
    suspend operator fun invoke() {
        // A null list stores nothing. Otherwise each item gets its own insert, in list order.
        list?.forEach { viewModel.mediaRepository.mediaDao.insert(it) }
    }
}
