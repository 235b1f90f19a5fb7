package chatstorage;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;

/**
 * Methods taking a Continuation follow Kotlin's suspend calling convention and deliver their
 * result through it. The others return directly on the caller's thread.
 */
public interface ChatsDao {

    public abstract Object insertChat(ChatsEntity chat, Continuation<? super Unit> cont);

    public abstract void updateChat(String message,String sender,String path);

    Object deleteChatByTime(long time, String message, Continuation<? super Integer> cont);

    LiveData observeHasUnseen(String status);

    boolean hasMessageWithoutImage(String messageId, long time);

    public abstract Object countUnseenByTitle(String title, String status, Continuation<? super Integer> cont);

    public abstract LiveData observeChatsByTitle(String title, String status);

    Object getImagePath(String messageId,String status, Continuation<? super String> cont);

    int countChats(String status);

    public abstract int countRecoverMedia(String status);

    ArrayList<ChatsEntity> getChatsByStatusType(String status);

    /**
     * Every listed title is deleted only within the given statusType.
     */
    Object deleteChatsByTitles(List<String> titles,String status, Continuation<? super Integer> cont);

    Object deleteChatsByTitleAndStatus(String title, String status, Continuation<? super Unit> cont);

    Object deleteChatsByMessage(String message,String status,Continuation<? super Unit> cont);

    Object deleteChatEntries(String title,String status,String message, Continuation<? super Unit> cont);

    /**
     * Messages and times are matched independently, not as pairs.
     */
    Object deleteChatsByMessagesAndTimes(List<String> messages, List<Long> times, Continuation<? super Integer> cont);

}
