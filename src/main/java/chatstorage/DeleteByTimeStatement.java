/*
 * A compiled DELETE for chat_table that Room shares across calls. The caller binds time first and
 * message second, matching the order of the placeholders.
 */
package chatstorage;

import androidx.room.SharedSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;

public final class DeleteByTimeStatement extends SharedSQLiteStatement {
    public DeleteByTimeStatement(WARecoverDatabase waRecoverDatabase) {
        super(waRecoverDatabase);
    }

    @Override
    public final String createQuery() {
        // (time, message) is the table's unique index, so this removes at most one row.
        return "DELETE FROM chat_table WHERE time = ? and message = ?";
    }
}
