/*
 * Runs the bound EXISTS query from ChatsDaoImpl.observeHasUnseen each time the LiveData
 * re-evaluates, and returns its single value as an Integer, or null when there is no row or the
 * value is NULL. The statement is kept across calls and is released only in finalize.
 */
package chatstorage;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import parcel.Analytics;

public final class CountQuery implements Callable<Integer> {
    public final ChatsDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CountQuery(ChatsDaoImpl chatsDaoImpl, RoomSQLiteQuery statement) {
        this.dao = chatsDaoImpl;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Integer call() {
        Cursor _cursor = Analytics.query(this.dao.database, this.statement);
        try {
            Integer _tmpResult = null;
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _tmpResult = Integer.valueOf(_cursor.getInt(0));
            }
            Integer _result = _tmpResult;
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
