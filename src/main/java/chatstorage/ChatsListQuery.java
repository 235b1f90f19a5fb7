/*
 * Reads the rows of one conversation for the LiveData that ChatsDaoImpl.observeChatsByTitle
 * builds. Room calls call each time chat_table changes, and each run executes the stored, already
 * bound query against the DAO's database and maps every row to a ChatsEntity. The query object
 * lives as long as this callable and is released only from finalize.
 */
package chatstorage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import app.utils.CoroutineUtils;
import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;

public final class ChatsListQuery implements Callable<List<ChatsEntity>> {
    public final ChatsDaoImpl dao;
    /**
     * Already bound by observeChatsByTitle, and call runs it unchanged on every invocation.
     */
    public final RoomSQLiteQuery statement;

    public ChatsListQuery(ChatsDaoImpl chatsDaoImpl, RoomSQLiteQuery statement) {
        this.dao = chatsDaoImpl;
        this.statement = statement;
    }

    /**
     * Release is tied to garbage collection of this callable because the LiveData may run call any
     * number of times, and each run needs the query still bound.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<ChatsEntity> call() {
        // Each call opens a new cursor and closes it in the finally, while the statement stays
        // held for the next run.
        Cursor _cursor = Analytics.query(this.dao.database, this.statement);
        try {
            // Column positions are looked up by name on every call, so the mapping does not depend
            // on the order of the columns that SELECT * returns.
            int _cursorIndexOfId = CoroutineUtils.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTag = CoroutineUtils.getColumnIndexOrThrow(_cursor, "tag");
            int _cursorIndexOfTitle = CoroutineUtils.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfMessage = CoroutineUtils.getColumnIndexOrThrow(_cursor, "message");
            int _cursorIndexOfSender = CoroutineUtils.getColumnIndexOrThrow(_cursor, "sender");
            int _cursorIndexOfIconPath = CoroutineUtils.getColumnIndexOrThrow(_cursor, "iconPath");
            int _cursorIndexOfTime = CoroutineUtils.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfStatusType = CoroutineUtils.getColumnIndexOrThrow(_cursor, "statusType");
            int _cursorIndexOfMessageType = CoroutineUtils.getColumnIndexOrThrow(_cursor, "messageType");
            int _cursorIndexOfIsGroup = CoroutineUtils.getColumnIndexOrThrow(_cursor, "isGroup");
            int _cursorIndexOfNumberOfNotifications = CoroutineUtils.getColumnIndexOrThrow(_cursor, "numberOfNotifications");
            int _cursorIndexOfIsSeen = CoroutineUtils.getColumnIndexOrThrow(_cursor, "isSeen");
            int _cursorIndexOfIsSelected = CoroutineUtils.getColumnIndexOrThrow(_cursor, "isSelected");
            int _cursorIndexOfChatId = CoroutineUtils.getColumnIndexOrThrow(_cursor, "chatId");
            int _cursorIndexOfMessageId = CoroutineUtils.getColumnIndexOrThrow(_cursor, "messageId");
            int _cursorIndexOfImagePath = CoroutineUtils.getColumnIndexOrThrow(_cursor, "imagePath");
            // A query with no matching rows gives an empty list, not null.
            List<ChatsEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpTag = _cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpMessage = _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage);
                String _tmpSender = _cursor.isNull(_cursorIndexOfSender) ? null : _cursor.getString(_cursorIndexOfSender);
                String _tmpIconPath = _cursor.isNull(_cursorIndexOfIconPath) ? null : _cursor.getString(_cursorIndexOfIconPath);
                long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                String _tmpStatusType = _cursor.isNull(_cursorIndexOfStatusType) ? null : _cursor.getString(_cursorIndexOfStatusType);
                int _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                int _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
                int _tmpNumberOfNotifications = _cursor.getInt(_cursorIndexOfNumberOfNotifications);
                int _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen);
                int _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                // Any nonzero stored value reads back as true, matching the 1 or 0 that
                // ChatsInsertAdapter writes for isSelected.
                boolean _tmpIsSelected = _tmp != 0;
                String _tmpChatId = _cursor.isNull(_cursorIndexOfChatId) ? null : _cursor.getString(_cursorIndexOfChatId);
                String _tmpMessageId = _cursor.isNull(_cursorIndexOfMessageId) ? null : _cursor.getString(_cursorIndexOfMessageId);
                String _tmpImagePath = _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath);
                // This mapping matches getChatsByStatusType in ChatsDaoImpl field for field, so a
                // new column has to be added to both.
                _result.add(new ChatsEntity(_tmpId, _tmpTag, _tmpTitle, _tmpMessage, _tmpSender, _tmpIconPath, _tmpTime, _tmpStatusType, _tmpMessageType, _tmpIsGroup, _tmpNumberOfNotifications, _tmpIsSeen, _tmpIsSelected, _tmpChatId, _tmpMessageId, _tmpImagePath));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
