/*
 * Wraps the chat repository for the chat screens. Counts are read synchronously on the calling
 * thread. The seen and unread-reset updates go through the chats DAO in viewModelScope, so they
 * run after the call returns and stop when the ViewModel is cleared. The alias methods at the end
 * only forward to those two updates.
 */
package app.statuses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.WhatsappChatRepository
import kotlinx.coroutines.launch
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

class WaChatViewModel(repository:WhatsappChatRepository) : ViewModel(){
    val repository = repository
    /**
     * The explicit JVM name keeps the generated Java getter from clashing with
     * getStatusTypeLive(), which returns the same lazily created object.
     */
    @get:JvmName("statusTypeLiveData")
    val statusTypeLive by lazy { MutableLiveData<StatuesAppType>() }
    fun getUnreadCount(statusType:String):Int{
        return repository.unreadCount(statusType)
    }
    fun getMessageCount(statusType:String):Int{
        return repository.messageCount(statusType)
    }
    fun getStatusTypeLive():MutableLiveData<StatuesAppType> {
        return statusTypeLive
    }

    fun messageIsSeen(title:String,mStatusType:String){
      // The method returns at once and the DAO call finishes later, so a caller can't count on the
      // row being updated yet.
      viewModelScope.launch {
          repository.chatsDao.markAsSeen(title,mStatusType)
      }
    }
    fun setNoOfUnreadMessagesToZero(title: String, mStatusType: String){
        viewModelScope.launch {
            repository.chatsDao.resetUnreadCount(title,mStatusType)
        }
    }
    // The names the old design's chat list and chat screen call the two calls above by.
    fun onChatOpened(title: String, mStatusType: String) = messageIsSeen(title, mStatusType)
    fun markChatSeen(title: String, mStatusType: String) = setNoOfUnreadMessagesToZero(title, mStatusType)
    fun clearChat(title: String, mStatusType: String) = messageIsSeen(title, mStatusType)
    fun clearMessages(title: String, mStatusType: String) = setNoOfUnreadMessagesToZero(title, mStatusType)
}
