package chatstorage;

import android.database.Cursor;

import java.util.concurrent.Callable;

import k1.w_2;

/**
 * Returns the first column of the first row as an Integer, or null when there is no row or the
 * value is NULL.
 */
public final class CountQuery implements Callable<Integer> {
    public final ChatsDaoImpl dao;
    public final w_2 statement;

    public CountQuery(ChatsDaoImpl chatsDaoImpl, w_2 statement) {
        this.dao = chatsDaoImpl;
        this.statement = statement;
    }

    /**
     * The statement is kept across calls and released only here.
     */
    @Override
    public final void finalize() {
        this.statement.h();
    }

    @Override
    public final Integer call() {
        Cursor _cursor = a8.b_2.I(this.dao.database, this.statement);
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
