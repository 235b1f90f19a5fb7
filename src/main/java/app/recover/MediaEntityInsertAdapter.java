/*
 * Room insertion adapter that writes a whole MediaEntity row and replaces any existing row it
 * conflicts with. bind fills the eleven placeholders of createQuery in column order, so the two
 * must change together.
 */
package app.recover;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class MediaEntityInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object item) {
        // The item is cast without a check, so passing anything other than a MediaEntity throws
        // ClassCastException.
        MediaEntity entity = (MediaEntity) item;
        // Because the query wraps this value in nullif(?, 0), an id of 0 reaches the table as
        // NULL.
        supportSQLiteStatement.bindLong(1, entity.getId());
        // Each nullable field binds SQL NULL when it is absent instead of a value.
        if (entity.getName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, entity.getName());
        }
        if (entity.getPath() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, entity.getPath());
        }
        if (entity.getType() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, entity.getType());
        }
        if (entity.getStatusType() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, entity.getStatusType());
        }
        if (entity.isDeleted() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            // isDeleted is a boxed Integer, and its value is stored as a 64-bit integer.
            supportSQLiteStatement.bindLong(6, entity.isDeleted().intValue());
        }
        if (entity.getDateCreated() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindLong(7, entity.getDateCreated().longValue());
        }
        // Primitive fields have no null case; the boolean isSelected is stored as 1 or 0.
        supportSQLiteStatement.bindLong(8, entity.isSaved());
        supportSQLiteStatement.bindLong(9, entity.getAudioProgress());
        supportSQLiteStatement.bindLong(10, entity.isSelected() ? 1L : 0L);
        if (entity.getPublicPath() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, entity.getPublicPath());
        }
    }

    @Override
    public final String createQuery() {
        // Positions 1 to 11 follow the column list; with OR REPLACE, a conflicting row is replaced
        // rather than making the insert fail.
        return "INSERT OR REPLACE INTO `media_recover_table` (`id`,`name`,`path`,`type`,`statusType`,`isDeleted`,`dateCreated`,`isSaved`,`audioProgress`,`isSelected`,`publicPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    public MediaEntityInsertAdapter(WARecoverDatabase waRecoverDatabase) {
        super(waRecoverDatabase);
    }
}
