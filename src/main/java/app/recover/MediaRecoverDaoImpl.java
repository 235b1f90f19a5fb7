/*
 * Data access for media_recover_table. Each suspending method wraps its work in a Callable handed
 * to CoroutinesRoom.execute, while getDeletedMedia queries directly on the caller's thread. The
 * constructor builds one insert adapter, one delete adapter and three shared update statements on
 * the same database. The write paths acquire a statement, bind parameters in the order of its SQL,
 * run it between beginTransaction and endTransaction, and release it afterwards. deleteByNames
 * instead compiles a fresh statement on each call, because its placeholder count depends on the
 * list size.
 */
package app.recover;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class MediaRecoverDaoImpl implements MediaRecoverDao {

    /**
     * All adapters, statements and queries below share this one database and its transaction
     * state.
     */
    public final RoomDatabase database;

    public final MediaEntityInsertAdapter insertAdapter;
    public final MediaEntityDeleteAdapter deleteAdapter;

    /**
     * Shared statements are reused across calls, so each use must pair acquire with release, as
     * the methods below do in finally blocks.
     */
    public final MarkDeletedStatement markDeletedStatement;

    public final UpdatePublicPathStatement updatePublicPathStatement;

    public final MarkSavedStatement markSavedStatement;

    public MediaRecoverDaoImpl(WARecoverDatabase waRecoverDatabase) {
        this.database = waRecoverDatabase;
        this.insertAdapter = new MediaEntityInsertAdapter(waRecoverDatabase);
        this.deleteAdapter = new MediaEntityDeleteAdapter(waRecoverDatabase);
        this.markDeletedStatement = new MarkDeletedStatement(waRecoverDatabase);
        this.updatePublicPathStatement = new UpdatePublicPathStatement(waRecoverDatabase);
        this.markSavedStatement = new MarkSavedStatement(waRecoverDatabase);
    }

    /**
     * Runs asynchronously and completes with the number of rows whose path equals the argument.
     */
    @Override
    public final Object countByPath(String path, Continuation<? super Integer> continuation) {
        // One bind argument. The pooled query object is released inside the callable once the
        // cursor is closed, so each call acquires its own.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select Count(path) from media_recover_table where path=?", 1);
        if (path == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, path);
        }
        CancellationSignal signal = new CancellationSignal();
        // false keeps the read outside a transaction; the CancellationSignal lets cancelling the
        // coroutine abort the query.
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<Integer>() {
            @Override
            public final Integer call() {
                Cursor query = DBUtil.query(MediaRecoverDaoImpl.this.database, acquire, false, null);
                try {
                    Integer num = null;
                    // Yields null when the cursor has no row or the first column is SQL NULL;
                    // otherwise it yields the count.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        num = Integer.valueOf(query.getInt(0));
                    }
                    return num;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Synchronous read of deleted rows for one app type, newest dateCreated first.
     */
    @Override
    public final ArrayList getDeletedMedia(StatuesAppType statuesAppType) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * from media_recover_table where isDeleted=1 and statusType=? order by dateCreated desc", 1);
        if (statuesAppType == null) {
            acquire.bindNull(1);
        } else {
            String str;
            // The enum is stored by its name. A null type binds NULL, and any value outside these
            // three throws before the query runs.
            switch (statuesAppType) {
                case WHATSAPP:
                    str = "WHATSAPP";
                    break;
                case BUSINESS_WA:
                    str = "BUSINESS_WA";
                    break;
                case GB_WHATSAPP:
                    str = "GB_WHATSAPP";
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + statuesAppType);
            }
            acquire.bindString(1, str);
        }
        // Room's check that no suspending transaction is active, needed because this method reads
        // synchronously on the calling thread.
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        ArrayList arrayList;
        try {
            // Columns are found by name once, so the loop does not depend on the table's column
            // order; a missing column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(query, "path");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int statusTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "statusType");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int dateCreatedIndex = CursorUtil.getColumnIndexOrThrow(query, "dateCreated");
            int isSavedIndex = CursorUtil.getColumnIndexOrThrow(query, "isSaved");
            int audioProgressIndex = CursorUtil.getColumnIndexOrThrow(query, "audioProgress");
            int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(query, "isSelected");
            int publicPathIndex = CursorUtil.getColumnIndexOrThrow(query, "publicPath");
            // Sized from the row count so the list is not regrown while it fills.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(idIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                String path = query.isNull(pathIndex) ? null : query.getString(pathIndex);
                String type = query.isNull(typeIndex) ? null : query.getString(typeIndex);
                String statusType = query.isNull(statusTypeIndex) ? null : query.getString(statusTypeIndex);
                Integer isDeleted = query.isNull(isDeletedIndex) ? null : Integer.valueOf(query.getInt(isDeletedIndex));
                Long dateCreated = query.isNull(dateCreatedIndex) ? null : Long.valueOf(query.getLong(dateCreatedIndex));
                // isSaved, audioProgress and isSelected map to primitive fields, so they skip the
                // null check; any nonzero isSelected becomes true.
                int isSaved = query.getInt(isSavedIndex);
                int audioProgress = query.getInt(audioProgressIndex);
                boolean isSelected = query.getInt(isSelectedIndex) != 0;
                String publicPath = query.isNull(publicPathIndex) ? null : query.getString(publicPathIndex);
                arrayList.add(new MediaEntity(id, name, path, type, statusType, isDeleted, dateCreated, isSaved, audioProgress, isSelected, publicPath));
            }
        } finally {
            // Runs on success or failure, so the cursor and the pooled query are always freed.
            query.close();
            acquire.release();
        }
        return arrayList;
    }

    /**
     * The insert runs in an explicit transaction. If the adapter throws, endTransaction runs
     * without setTransactionSuccessful and the write is rolled back.
     */
    @Override
    public final Object insert(final MediaEntity entity, Continuation<? super Unit> continuation) {
        // true asks Room to run this callable as a write transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                MediaRecoverDaoImpl.this.database.beginTransaction();
                try {
                    MediaRecoverDaoImpl.this.insertAdapter.insert(entity);
                    MediaRecoverDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MediaRecoverDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Binds the id onto the delete adapter's shared statement directly, then releases it in a
     * finally so the statement goes back to the pool even when execution fails.
     */
    @Override
    public final Object delete(final MediaEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                MediaRecoverDaoImpl.this.database.beginTransaction();
                try {
                    SharedSQLiteStatement adapter = MediaRecoverDaoImpl.this.deleteAdapter;
                    SupportSQLiteStatement acquire = adapter.acquire();
                    try {
                        acquire.bindLong(1, entity.getId());
                        acquire.executeUpdateDelete();
                    } finally {
                        adapter.release(acquire);
                    }
                    MediaRecoverDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MediaRecoverDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Parameters are bound before the transaction opens. Name binds to 1 and statusType to 2,
     * matching MarkDeletedStatement's SQL.
     */
    @Override
    public final Object markDeleted(final String name, final String statusType, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                MarkDeletedStatement statement = MediaRecoverDaoImpl.this.markDeletedStatement;
                SupportSQLiteStatement acquire = statement.acquire();
                String nameValue = name;
                if (nameValue == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, nameValue);
                }
                String statusTypeValue = statusType;
                if (statusTypeValue == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, statusTypeValue);
                }
                // The transaction wraps only the execute call. If it throws, endTransaction rolls
                // back without committing, and the statement is still released afterwards.
                MediaRecoverDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    MediaRecoverDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MediaRecoverDaoImpl.this.database.endTransaction();
                    statement.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Same flow as markDeleted, but on MarkSavedStatement, so matching rows get isSaved = 1.
     */
    @Override
    public final Object markSaved(final String name, final String statusType, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                MarkSavedStatement statement = MediaRecoverDaoImpl.this.markSavedStatement;
                SupportSQLiteStatement acquire = statement.acquire();
                String nameValue = name;
                if (nameValue == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, nameValue);
                }
                String statusTypeValue = statusType;
                if (statusTypeValue == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, statusTypeValue);
                }
                MediaRecoverDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    MediaRecoverDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MediaRecoverDaoImpl.this.database.endTransaction();
                    statement.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Completes with the number of rows removed. The SQL is rebuilt on each call: for names [a, b]
     * it reads DELETE ... WHERE name IN (?,?) and statusType=?, so the names bind to 1 and 2 and
     * statusType to 3.
     */
    @Override
    public final Object deleteByNames(final List<String> names, final String statusType, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public final Integer call() {
                StringBuilder builder = new StringBuilder("DELETE FROM media_recover_table WHERE name IN (");
                StringUtil.appendPlaceholders(builder, names.size());
                builder.append(") and statusType=");
                builder.append("?");
                String sql = builder.toString();
                MediaRecoverDaoImpl mediaRecoverDaoImpl = MediaRecoverDaoImpl.this;
                // Compiled fresh rather than taken from a shared statement, because the number of
                // placeholders varies with the list.
                SupportSQLiteStatement compileStatement = mediaRecoverDaoImpl.database.compileStatement(sql);
                List<String> nameList = names;
                int index = 1;
                for (String nameValue : nameList) {
                    if (nameValue == null) {
                        compileStatement.bindNull(index);
                    } else {
                        compileStatement.bindString(index, nameValue);
                    }
                    index++;
                }
                String statusTypeValue = statusType;
                if (statusTypeValue == null) {
                    // statusType always follows the names, at position size + 1.
                    compileStatement.bindNull(nameList.size() + 1);
                } else {
                    compileStatement.bindString(nameList.size() + 1, statusTypeValue);
                }
                mediaRecoverDaoImpl.database.beginTransaction();
                try {
                    // executeUpdateDelete reports the affected row count, which becomes the
                    // coroutine's result once the transaction commits.
                    Integer valueOf = Integer.valueOf(compileStatement.executeUpdateDelete());
                    mediaRecoverDaoImpl.database.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    mediaRecoverDaoImpl.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * publicPath binds to 1, name to 2 and statusType to 3, matching UpdatePublicPathStatement's
     * SQL. The statement is released after endTransaction, as in markDeleted.
     */
    @Override
    public final Object updatePublicPath(final String publicPath, final String name, final String statusType, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                UpdatePublicPathStatement statement = MediaRecoverDaoImpl.this.updatePublicPathStatement;
                SupportSQLiteStatement acquire = statement.acquire();
                String publicPathValue = publicPath;
                if (publicPathValue == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, publicPathValue);
                }
                String nameValue = name;
                if (nameValue == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, nameValue);
                }
                String statusTypeValue = statusType;
                if (statusTypeValue == null) {
                    acquire.bindNull(3);
                } else {
                    acquire.bindString(3, statusTypeValue);
                }
                MediaRecoverDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    MediaRecoverDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MediaRecoverDaoImpl.this.database.endTransaction();
                    statement.release(acquire);
                }
            }
        }, continuation);
    }
}
