/*
 * Inserts the captured MediaEntity through the repository's mediaRecoverDao when the instance is
 * invoked.
 */
package app.repository

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity

class InsertMediaCoroutine(
    private val repository: WhatsappMediaRepository,
    private val media: MediaEntity
) {
    suspend operator fun invoke() {
        repository.mediaRecoverDao.insert(media)
    }
}
