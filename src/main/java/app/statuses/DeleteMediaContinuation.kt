/*
 * Deletes the given media entity through the media DAO when invoked; the call suspends, so it has
 * to run inside a coroutine.
 */
package app.statuses

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity

class DeleteMediaContinuation(
    private val viewModel:WhatsappMediaViewModel,
    mediaEntity:MediaEntity
) {
    private val mediaEntity = mediaEntity
    suspend operator fun invoke() {
        viewModel.mediaRepository.mediaDao.deleteMedia(mediaEntity)
    }
}
