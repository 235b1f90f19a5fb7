/*
 * A compiled DELETE over chat_table that Room reuses. Bind index 1 takes the title and index 2 the
 * statusType, and a title with no rows deletes nothing.
 */
package chatstorage;

import androidx.room.SharedSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;

public final class DeleteByTitleAndStatusStatement extends SharedSQLiteStatement {
    public DeleteByTitleAndStatusStatement(WARecoverDatabase waRecoverDatabase) {
        super(waRecoverDatabase);
    }

    @Override
    public final String createQuery() {
        // Removes the whole conversation of one title within one statusType.
        return "DELETE FROM chat_table WHERE title = ? and statusType = ?";
    }
}
