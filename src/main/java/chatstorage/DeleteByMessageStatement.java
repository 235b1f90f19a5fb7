/*
 * Gives Room one compiled DELETE for chat_table that it reuses across calls. The DAO acquires it,
 * binds message then statusType, executes it and releases it for the next call.
 */
package chatstorage;

import androidx.room.SharedSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;

public final class DeleteByMessageStatement extends SharedSQLiteStatement {
    public DeleteByMessageStatement(WARecoverDatabase waRecoverDatabase) {
        super(waRecoverDatabase);
    }

    @Override
    public final String createQuery() {
        // Removes every row with this message text within one statusType.
        return "DELETE FROM chat_table WHERE message = ? and statusType = ?";
    }
}
