/*
 * Wires the app's object graph for Koin. The database is one shared instance, each DAO and
 * repository is built from the one before it through get(), and view models are created per owner
 * from the repositories. A database callback seeds the font table from STYLE_NAMES.
 */
package appmodules

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.repository.FontRepository
import app.repository.StatusRepository
import app.util.FontPreviewUtils
import app.repository.WhatsappChatRepository
import app.statuses.FontViewModel
import app.statuses.WaChatViewModel
import app.statuses.WhatsappMediaViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.AdRepository
import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase

/**
 * The app's Koin modules, loaded by AppDelegate.onCreate: the database and its DAOs, the
 * repositories, and the view models the screens resolve.
 */
object AppModules {
    /** The Room database (WARecoverDatabase_Impl) and its three DAOs. */
    @JvmField
    val baseModule: Module = module {
        single {
            // The callback is added before build, so it is in place on the first open, when Room
            // creates the schema and calls onCreate.
            Room.databaseBuilder(androidContext(), WARecoverDatabase::class.java, "wa_recover_database")
                .addCallback(FontSeed)
                .build()
        }
        single { get<WARecoverDatabase>().getMediaRecoverDao() }
        single { get<WARecoverDatabase>().getChatDao() }
        single { get<WARecoverDatabase>().getFontDao() }
    }

    /** The repositories over the DAOs, and the ads repository. */
    @JvmField
    val sharedModule: Module = module {
        single { AdRepository(androidContext()) }
        // get() resolves by the constructor parameter's type, so each repository receives the
        // matching DAO singleton.
        single { WhatsappChatRepository(get()) }
        single { StatusRepository(get()) }
        single { FontRepository(get()) }
    }

    /** The view models. */
    @JvmField
    val extraModule: Module = module {
        viewModel { WaChatViewModel(get()) }
        viewModel { WhatsappMediaViewModel(get()) }
        viewModel { FontViewModel(get()) }
    }

    /** Fills font_entity with one row per font style when the database is first created. */
    private object FontSeed : RoomDatabase.Callback() {
        /**
         * Runs only when the database file is first created, not on later opens.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            for (name in FontPreviewUtils.STYLE_NAMES) {
                // The style name is bound as a parameter. INSERT OR IGNORE skips a row that would
                // break a table constraint instead of failing the creation.
                db.execSQL(
                    "INSERT OR IGNORE INTO font_entity (fontName, previewText, isFavorite, dateCreated) VALUES (?, 'Font', 0, 0)",
                    arrayOf<Any>(name)
                )
            }
        }
    }
}
