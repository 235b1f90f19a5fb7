/*
 * Room keeps this compiled UPDATE for reuse across calls. Title binds to index 1 and statusType to
 * index 2, and counters already at zero are rewritten unchanged.
 */
package chatstorage;

import androidx.room.SharedSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;

public final class ResetUnreadStatement extends SharedSQLiteStatement {
    public ResetUnreadStatement(WARecoverDatabase waRecoverDatabase) {
        super(waRecoverDatabase);
    }

    @Override
    public final String createQuery() {
        // Clears the unread counter of every row of one title within one statusType.
        return "UPDATE chat_table SET numberOfNotifications = 0 WHERE title = ? and statusType = ?";
    }
}
