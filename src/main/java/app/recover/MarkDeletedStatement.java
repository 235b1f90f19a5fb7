/*
 * Shared Room statement that sets isDeleted = 1 on every row matching a name and status type; name
 * binds to 1 and statusType to 2.
 */
package app.recover;

import androidx.room.SharedSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;

public final class MarkDeletedStatement extends SharedSQLiteStatement {
    public MarkDeletedStatement(WARecoverDatabase waRecoverDatabase) {
        super(waRecoverDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE media_recover_table SET isDeleted = 1 WHERE  name= ? and statusType=?";
    }
}
