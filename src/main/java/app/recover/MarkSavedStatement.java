/*
 * Shared Room statement that sets isSaved = 1 on every row matching a name and status type; name
 * binds to 1 and statusType to 2.
 */
package app.recover;

import androidx.room.SharedSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;

public final class MarkSavedStatement extends SharedSQLiteStatement {
    public MarkSavedStatement(WARecoverDatabase waRecoverDatabase) {
        super(waRecoverDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE media_recover_table SET isSaved = 1 WHERE  name= ? and statusType=?";
    }
}
