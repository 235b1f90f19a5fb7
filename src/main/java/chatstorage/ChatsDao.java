/*
 * Declares the Room access methods for chat rows, which are selected by title, message, time,
 * messageId and statusType, plus one count over recovered media. Methods that take a Continuation
 * and return Object are Kotlin suspend functions as seen from Java, the plain ones run
 * synchronously, and the LiveData ones return results that update when chat_table changes. The
 * default methods at the end forward to the declared ones under other names without changing the
 * arguments, except deleteChat, which unpacks an entity first.
 */
package chatstorage;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;

public interface ChatsDao {

    public abstract Object insertChat(ChatsEntity chat, Continuation<? super Unit> cont);

    public abstract void updateChat(String message,String sender,String path);

    /**
     * In ChatsDaoImpl the Integer result is the row count from executeUpdateDelete.
     */
    Object deleteChatByTime(long time, String message, Continuation<? super Integer> cont);

    /**
     * Emits 1 while any unseen row with the given statusType exists and 0 otherwise, and is
     * re-evaluated when chat_table changes.
     */
    LiveData observeHasUnseen(String status);

    /**
     * True when a row with this messageId and time has an empty string as imagePath.
     */
    boolean hasMessageWithoutImage(String messageId, long time);

    public abstract Object countUnseenByTitle(String title, String status, Continuation<? super Integer> cont);

    public abstract LiveData observeChatsByTitle(String title, String status);

    Object getImagePath(String messageId,String status, Continuation<? super String> cont);

    int countChats(String status);

    public abstract int countRecoverMedia(String status);

    ArrayList<ChatsEntity> getChatsByStatusType(String status);

    Object deleteChatsByTitles(List<String> titles,String status, Continuation<? super Integer> cont);

    Object deleteChatsByTitleAndStatus(String title, String status, Continuation<? super Unit> cont);

    Object deleteChatsByMessage(String message,String status,Continuation<? super Unit> cont);

    Object deleteChatEntries(String title,String status,String message, Continuation<? super Unit> cont);

    Object deleteChatsByMessagesAndTimes(List<String> messages, List<Long> times, Continuation<? super Integer> cont);

    Object markAsSeen(String title, String status, Continuation<? super Unit> cont);

    Object resetUnreadCount(String title, String status, Continuation<? super Unit> cont);

    Object updateChatImagePath(String path, String oldPath, String status, Continuation<? super Unit> cont);

    // The names below are the ones the callers use for the methods above.
    default Object deleteAllChats(List<String> titles, String status, Continuation<? super Integer> cont) {
        return deleteChatsByTitles(titles, status, cont);
    }

    default Object deleteMessages(List<String> messages, List<Long> times, Continuation<? super Integer> cont) {
        return deleteChatsByMessagesAndTimes(messages, times, cont);
    }

    default Object deleteChatMedia(long time, String message, Continuation<? super Integer> cont) {
        return deleteChatByTime(time, message, cont);
    }

    /**
     * Deletes the whole conversation the chat list row stands for.
     */
    default Object deleteChat(ChatsEntity chat, Continuation<? super Unit> cont) {
        // Only title and statusType are read from the entity, so the delete is not limited to the
        // row that was passed in.
        return deleteChatsByTitleAndStatus(chat.getTitle(), chat.getStatusType(), cont);
    }

    default ArrayList<ChatsEntity> getChatsByStatus(String status) {
        return getChatsByStatusType(status);
    }

    default ArrayList<ChatsEntity> getChatsByType(String status) {
        return getChatsByStatusType(status);
    }

    /**
     * Forwards to observeHasUnseen, so the LiveData carries the unseen flag for status and not a
     * list of chat rows.
     */
    default LiveData getChatsByPackage(String status) {
        return observeHasUnseen(status);
    }

}
