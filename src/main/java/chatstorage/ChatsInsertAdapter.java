/*
 * Supplies Room with the insert statement for chat_table and binds the sixteen fields of a
 * ChatsEntity to its placeholders in column order. ChatsDaoImpl.insertChat hands each entity to
 * this adapter inside a transaction.
 */
package chatstorage;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;

public final class ChatsInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // INSERT OR IGNORE skips a row that would break a table constraint instead of failing.
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is inserted with a NULL
        // id, while one with id 7 keeps 7 and is ignored if it conflicts with an existing row.
        return "INSERT OR IGNORE INTO `chat_table` (`id`,`tag`,`title`,`message`,`sender`,`iconPath`,`time`,`statusType`,`messageType`,`isGroup`,`numberOfNotifications`,`isSeen`,`isSelected`,`chatId`,`messageId`,`imagePath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public ChatsInsertAdapter(WARecoverDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement1, Object o) {
        // Indexes 1 to 16 follow the column list in createQuery, so adding or moving a column
        // means changing both together.
        ChatsEntity entity1 = (ChatsEntity) o;
        statement1.bindLong(1, entity1.getId());
        if (entity1.getTag() == null) {
            statement1.bindNull(2);
        } else {
            statement1.bindString(2, entity1.getTag());
        }
        if (entity1.getTitle() == null) {
            statement1.bindNull(3);
        } else {
            statement1.bindString(3, entity1.getTitle());
        }
        if (entity1.getMessage() == null) {
            statement1.bindNull(4);
        } else {
            statement1.bindString(4, entity1.getMessage());
        }
        if (entity1.getSender() == null) {
            statement1.bindNull(5);
        } else {
            statement1.bindString(5, entity1.getSender());
        }
        if (entity1.getIconPath() == null) {
            statement1.bindNull(6);
        } else {
            statement1.bindString(6, entity1.getIconPath());
        }
        statement1.bindLong(7, entity1.getTime());
        if (entity1.getStatusType() == null) {
            statement1.bindNull(8);
        } else {
            statement1.bindString(8, entity1.getStatusType());
        }
        statement1.bindLong(9, entity1.getMessageType());
        statement1.bindLong(10, entity1.isGroup());
        statement1.bindLong(11, entity1.getNumberOfNotifications());
        statement1.bindLong(12, entity1.isSeen());
        // isSelected is a boolean and is stored as 1 or 0, while isGroup and isSeen are already
        // numeric and are stored unchanged.
        statement1.bindLong(13, entity1.isSelected() ? (long) 1 : (long) 0);
        if (entity1.getChatId() == null) {
            statement1.bindNull(14);
        } else {
            statement1.bindString(14, entity1.getChatId());
        }
        if (entity1.getMessageId() == null) {
            statement1.bindNull(15);
        } else {
            statement1.bindString(15, entity1.getMessageId());
        }
        if (entity1.getImagePath() == null) {
            statement1.bindNull(16);
        } else {
            statement1.bindString(16, entity1.getImagePath());
        }
    }
}
