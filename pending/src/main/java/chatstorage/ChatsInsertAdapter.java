package chatstorage;

import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;

/**
 * Binds a ChatsEntity to the insert below. Index n corresponds to the n-th column in the column
 * list, so adding a column needs both changed together.
 */
public final class ChatsInsertAdapter extends k1.h_2 {
    @Override
    public final String b() {
        // OR IGNORE skips a conflicting row silently. nullif(?, 0) turns an id of 0 into NULL, so
        // the entity id is never written as 0.
        return "INSERT OR IGNORE INTO `chat_table` (`id`,`tag`,`title`,`message`,`sender`,`iconPath`,`time`,`statusType`,`messageType`,`isGroup`,`numberOfNotifications`,`isSeen`,`isSelected`,`chatId`,`messageId`,`imagePath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public ChatsInsertAdapter(WARecoverDatabase database) {
        super(database);
    }

    @Override
    public final void d(o1.e_2 statement1, Object o) {
        ChatsEntity entity1 = (ChatsEntity) o;
        // The id is bound as written here, and the SQL itself turns 0 into NULL.
        statement1.G(1, entity1.getId());
        if (entity1.getTag() == null) {
            statement1.v(2);
        } else {
            statement1.j(2, entity1.getTag());
        }
        if (entity1.getTitle() == null) {
            statement1.v(3);
        } else {
            statement1.j(3, entity1.getTitle());
        }
        if (entity1.getMessage() == null) {
            statement1.v(4);
        } else {
            statement1.j(4, entity1.getMessage());
        }
        if (entity1.getSender() == null) {
            statement1.v(5);
        } else {
            statement1.j(5, entity1.getSender());
        }
        if (entity1.getIconPath() == null) {
            statement1.v(6);
        } else {
            statement1.j(6, entity1.getIconPath());
        }
        // Numeric fields come from primitives and bind with no null branch.
        statement1.G(7, entity1.getTime());
        if (entity1.getStatusType() == null) {
            statement1.v(8);
        } else {
            statement1.j(8, entity1.getStatusType());
        }
        statement1.G(9, entity1.getMessageType());
        statement1.G(10, entity1.isGroup());
        statement1.G(11, entity1.getNumberOfNotifications());
        statement1.G(12, entity1.isSeen());
        // The boolean is stored as 1 or 0, and readers treat any non-zero value as true.
        statement1.G(13, entity1.isSelected() ? (long) 1 : (long) 0);
        if (entity1.getChatId() == null) {
            statement1.v(14);
        } else {
            statement1.j(14, entity1.getChatId());
        }
        if (entity1.getMessageId() == null) {
            statement1.v(15);
        } else {
            statement1.j(15, entity1.getMessageId());
        }
        if (entity1.getImagePath() == null) {
            statement1.v(16);
        } else {
            statement1.j(16, entity1.getImagePath());
        }
    }
}
