/*
 * Wraps the media repository for the status screens. Saving a list, updating paths, checking saved
 * state and deleting by names are all started in viewModelScope and return immediately. Only the
 * duplicate-path count blocks until the DAO answers. The methods at the end forward to these under
 * other names, except deleteItems, which calls the DAO itself.
 */
package app.statuses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.StatusRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

class WhatsappMediaViewModel(mediaRepository:StatusRepository) : ViewModel(){
    val mediaRepository = mediaRepository
    /**
     * Holds a Lazy rather than a delegate, so getStatusType reads .value and the LiveData is
     * created on its first call.
     */
    private val statusTypeLive = lazy { MutableLiveData<StatuesAppType>() }
    // Blocks the calling thread until the count has been read
    fun checkWaDuplicatePaths(path: String):Int{
        return runBlocking { mediaRepository.mediaDao.countDuplicatePaths(path) }
    }
    /**
     * The list may be null and is handed unchanged, with the status type, to
     * SaveMediaListContinuation, which runs inside viewModelScope.
     */
    fun saveMediaList(mStatuesType:String, list:ArrayList<MediaEntity>?) {
        val mSaveMediaList = SaveMediaListContinuation(this, list, mStatuesType)
        viewModelScope.async {
            mSaveMediaList()
        }.start()
    }
    fun getStatusType():MutableLiveData<StatuesAppType> {
        return statusTypeLive.value
    }
    fun isWaMediaSaved(name:String, statusType:String){
        viewModelScope.launch {
            mediaRepository.mediaDao.checkMediaSaved(name, statusType)
        }

    }
    fun updateSavedWaMediaPath(path:String,name:String, mStatuesType: String){
        viewModelScope.launch {
            mediaRepository.mediaDao.updateMediaPath(path,name,mStatuesType)
        }
    }

    // The names the Java screens call the calls above by.
    fun countByPath(path: String): Int = checkWaDuplicatePaths(path)
    fun updateMediaPath(path: String, name: String, mStatuesType: String) = updateSavedWaMediaPath(path, name, mStatuesType)
    fun checkMediaSaved(name: String, statusType: String) = isWaMediaSaved(name, statusType)
    fun deleteItems(statusType: String, names: ArrayList<String>) {
        viewModelScope.launch { mediaRepository.mediaDao.deleteByNames(names, statusType) }
    }
}
