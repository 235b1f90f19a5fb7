/*
 * Room deletion adapter that removes one media row by primary key; the query has a single
 * placeholder, which bind fills.
 */
package app.recover;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class MediaEntityDeleteAdapter extends EntityDeletionOrUpdateAdapter<MediaEntity> {
    public MediaEntityDeleteAdapter(WARecoverDatabase waRecoverDatabase) {
        super(waRecoverDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `media_recover_table` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, MediaEntity entity) {
        // Only the id is bound, so no other field of the entity affects which row is removed.
        statement.bindLong(1, entity.getId());
    }
}
