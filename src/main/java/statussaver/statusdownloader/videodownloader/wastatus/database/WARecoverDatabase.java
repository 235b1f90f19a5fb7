/*
 * Declares a Room database that exposes three DAOs through abstract getters, implemented by the
 * WARecoverDatabase_Impl subclass.
 */
package statussaver.statusdownloader.videodownloader.wastatus.database;

import chatstorage.ChatsDao;

import fontstorage.FontDao;

import androidx.room.RoomDatabase;

import app.recover.MediaRecoverDao;

public abstract class WARecoverDatabase extends RoomDatabase {
    public abstract MediaRecoverDao getMediaRecoverDao();
    public abstract ChatsDao getChatDao();
    public abstract FontDao getFontDao();
}
