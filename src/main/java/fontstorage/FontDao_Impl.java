/*
 * Implements the font DAO on Room. Two queries return LiveData lists of fonts, and both write
 * methods run one shared UPDATE that flips a font's favourite flag and sets its dateCreated. Each
 * list re-runs FontListQuery whenever font_entity is invalidated, so a toggle from either write
 * path refreshes both lists. A write whose fontName matches no row changes nothing.
 */
package fontstorage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;

/**
 * Room implementation of FontDao over font_entity. Writes run synchronously on the caller's
 * thread inside a transaction; the lists are LiveData that re-query when the table changes.
 */
public final class FontDao_Impl implements FontDao {
    public final RoomDatabase database;
    /**
     * One compiled statement is reused for every toggle; toggleFavorite acquires it and releases
     * it again.
     */
    public final SharedSQLiteStatement toggleFavoriteStatement;

    public FontDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.toggleFavoriteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // NOT isFavorite flips the flag on every call. Toggling the same font twice
                // restores its original mark, while dateCreated keeps the later time.
                return "UPDATE font_entity SET isFavorite = NOT isFavorite, dateCreated = ? WHERE fontName = ?";
            }
        };
    }

    @Override
    public LiveData<List<FontEntity>> getAllFonts() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM font_entity ORDER BY id ASC", 0);
        // The false flag means the query runs outside a transaction. Naming font_entity is what
        // makes a change to that table trigger a re-query.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"font_entity"}, false, new FontListQuery(_statement));
    }

    @Override
    public LiveData<List<FontEntity>> getAll() {
        // Only rows with isFavorite = 1 are returned. Because the toggle writes dateCreated, the
        // most recently toggled favourite comes first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM font_entity WHERE isFavorite = 1 ORDER BY dateCreated DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"font_entity"}, false, new FontListQuery(_statement));
    }

    @Override
    public void updateLastUsed(String fontName, long time) {
        toggleFavorite(fontName, time);
    }

    @Override
    public void recordUsage(String fontName, long time) {
        toggleFavorite(fontName, time);
    }

    private void toggleFavorite(String fontName, long time) {
        // Rejects a call made inside a suspending transaction before any statement is acquired.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.toggleFavoriteStatement.acquire();
        _stmt.bindLong(1, time);
        // A null name binds SQL NULL. fontName = NULL is never true, so the update then changes no
        // rows.
        if (fontName == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, fontName);
        }
        // The transaction wraps just the one update. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the update back.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The shared statement is returned for the next toggle even when the update fails,
            // because the release sits in finally.
            this.toggleFavoriteStatement.release(_stmt);
        }
    }

    /** Reads font_entity rows into FontEntity objects; the statement is released with the LiveData. */
    private final class FontListQuery implements Callable<List<FontEntity>> {
        private final RoomSQLiteQuery statement;

        FontListQuery(RoomSQLiteQuery statement) {
            this.statement = statement;
        }

        @Override
        public List<FontEntity> call() {
            // false asks for no copy of the cursor, and null passes no cancellation signal.
            Cursor _cursor = DBUtil.query(FontDao_Impl.this.database, this.statement, false, null);
            try {
                // Columns are found by name. A result missing any of these five columns throws
                // here rather than reading the wrong data.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
                int _cursorIndexOfPreviewText = CursorUtil.getColumnIndexOrThrow(_cursor, "previewText");
                int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
                List<FontEntity> _result = new ArrayList<FontEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // Only id is checked for NULL and kept as null. isFavorite is read as an
                    // integer, where any nonzero value means true.
                    Long _id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                    _result.add(new FontEntity(_id, _cursor.getString(_cursorIndexOfFontName),
                            _cursor.getString(_cursorIndexOfPreviewText), _cursor.getInt(_cursorIndexOfIsFavorite) != 0,
                            _cursor.getLong(_cursorIndexOfDateCreated)));
                }
                return _result;
            } finally {
                _cursor.close();
            }
        }

        @Override
        protected void finalize() {
            // finalize runs only at garbage collection, so the statement's release happens at no
            // fixed time.
            this.statement.release();
        }
    }
}
