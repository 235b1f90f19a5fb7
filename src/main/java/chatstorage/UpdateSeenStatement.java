/*
 * A compiled UPDATE on chat_table that Room reuses. Because the placeholders are numbered, bind
 * index 3 takes the new image path even though it comes first in the SQL text.
 */
package chatstorage;

import androidx.room.SharedSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;

public final class UpdateSeenStatement extends SharedSQLiteStatement {
    public UpdateSeenStatement(WARecoverDatabase waRecoverDatabase) {
        super(waRecoverDatabase);
    }

    @Override
    public final String createQuery() {
        // Numbered parameters: ?1 message, ?2 sender, ?3 the image path stored for them.
        return "UPDATE chat_table SET imagePath = ?3 WHERE message = ?1 and sender = ?2";
    }
}
