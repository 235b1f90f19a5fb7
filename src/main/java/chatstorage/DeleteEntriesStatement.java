/*
 * Room reuses this compiled DELETE across calls. Its three placeholders take title, statusType and
 * message in that order, and a row goes only when all three match.
 */
package chatstorage;

import androidx.room.SharedSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;

public final class DeleteEntriesStatement extends SharedSQLiteStatement {
    public DeleteEntriesStatement(WARecoverDatabase waRecoverDatabase) {
        super(waRecoverDatabase);
    }

    @Override
    public final String createQuery() {
        // Removes the rows of one title and statusType that carry this message text.
        return "DELETE FROM chat_table WHERE title = ? and statusType = ? and message = ?";
    }
}
