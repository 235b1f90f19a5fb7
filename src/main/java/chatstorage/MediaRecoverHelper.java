/*
 * A compiled UPDATE on chat_table that Room shares across calls. The caller binds title then
 * statusType, and rows already seen are written with 1 again.
 */
package chatstorage;

import androidx.room.SharedSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;

public final class MediaRecoverHelper extends SharedSQLiteStatement {
    public MediaRecoverHelper(WARecoverDatabase waRecoverDatabase) {
        super(waRecoverDatabase);
    }

    @Override
    public final String createQuery() {
        // Marks every message of one title within one statusType as seen.
        return "UPDATE chat_table SET isSeen = 1 WHERE title = ? and statusType = ?";
    }
}
