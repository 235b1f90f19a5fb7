/*
 * A compiled UPDATE on chat_table that Room reuses. Bind the new path at index 1, the old path at
 * index 2 and statusType at index 3, because the placeholders count from left to right.
 */
package chatstorage;

import androidx.room.SharedSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;

public final class UpdateImagePathStatement extends SharedSQLiteStatement {
    public UpdateImagePathStatement(WARecoverDatabase waRecoverDatabase) {
        super(waRecoverDatabase);
    }

    @Override
    public final String createQuery() {
        // Replaces a stored image path with another within one statusType.
        return "UPDATE chat_table SET imagePath = ? WHERE imagePath = ? and statusType = ?";
    }
}
