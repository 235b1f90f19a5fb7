/*
 * Invoking the instance passes path and the isDeleted string to mediaRecoverDao.markDeleted.
 */
package app.repository

class IsMediaDeletedCoroutine(
    private val repository: WhatsappMediaRepository,
    private val path: String,
    private val isDeleted: String
) {
    suspend operator fun invoke() {
        repository.mediaRecoverDao.markDeleted(path, isDeleted)
    }
}
