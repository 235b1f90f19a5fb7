/*
 * Implements the abstract database on top of a SQLite open helper whose callback creates, drops
 * and validates three data tables plus a table that holds a schema hash. When a connection opens,
 * the handle is stored and the invalidation tracker for the same three tables is prepared before
 * the registered callbacks run. Validation compares each live table with expectations that must
 * stay in step with the CREATE statements. Each DAO getter builds its implementation once and then
 * reuses it, and clearAllTables empties all three tables in one transaction before compacting the
 * file.
 */
package statussaver.statusdownloader.videodownloader.wastatus.database;

import android.content.Context;

import chatstorage.ChatsDao;
import chatstorage.ChatsDaoImpl;

import fontstorage.FontDao;
import fontstorage.FontDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.recover.MediaRecoverDao;
import app.recover.MediaRecoverDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WARecoverDatabase_Impl extends WARecoverDatabase {
  // Null until the first getMediaRecoverDao call; volatile so the unlocked read there sees an
  // object another thread has fully built.
  public volatile MediaRecoverDaoImpl mediaRecoverDao;

  // Lazily filled chat DAO cache, managed by getChatDao in the same way.
  public volatile ChatsDaoImpl chatDao;

  // Lazily filled font DAO cache, managed by getFontDao in the same way.
  public volatile FontDao_Impl fontDao;

  // Delegate version 3 is the schema version; RoomOpenHelper compares room_master_table against
  // the first hash and also accepts the second when checking an existing file.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash passed after this delegate is the same string that createAllTables writes into
    // room_master_table. Keep the two identical whenever the schema changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      // Runs when the file is created from scratch, and again after dropAllTables during a
      // destructive rebuild.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every column type and NOT NULL here must match the TableInfo built in onValidateSchema. Otherwise
        // validation fails on a freshly created database. IF NOT EXISTS lets this run on a file
        // that already has the tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `media_recover_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `type` TEXT, `statusType` TEXT, `isDeleted` INTEGER, `dateCreated` INTEGER, `isSaved` INTEGER NOT NULL, `audioProgress` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `publicPath` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `sender` TEXT NOT NULL, `iconPath` TEXT NOT NULL, `time` INTEGER NOT NULL, `statusType` TEXT NOT NULL, `messageType` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL, `numberOfNotifications` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `chatId` TEXT, `messageId` TEXT, `imagePath` TEXT)");
        // A row that repeats an existing time and message pair violates this index, so the
        // conflict clause of the inserting statement decides whether it fails, is ignored or
        // replaces the old row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_table_time_message` ON `chat_table` (`time`, `message`)");
        // Unlike the other tables, id here has no NOT NULL. onValidateSchema expects false for that column to
        // match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `font_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fontName` TEXT NOT NULL, `previewText` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `dateCreated` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_font_entity_fontName` ON `font_entity` (`fontName`)");
        // Neither the invalidation tracker nor clearAllTables touches this table, so the stored
        // hash survives clearing.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps a single hash row even when this runs on a
        // file that already has one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7271a9f5548a743357e24365d7f1222a')");
      }

      // Only the three data tables are dropped; room_master_table stays, and createAllTables
      // overwrites its row next.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `media_recover_table`");
        db.execSQL("DROP TABLE IF EXISTS `chat_table`");
        db.execSQL("DROP TABLE IF EXISTS `font_entity`");
        final List<?> _callbacks = WARecoverDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            WARecoverDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs only for a newly created file, after createAllTables, and passes the handle to each
      // registered callback in list order.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<?> _callbacks = WARecoverDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            WARecoverDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker and the callbacks receive db, so anything they reach through
        // this instance already sees the new handle.
        WARecoverDatabase_Impl.this.mDatabase = db;
        // Prepares change recording on this connection so that later writes to the tracked tables
        // can be reported to observers.
        WARecoverDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<?> _callbacks = WARecoverDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            WARecoverDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migration SQL runs; createAllTables itself
        // defines no triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Tables are checked in the order media, chat, font, and the method returns at the first
      // mismatch, so a font table problem is reported only after the other two pass.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The capacity of 11 equals the column count; a column added here needs the same column in
        // the CREATE statement, and the reverse holds too.
        final HashMap<String, TableInfo.Column> _columnsMediaEntity = new HashMap<String, TableInfo.Column>(11);
        // In every column, the fourth argument is 1 only for the primary key. The third, a boolean,
        // mirrors NOT NULL in the CREATE statement. Example: name is nullable TEXT, so false,
        // while isSaved is NOT NULL, so true.
        _columnsMediaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMediaEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMediaEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsMediaEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsMediaEntity.put("statusType", new TableInfo.Column("statusType", "TEXT", false, 0, null, 1));
        _columnsMediaEntity.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, 1));
        _columnsMediaEntity.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", false, 0, null, 1));
        _columnsMediaEntity.put("isSaved", new TableInfo.Column("isSaved", "INTEGER", true, 0, null, 1));
        _columnsMediaEntity.put("audioProgress", new TableInfo.Column("audioProgress", "INTEGER", true, 0, null, 1));
        _columnsMediaEntity.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsMediaEntity.put("publicPath", new TableInfo.Column("publicPath", "TEXT", false, 0, null, 1));
        // No foreign keys are declared, so a foreign key added to the file by other means would
        // fail the comparison.
        final HashSet _foreignKeysMediaEntity = new HashSet(0);
        // Empty because media_recover_table gets no index in createAllTables; an index added there
        // must be added here as well.
        final HashSet<TableInfo.Index> _indicesMediaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaEntity = new TableInfo("media_recover_table", _columnsMediaEntity, _foreignKeysMediaEntity, _indicesMediaEntity);
        final TableInfo _existingMediaEntity = TableInfo.read(db, "media_recover_table");
        // Equality covers columns, foreign keys and indices, so a column that differs only in type
        // or nullability is enough to fail.
        if (!_infoMediaEntity.equals(_existingMediaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "media_recover_table(statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity).\n"
                  + " Expected:\n" + _infoMediaEntity + "\n"
                  + " Found:\n" + _existingMediaEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChatsEntity = new HashMap<String, TableInfo.Column>(16);
        _columnsChatsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatsEntity.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
        _columnsChatsEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsChatsEntity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsChatsEntity.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
        _columnsChatsEntity.put("iconPath", new TableInfo.Column("iconPath", "TEXT", true, 0, null, 1));
        _columnsChatsEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsChatsEntity.put("statusType", new TableInfo.Column("statusType", "TEXT", true, 0, null, 1));
        _columnsChatsEntity.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, 1));
        _columnsChatsEntity.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0, null, 1));
        _columnsChatsEntity.put("numberOfNotifications", new TableInfo.Column("numberOfNotifications", "INTEGER", true, 0, null, 1));
        _columnsChatsEntity.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, null, 1));
        _columnsChatsEntity.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsChatsEntity.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0, null, 1));
        _columnsChatsEntity.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, 1));
        _columnsChatsEntity.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChatsEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesChatsEntity = new HashSet<TableInfo.Index>(1);
        // Column order must match the CREATE INDEX; listing message before time would no longer
        // equal the index read from the file.
        _indicesChatsEntity.add(new TableInfo.Index("index_chat_table_time_message", true, Arrays.asList("time", "message"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoChatsEntity = new TableInfo("chat_table", _columnsChatsEntity, _foreignKeysChatsEntity, _indicesChatsEntity);
        final TableInfo _existingChatsEntity = TableInfo.read(db, "chat_table");
        if (!_infoChatsEntity.equals(_existingChatsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_table(statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity).\n"
                  + " Expected:\n" + _infoChatsEntity + "\n"
                  + " Found:\n" + _existingChatsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsFontEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsFontEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFontEntity.put("fontName", new TableInfo.Column("fontName", "TEXT", true, 0, null, 1));
        _columnsFontEntity.put("previewText", new TableInfo.Column("previewText", "TEXT", true, 0, null, 1));
        _columnsFontEntity.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsFontEntity.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFontEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFontEntity = new HashSet<TableInfo.Index>(1);
        _indicesFontEntity.add(new TableInfo.Index("index_font_entity_fontName", true, Arrays.asList("fontName"), Arrays.asList("ASC")));
        final TableInfo _infoFontEntity = new TableInfo("font_entity", _columnsFontEntity, _foreignKeysFontEntity, _indicesFontEntity);
        final TableInfo _existingFontEntity = TableInfo.read(db, "font_entity");
        if (!_infoFontEntity.equals(_existingFontEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "font_entity(statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity).\n"
                  + " Expected:\n" + _infoFontEntity + "\n"
                  + " Found:\n" + _existingFontEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7271a9f5548a743357e24365d7f1222a", "3ec6ba958596e4c30f038ddb35dd691e");
    final Context context = config.context;
    final String name = config.name;
    // The configured name selects the file; a null name makes the helper open an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false);
    // The configured factory builds the concrete helper, which calls back into _openCallback on
    // create, upgrade and open.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text-search shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // List every table that createAllTables creates, or changes to an omitted table are never reported to
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "media_recover_table","chat_table","font_entity");
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // With no automatic migrations, a version change needs migrations supplied in the
    // configuration or a destructive rebuild.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, so none needs a type converter supplied from outside.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MediaRecoverDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChatsDao.class, Collections.emptyList());
    _typeConvertersMap.put(FontDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed in the configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so if any statement throws, no table is left half
      // cleared.
      super.beginTransaction();
      // DELETE keeps the AUTOINCREMENT counters in sqlite_sequence, so a table whose last id was
      // 40 hands out 41 next.
      _db.execSQL("DELETE FROM `media_recover_table`");
      _db.execSQL("DELETE FROM `chat_table`");
      _db.execSQL("DELETE FROM `font_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint moves write-ahead log content into the main file before VACUUM rewrites
      // it; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so compaction is skipped when the caller still
      // holds an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The DAO is returned without locking once it is set; otherwise it is created under the database
  // monitor, so concurrent first calls get the same instance.
  @Override
  public MediaRecoverDao getMediaRecoverDao() {
    if (mediaRecoverDao != null) {
      return mediaRecoverDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked read and taking the monitor.
        if(mediaRecoverDao == null) {
          mediaRecoverDao = new MediaRecoverDaoImpl(this);
        }
        return mediaRecoverDao;
      }
    }
  }

  @Override
  public ChatsDao getChatDao() {
    if (chatDao != null) {
      return chatDao;
    } else {
      synchronized(this) {
        if(chatDao == null) {
          chatDao = new ChatsDaoImpl(this);
        }
        return chatDao;
      }
    }
  }

  @Override
  public FontDao getFontDao() {
    if (fontDao != null) {
      return fontDao;
    } else {
      synchronized(this) {
        if(fontDao == null) {
          fontDao = new FontDao_Impl(this);
        }
        return fontDao;
      }
    }
  }
}
