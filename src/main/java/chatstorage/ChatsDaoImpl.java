/*
 * Implements ChatsDao over a Room database holding chat_table, with one count read from
 * media_recover_table. Writes with fixed SQL, other than the insert, borrow a statement from one
 * of the holder fields, bind the arguments by position and run it inside a transaction. The two
 * list deletes build their SQL on each call because the placeholder count depends on the list
 * sizes. Suspending methods pass a Callable to CoroutinesRoom.execute, synchronous ones query
 * directly, and the LiveData methods hand the bound query to ChatsListQuery or CountQuery, which
 * run it again whenever Room's invalidation tracker reports a change to chat_table.
 */
package chatstorage;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.utils.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;

/**
 * Every write runs its statement after beginTransaction, reaches setTransactionSuccessful only if
 * the statement returned, and runs endTransaction in a finally. Statements taken from a holder
 * through acquire() go back through release(_stmt) after endTransaction, on every path.
 */
public final class ChatsDaoImpl implements ChatsDao {
    /**
     * Shared by every method here and read directly by ChatsListQuery and CountQuery through their
     * dao field, so those callables run against the same database.
     */
    public final RoomDatabase database;
    /**
     * Binds a ChatsEntity to the INSERT OR IGNORE statement from ChatsInsertAdapter, and
     * insertChat is its only user in this class.
     */
    public final ChatsInsertAdapter chatInsertAdapter;
    /**
     * Each holder hands out a compiled statement through acquire that is reused across calls. Any
     * method that acquires from a holder must release the statement to that same holder, which the
     * finally blocks below do.
     */
    public final DeleteByTitleAndStatusStatement deleteByTitleAndStatusStatement;
    public final DeleteByMessageStatement deleteByMessageStatement;
    public final DeleteByTimeStatement deleteByTimeStatement;
    public final DeleteEntriesStatement deleteEntriesStatement;
    public final UpdateSeenStatement updateSeenStatement;
    /**
     * Declared as a MediaRecoverHelper but passed to updateByTitleAndStatus as a
     * SharedSQLiteStatement, where markAsSeen binds title and statusType to it.
     */
    public final MediaRecoverHelper markSeenStatement;
    public final ResetUnreadStatement resetUnreadStatement;
    public final UpdateImagePathStatement updateImagePathStatement;

    public ChatsDaoImpl(WARecoverDatabase __db) {
        this.database = __db;
        this.chatInsertAdapter = new ChatsInsertAdapter(__db);
        this.markSeenStatement = new MediaRecoverHelper(__db);
        this.deleteByTitleAndStatusStatement = new DeleteByTitleAndStatusStatement(__db);
        this.deleteByMessageStatement = new DeleteByMessageStatement(__db);
        this.deleteByTimeStatement = new DeleteByTimeStatement(__db);
        this.deleteEntriesStatement = new DeleteEntriesStatement(__db);
        this.updateSeenStatement = new UpdateSeenStatement(__db);
        this.resetUnreadStatement = new ResetUnreadStatement(__db);
        this.updateImagePathStatement = new UpdateImagePathStatement(__db);
    }

    @Override
    public Object insertChat(final ChatsEntity chat, Continuation<? super Unit> p1) {
        // Passing true makes Room treat the Callable as a write and run it on its transaction
        // dispatcher. The continuation p1 resumes with Unit once call returns.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                ChatsDaoImpl.this.database.beginTransaction();
                try {
                    // Because the adapter's SQL is INSERT OR IGNORE, a row that conflicts with an
                    // existing one is skipped without an error, and the call still returns Unit.
                    ChatsDaoImpl.this.chatInsertAdapter.insert(chat);
                    // setTransactionSuccessful is reached only when the insert returned normally.
                    // A throw skips it and goes straight to endTransaction.
                    ChatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatsDaoImpl.this.database.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object deleteChatsByTitles(final List<String> list, final String s, Continuation<? super Integer> p2) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                StringBuilder _builder = new StringBuilder("DELETE FROM chat_table WHERE title IN (");
                int _size = list.size();
                StringUtil.appendPlaceholders(_builder, _size);
                String _sql = _builder.append(") and statusType=").append("?").toString();
                // The SQL text depends on the list size, so the statement is compiled here and not
                // borrowed from a holder.
                SupportSQLiteStatement _stmt = ChatsDaoImpl.this.database.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : list) {
                    // A null title is bound as SQL NULL, and title IN (NULL) is never true, so
                    // that entry matches no row.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // After the loop _size is the list size plus one, the first index past the title
                // placeholders, which is where statusType is bound.
                _size++;
                if (s == null) {
                    _stmt.bindNull(_size);
                } else {
                    _stmt.bindString(_size, s);
                }
                ChatsDaoImpl.this.database.beginTransaction();
                Integer _result;
                try {
                    // The value from executeUpdateDelete is what the continuation receives as the
                    // Integer result.
                    _result = _stmt.executeUpdateDelete();
                    ChatsDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    ChatsDaoImpl.this.database.endTransaction();
                }
                return _result;
            }
        }, p2);
    }

    @Override
    public Object deleteChatsByMessagesAndTimes(final List<String> list, final List<Long> list2, Continuation<? super Integer> p2) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                StringBuilder _builder = new StringBuilder("DELETE FROM chat_table WHERE message IN (");
                int _size = list.size();
                StringUtil.appendPlaceholders(_builder, _size);
                _builder.append(") and time IN (");
                // The time placeholders follow the message ones: two messages and three times give
                // IN (?,?) and time IN (?,?,?), with the times bound at indexes 3, 4 and 5.
                StringUtil.appendPlaceholders(_builder, list2.size());
                String _sql = _builder.append(")").toString();
                SupportSQLiteStatement _stmt = ChatsDaoImpl.this.database.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : list) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // From here _size is the running bind index for the times, starting one past the
                // last message index.
                _size++;
                for (Long _time : list2) {
                    if (_time == null) {
                        _stmt.bindNull(_size);
                    } else {
                        // Null times go through bindNull, so bindLong only gets a value after the
                        // null check.
                        _stmt.bindLong(_size, _time);
                    }
                    _size++;
                }
                ChatsDaoImpl.this.database.beginTransaction();
                Integer _result;
                try {
                    _result = _stmt.executeUpdateDelete();
                    ChatsDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    ChatsDaoImpl.this.database.endTransaction();
                }
                return _result;
            }
        }, p2);
    }

    @Override
    public Object deleteChatByTime(final long time, final String message, Continuation<? super Integer> p2) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement _stmt = ChatsDaoImpl.this.deleteByTimeStatement.acquire();
                _stmt.bindLong(1, time);
                if (message == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, message);
                }
                ChatsDaoImpl.this.database.beginTransaction();
                Integer _result;
                try {
                    _result = _stmt.executeUpdateDelete();
                    ChatsDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    ChatsDaoImpl.this.database.endTransaction();
                    // The statement is handed back after endTransaction and on every path,
                    // including when executeUpdateDelete throws.
                    ChatsDaoImpl.this.deleteByTimeStatement.release(_stmt);
                }
                return _result;
            }
        }, p2);
    }

    @Override
    public Object deleteChatEntries(final String title, final String status, final String message, Continuation<? super Unit> p3) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement _stmt = ChatsDaoImpl.this.deleteEntriesStatement.acquire();
                if (title == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, title);
                }
                if (status == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, status);
                }
                if (message == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, message);
                }
                ChatsDaoImpl.this.database.beginTransaction();
                try {
                    // The row count from executeUpdateDelete is dropped, and callers get only
                    // Unit.
                    _stmt.executeUpdateDelete();
                    ChatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatsDaoImpl.this.database.endTransaction();
                    ChatsDaoImpl.this.deleteEntriesStatement.release(_stmt);
                }
            }
        }, p3);
    }

    @Override
    public Object deleteChatsByTitleAndStatus(final String title, final String status, Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement _stmt = ChatsDaoImpl.this.deleteByTitleAndStatusStatement.acquire();
                if (title == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, title);
                }
                if (status == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, status);
                }
                ChatsDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ChatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatsDaoImpl.this.database.endTransaction();
                    ChatsDaoImpl.this.deleteByTitleAndStatusStatement.release(_stmt);
                }
            }
        }, p2);
    }

    @Override
    public Object deleteChatsByMessage(final String message, final String status, Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement _stmt = ChatsDaoImpl.this.deleteByMessageStatement.acquire();
                if (message == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, message);
                }
                if (status == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, status);
                }
                ChatsDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ChatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatsDaoImpl.this.database.endTransaction();
                    ChatsDaoImpl.this.deleteByMessageStatement.release(_stmt);
                }
            }
        }, p2);
    }

    @Override
    public void updateChat(String message,String sender,String path) {
        // Room throws here when this is called inside a suspending Room transaction, so this
        // blocking write never runs within one.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateSeenStatement.acquire();
        if (message == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, message);
        }
        if (sender == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, sender);
        }
            if (path == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, path);
            }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateSeenStatement.release(_stmt);
        }
    }

    @Override
    public LiveData observeHasUnseen(String str) {
        // The query is acquired here but not released in this method. CountQuery takes it over and
        // releases it in its finalize, because the LiveData may run it many times.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM chat_table WHERE isSeen = 0 AND statusType = ? LIMIT 1)", 1);
        _statement.bindString(1, str);

        // Listing chat_table makes the invalidation tracker rerun the callable after writes to
        // that table, including the writes in this class.
        return this.database.getInvalidationTracker().createLiveData(
                new String[]{"chat_table"},
                new CountQuery(this,_statement)
        );
    }


    @Override
    public boolean hasMessageWithoutImage(String str, long j) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM chat_table WHERE messageId = ? and time=? and imagePath='')", 2);
        boolean found = true;
        _statement.bindString(1, str);
        _statement.bindLong(2, j);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = Analytics.query(this.database, _statement);
        try {
            boolean _result = false;
            // EXISTS yields one row holding 1 or 0: with 1, found stays true and the method
            // returns true, and with 0 it is cleared and the method returns false. With no row at
            // all the result stays false.
            if (_cursor.moveToFirst()) {
                if (_cursor.getInt(0) == 0) {
                    found = false;
                }
                _result = found;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when reading throws, so the pooled
            // RoomSQLiteQuery goes back for reuse.
            _cursor.close();
            _statement.release();
        }
    }


    @Override
    public LiveData observeChatsByTitle(String str, String str2) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from chat_table where title=? and statusType=? order by id Asc /*group by time  Max(time) Asc*/", 2);
        _statement.bindString(1, str);
        _statement.bindString(2, str2);
        // ChatsListQuery keeps the bound statement and releases it only in its finalize.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"chat_table"}, new ChatsListQuery(this,_statement));
    }

    @Override
    public Object getImagePath(final String str, String str2, Continuation<? super String> p2) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT imagePath FROM chat_table WHERE messageId = ? and statusType=?", 2);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        _statement.bindString(2, str2);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means Room opens no transaction for this read.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable() {
            @Override
            public String call() {
                Cursor _cursor = Analytics.query(ChatsDaoImpl.this.database, _statement);
                try {
                    String _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getString(0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query is released inside the Callable's finally and not in getImagePath,
                    // because it is only used once the coroutine runs.
                    _statement.release();
                }
            }
        }, p2);
    }

    @Override
    public int countChats(String str) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Count(*) from chat_table where statusType=?", 1);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = Analytics.query(this.database, _statement);
        try {
            // _result starts at 0 as a fallback for a cursor with no row, although COUNT(*) yields
            // a row even when nothing matches.
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object countUnseenByTitle(final String str, String str2, Continuation<? super Integer> p2) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select count(numberOfNotifications) from chat_table where title=? and isSeen=0 and statusType=?", 2);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        if (str2 == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, str2);
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable() {
            @Override
            public Integer call() {
                Cursor _cursor = Analytics.query(ChatsDaoImpl.this.database, _statement);
                try {
                    Integer num = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        num = Integer.valueOf(_cursor.getInt(0));
                    }
                    return num;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p2);
    }

    @Override
    public ArrayList<ChatsEntity> getChatsByStatusType(String str) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from chat_table where statusType=? group by title order by MAX(id) DESC", 1);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = Analytics.query(this.database, _statement);
        try {
            // Column positions are resolved once by name before the loop and reused for every row.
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
            // Sized from the cursor's row count so the list does not grow while it is filled.
            ArrayList<ChatsEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                // Text columns are checked with isNull so that a NULL reaches the entity as null,
                // while the numeric columns are read directly with getInt or getLong.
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
                // isSelected is stored as an integer, and any nonzero value reads back as true,
                // which matches the 1 or 0 that ChatsInsertAdapter writes.
                int _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                boolean _tmpIsSelected = _tmp != 0;
                String _tmpChatId = _cursor.isNull(_cursorIndexOfChatId) ? null : _cursor.getString(_cursorIndexOfChatId);
                String _tmpMessageId = _cursor.isNull(_cursorIndexOfMessageId) ? null : _cursor.getString(_cursorIndexOfMessageId);
                String _tmpImagePath = _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath);
                // The arguments follow ChatsEntity's constructor order, and ChatsListQuery builds
                // entities the same way, so a new column has to be added in both places.
                _result.add(new ChatsEntity(_tmpId, _tmpTag, _tmpTitle, _tmpMessage, _tmpSender, _tmpIconPath, _tmpTime, _tmpStatusType, _tmpMessageType, _tmpIsGroup, _tmpNumberOfNotifications, _tmpIsSeen, _tmpIsSelected, _tmpChatId, _tmpMessageId, _tmpImagePath));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    @Override
    public int countRecoverMedia(String str) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Count(*) from media_recover_table where statusType=?", 1);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = Analytics.query(this.database, _statement);
        try {
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object markAsSeen(final String title, final String status, Continuation<? super Unit> p2) {
        return updateByTitleAndStatus(this.markSeenStatement, title, status, p2);
    }

    @Override
    public Object resetUnreadCount(final String title, final String status, Continuation<? super Unit> p2) {
        return updateByTitleAndStatus(this.resetUnreadStatement, title, status, p2);
    }

    /**
     * Shared write path for holders whose SQL takes title at index 1 and status at index 2. It
     * acquires from the holder inside the Callable, so each run borrows and returns its own
     * statement.
     */
    private Object updateByTitleAndStatus(final androidx.room.SharedSQLiteStatement holder, final String title, final String status, Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement _stmt = holder.acquire();
                if (title == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, title);
                }
                if (status == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, status);
                }
                ChatsDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ChatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatsDaoImpl.this.database.endTransaction();
                    // The statement goes back to the holder it was acquired from, which keeps that
                    // holder's statement available for the next call.
                    holder.release(_stmt);
                }
            }
        }, p2);
    }

    @Override
    public Object updateChatImagePath(final String path, final String oldPath, final String status, Continuation<? super Unit> p3) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement _stmt = ChatsDaoImpl.this.updateImagePathStatement.acquire();
                if (path == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, path);
                }
                if (oldPath == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, oldPath);
                }
                if (status == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, status);
                }
                ChatsDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ChatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatsDaoImpl.this.database.endTransaction();
                    ChatsDaoImpl.this.updateImagePathStatement.release(_stmt);
                }
            }
        }, p3);
    }

}
