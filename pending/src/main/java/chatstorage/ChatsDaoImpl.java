package chatstorage;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k1.u_2;
import k1.w_2;
import k1.y_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;

/**
 * Every write calls q after c, reaches p only if q returned, and runs l in a finally. Statements
 * taken from a holder through a() go back through c(_stmt) after l, on every path.
 */
public final class ChatsDaoImpl implements ChatsDao {
    public final u_2 database;
    public final ChatsInsertAdapter chatInsertAdapter;
    public final DeleteByTitleAndStatusStatement deleteByTitleAndStatusStatement;
    public final DeleteByMessageStatement deleteByMessageStatement;
    public final DeleteByTimeStatement deleteByTimeStatement;
    public final DeleteEntriesStatement deleteEntriesStatement;
    public final UpdateSeenStatement updateSeenStatement;

    public ChatsDaoImpl(WARecoverDatabase __db) {
        this.database = __db;
        this.chatInsertAdapter = new ChatsInsertAdapter(__db);
        new MediaRecoverHelper(__db);
        this.deleteByTitleAndStatusStatement = new DeleteByTitleAndStatusStatement(__db);
        this.deleteByMessageStatement = new DeleteByMessageStatement(__db);
        this.deleteByTimeStatement = new DeleteByTimeStatement(__db);
        this.deleteEntriesStatement = new DeleteEntriesStatement(__db);
        this.updateSeenStatement = new UpdateSeenStatement(__db);
    }

    /**
     * The adapter's SQL is INSERT OR IGNORE, so a row that conflicts with an existing one is
     * skipped without an error.
     */
    @Override
    public Object insertChat(final ChatsEntity chat, Continuation<? super Unit> p1) {
        return ((a.a_2) null).s(this.database, new Callable() {
            @Override
            public Object call() {
                ChatsDaoImpl.this.database.c();
                try {
                    ChatsDaoImpl.this.chatInsertAdapter.e(chat);
                    // p is reached only when the insert returned normally. A throw skips it and
                    // goes straight to l.
                    ChatsDaoImpl.this.database.p();
                    return Unit.INSTANCE;
                } finally {
                    ChatsDaoImpl.this.database.l();
                }
            }
        }, p1);
    }

    @Override
    public Object deleteChatsByTitles(final List<String> list, final String s, Continuation<? super Integer> p2) {
        return ((a.a_2) null).s(this.database, new Callable() {
            @Override
            public Object call() {
                // The SQL is rebuilt on every call because the number of IN placeholders depends
                // on the list size, so no holder statement is used.
                StringBuilder _builder = android.support.v4.media.c_2.i("DELETE FROM chat_table WHERE title IN (");
                int _size = list.size();
                ((a.a_2) null).i(_size, _builder);
                // The statusType placeholder comes after all the title placeholders, and the
                // binding below relies on that order.
                String _sql = _builder.append(") and statusType=").append("?").toString();
                o1.e_2 _stmt = ChatsDaoImpl.this.database.d(_sql);
                // SQL parameter indices start at 1.
                int _argIndex = 1;
                for (String _item : list) {
                    if (_item == null) {
                        _stmt.v(_argIndex);
                    } else {
                        _stmt.j(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The status goes right after the titles. For example, 3 titles fill indices 1 to
                // 3 and the status binds at 4.
                _size++;
                if (s == null) {
                    _stmt.v(_size);
                } else {
                    _stmt.j(_size, s);
                }
                ChatsDaoImpl.this.database.c();
                Integer _result;
                try {
                    // The value from q is what the continuation receives as the Integer result.
                    _result = _stmt.q();
                    ChatsDaoImpl.this.database.p();
                } finally {
                    ChatsDaoImpl.this.database.l();
                }
                return _result;
            }
        }, p2);
    }

    @Override
    public Object deleteChatsByMessagesAndTimes(final List<String> list, final List<Long> list2, Continuation<? super Integer> p2) {
        return ((a.a_2) null).s(this.database, new Callable() {
            @Override
            public Object call() {
                // A row is deleted when its message is anywhere in the first list and its time is
                // anywhere in the second. With messages [a, b] and times [1, 2], a row (a, 2) is
                // deleted too.
                StringBuilder _builder = android.support.v4.media.c_2.i("DELETE FROM chat_table WHERE message IN (");
                int _size = list.size();
                ((a.a_2) null).i(_size, _builder);
                _builder.append(") and time IN (");
                ((a.a_2) null).i(list2.size(), _builder);
                String _sql = _builder.append(")").toString();
                o1.e_2 _stmt = ChatsDaoImpl.this.database.d(_sql);
                int _argIndex = 1;
                for (String _item : list) {
                    if (_item == null) {
                        _stmt.v(_argIndex);
                    } else {
                        _stmt.j(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Times are numbered straight after the messages. For example, 2 messages and 2
                // times bind at 1–2 and 3–4.
                _size++;
                for (Long _time : list2) {
                    if (_time == null) {
                        _stmt.v(_size);
                    } else {
                        // Null times go through v, so G only gets a value after the null check.
                        _stmt.G(_size, _time);
                    }
                    _size++;
                }
                ChatsDaoImpl.this.database.c();
                Integer _result;
                try {
                    _result = _stmt.q();
                    ChatsDaoImpl.this.database.p();
                } finally {
                    ChatsDaoImpl.this.database.l();
                }
                return _result;
            }
        }, p2);
    }

    @Override
    public Object deleteChatByTime(final long time, final String message, Continuation<? super Integer> p2) {
        return ((a.a_2) null).s(this.database, new Callable() {
            @Override
            public Object call() {
                // The holder statement is reused between calls and is rebound completely on every
                // call.
                o1.e_2 _stmt = ChatsDaoImpl.this.deleteByTimeStatement.a();
                // time is a primitive and is never null, so it binds without a check. message uses
                // index 2.
                _stmt.G(1, time);
                if (message == null) {
                    _stmt.v(2);
                } else {
                    _stmt.j(2, message);
                }
                ChatsDaoImpl.this.database.c();
                Integer _result;
                try {
                    _result = _stmt.q();
                    ChatsDaoImpl.this.database.p();
                } finally {
                    ChatsDaoImpl.this.database.l();
                    // The statement is handed back after l and on every path, including when q
                    // throws.
                    ChatsDaoImpl.this.deleteByTimeStatement.c(_stmt);
                }
                return _result;
            }
        }, p2);
    }

    @Override
    public Object deleteChatEntries(final String title, final String status, final String message, Continuation<? super Unit> p3) {
        return ((a.a_2) null).s(this.database, new Callable() {
            @Override
            public Object call() {
                o1.e_2 _stmt = ChatsDaoImpl.this.deleteEntriesStatement.a();
                if (title == null) {
                    _stmt.v(1);
                } else {
                    _stmt.j(1, title);
                }
                if (status == null) {
                    _stmt.v(2);
                } else {
                    _stmt.j(2, status);
                }
                if (message == null) {
                    _stmt.v(3);
                } else {
                    _stmt.j(3, message);
                }
                ChatsDaoImpl.this.database.c();
                try {
                    // The row count from q is dropped, and callers get only Unit.
                    _stmt.q();
                    ChatsDaoImpl.this.database.p();
                    return Unit.INSTANCE;
                } finally {
                    ChatsDaoImpl.this.database.l();
                    ChatsDaoImpl.this.deleteEntriesStatement.c(_stmt);
                }
            }
        }, p3);
    }

    @Override
    public Object deleteChatsByTitleAndStatus(final String title, final String status, Continuation<? super Unit> p2) {
        return ((a.a_2) null).s(this.database, new Callable() {
            @Override
            public Object call() {
                o1.e_2 _stmt = ChatsDaoImpl.this.deleteByTitleAndStatusStatement.a();
                if (title == null) {
                    _stmt.v(1);
                } else {
                    _stmt.j(1, title);
                }
                if (status == null) {
                    _stmt.v(2);
                } else {
                    _stmt.j(2, status);
                }
                ChatsDaoImpl.this.database.c();
                try {
                    _stmt.q();
                    ChatsDaoImpl.this.database.p();
                    return Unit.INSTANCE;
                } finally {
                    ChatsDaoImpl.this.database.l();
                    ChatsDaoImpl.this.deleteByTitleAndStatusStatement.c(_stmt);
                }
            }
        }, p2);
    }

    @Override
    public Object deleteChatsByMessage(final String message, final String status, Continuation<? super Unit> p2) {
        return ((a.a_2) null).s(this.database, new Callable() {
            @Override
            public Object call() {
                o1.e_2 _stmt = ChatsDaoImpl.this.deleteByMessageStatement.a();
                if (message == null) {
                    _stmt.v(1);
                } else {
                    _stmt.j(1, message);
                }
                if (status == null) {
                    _stmt.v(2);
                } else {
                    _stmt.j(2, status);
                }
                ChatsDaoImpl.this.database.c();
                try {
                    _stmt.q();
                    ChatsDaoImpl.this.database.p();
                    return Unit.INSTANCE;
                } finally {
                    ChatsDaoImpl.this.database.l();
                    ChatsDaoImpl.this.deleteByMessageStatement.c(_stmt);
                }
            }
        }, p2);
    }

    @Override
    public void updateChat(String message,String sender,String path) {
        // This runs synchronously on the calling thread, unlike the Continuation-based writes.
        this.database.b();
        o1.e_2 _stmt = this.updateSeenStatement.a();
        if (message == null) {
            _stmt.v(1);
        } else {
            _stmt.j(1, message);
        }
        if (sender == null) {
            _stmt.v(2);
        } else {
            _stmt.j(2, sender);
        }
            if (path == null) {
                _stmt.v(3);
            } else {
                _stmt.j(3, path);
            }
        this.database.c();
        try {
            _stmt.q();
            this.database.p();
        } finally {
            this.database.l();
            this.updateSeenStatement.c(_stmt);
        }
    }

    @Override
    public y_2 observeHasUnseen(String str) {
        // EXISTS with LIMIT 1 always yields exactly one row holding 0 or 1, however many unseen
        // rows match.
        final w_2 _statement = w_2.d(1, "SELECT EXISTS(SELECT 1 FROM chat_table WHERE isSeen = 0 AND statusType = ? LIMIT 1)");
        _statement.j(1, str);

        // The same bound statement serves every run of CountQuery. It is released only in that
        // class's finalize, not after each call.
        return this.database.e.b(
                new String[]{"chat_table"},
                new CountQuery(this,_statement)
        );
    }


    @Override
    public boolean hasMessageWithoutImage(String str, long j) {
        // imagePath='' matches only the empty string, so rows where imagePath is NULL do not count
        // as lacking an image.
        final w_2 _statement = w_2.d(2, "SELECT EXISTS(SELECT * FROM chat_table WHERE messageId = ? and time=? and imagePath='')");
        // found flips to false only when EXISTS returns 0. If there is no row at all, _result
        // stays false.
        boolean found = true;
        _statement.j(1, str);
        _statement.G(2, j);
        this.database.b();
        Cursor _cursor = a8.b_2.I(this.database, _statement);
        try {
            boolean _result = false;
            if (_cursor.moveToFirst()) {
                if (_cursor.getInt(0) == 0) {
                    found = false;
                }
                _result = found;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released only after the cursor has been closed.
            _statement.h();
        }
    }


    @Override
    public y_2 observeChatsByTitle(String str, String str2) {
        final w_2 _statement = w_2.d(2, "Select * from chat_table where title=? and statusType=? order by id Asc /*group by time  Max(time) Asc*/");
        _statement.j(1, str);
        _statement.j(2, str2);
        return this.database.e.b(new String[]{"chat_table"}, new ChatsListQuery(this,_statement));
    }

    @Override
    public Object getImagePath(final String str, String str2, Continuation<? super String> p2) {
        // Several rows may share a messageId, and only the first row the cursor returns is used.
        final w_2 _statement = w_2.d(2, "SELECT imagePath FROM chat_table WHERE messageId = ? and statusType=?");
        if (str == null) {
            _statement.v(1);
        } else {
            _statement.j(1, str);
        }
        _statement.j(2, str2);
        // A new CancellationSignal is made for each call and passed along with the query.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return ((a.a_2) null).r(this.database, _cancellationSignal, new Callable() {
            @Override
            public String call() {
                Cursor _cursor = a8.b_2.I(ChatsDaoImpl.this.database, _statement);
                try {
                    String _result = null;
                    // The result is null when nothing matches or when the stored imagePath is
                    // NULL.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getString(0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.h();
                }
            }
        }, p2);
    }

    @Override
    public int countChats(String str) {
        // COUNT(*) always returns one row, so 0 means no rows of that statusType.
        final w_2 _statement = w_2.d(1, "SELECT Count(*) from chat_table where statusType=?");
        if (str == null) {
            _statement.v(1);
        } else {
            _statement.j(1, str);
        }
        this.database.b();
        Cursor _cursor = a8.b_2.I(this.database, _statement);
        try {
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public Object countUnseenByTitle(final String str, String str2, Continuation<? super Integer> p2) {
        // count(numberOfNotifications) counts the matching rows where that column is not NULL. It
        // does not add up the values.
        final w_2 _statement = w_2.d(2, "Select count(numberOfNotifications) from chat_table where title=? and isSeen=0 and statusType=?");
        if (str == null) {
            _statement.v(1);
        } else {
            _statement.j(1, str);
        }
        if (str2 == null) {
            _statement.v(2);
        } else {
            _statement.j(2, str2);
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return ((a.a_2) null).r(this.database, _cancellationSignal, new Callable() {
            @Override
            public Integer call() {
                Cursor _cursor = a8.b_2.I(ChatsDaoImpl.this.database, _statement);
                try {
                    Integer num = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        num = Integer.valueOf(_cursor.getInt(0));
                    }
                    return num;
                } finally {
                    _cursor.close();
                    _statement.h();
                }
            }
        }, p2);
    }

    @Override
    public ArrayList<ChatsEntity> getChatsByStatusType(String str) {
        // SQLite fills the non-aggregated columns from the row that holds MAX(id). Each title
        // therefore shows its highest-id row, and titles are listed newest first.
        final w_2 _statement = w_2.d(1, "SELECT * from chat_table where statusType=? group by title order by MAX(id) DESC");
        if (str == null) {
            _statement.v(1);
        } else {
            _statement.j(1, str);
        }
        this.database.b();
        Cursor _cursor = a8.b_2.I(this.database, _statement);
        try {
            // Column indices are looked up by name once, before the loop, so the row mapping does
            // not depend on column order.
            int _cursorIndexOfId = y9.b_2.B(_cursor, "id");
            int _cursorIndexOfTag = y9.b_2.B(_cursor, "tag");
            int _cursorIndexOfTitle = y9.b_2.B(_cursor, "title");
            int _cursorIndexOfMessage = y9.b_2.B(_cursor, "message");
            int _cursorIndexOfSender = y9.b_2.B(_cursor, "sender");
            int _cursorIndexOfIconPath = y9.b_2.B(_cursor, "iconPath");
            int _cursorIndexOfTime = y9.b_2.B(_cursor, "time");
            int _cursorIndexOfStatusType = y9.b_2.B(_cursor, "statusType");
            int _cursorIndexOfMessageType = y9.b_2.B(_cursor, "messageType");
            int _cursorIndexOfIsGroup = y9.b_2.B(_cursor, "isGroup");
            int _cursorIndexOfNumberOfNotifications = y9.b_2.B(_cursor, "numberOfNotifications");
            int _cursorIndexOfIsSeen = y9.b_2.B(_cursor, "isSeen");
            int _cursorIndexOfIsSelected = y9.b_2.B(_cursor, "isSelected");
            int _cursorIndexOfChatId = y9.b_2.B(_cursor, "chatId");
            int _cursorIndexOfMessageId = y9.b_2.B(_cursor, "messageId");
            int _cursorIndexOfImagePath = y9.b_2.B(_cursor, "imagePath");
            // Initial capacity is taken from the cursor's row count. With no matching rows the
            // list is empty, never null.
            ArrayList<ChatsEntity> _result = new ArrayList<>(_cursor.getCount());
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
                // isSelected is stored as an integer, and any non-zero value reads as true.
                int _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                boolean _tmpIsSelected = _tmp != 0;
                String _tmpChatId = _cursor.isNull(_cursorIndexOfChatId) ? null : _cursor.getString(_cursorIndexOfChatId);
                String _tmpMessageId = _cursor.isNull(_cursorIndexOfMessageId) ? null : _cursor.getString(_cursorIndexOfMessageId);
                String _tmpImagePath = _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath);
                _result.add(new ChatsEntity(_tmpId, _tmpTag, _tmpTitle, _tmpMessage, _tmpSender, _tmpIconPath, _tmpTime, _tmpStatusType, _tmpMessageType, _tmpIsGroup, _tmpNumberOfNotifications, _tmpIsSeen, _tmpIsSelected, _tmpChatId, _tmpMessageId, _tmpImagePath));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }


    @Override
    public int countRecoverMedia(String str) {
        // This counts media_recover_table, not chat_table.
        final w_2 _statement = w_2.d(1, "SELECT Count(*) from media_recover_table where statusType=?");
        if (str == null) {
            _statement.v(1);
        } else {
            _statement.j(1, str);
        }
        this.database.b();
        Cursor _cursor = a8.b_2.I(this.database, _statement);
        try {
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }


}
