/*
 * Shared Room statement that sets publicPath on rows matching a name and status type; the
 * parameters bind as publicPath 1, name 2, statusType 3.
 */
package app.recover;

import androidx.room.SharedSQLiteStatement;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;

public final class UpdatePublicPathStatement extends SharedSQLiteStatement {
    public UpdatePublicPathStatement(WARecoverDatabase waRecoverDatabase) {
        super(waRecoverDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE media_recover_table SET publicPath = ?  WHERE  name= ? and statusType=?";
    }
}
