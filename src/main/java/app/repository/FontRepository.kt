/*
 * Holds the font DAO, exposed as both dao and fontDao, which are one object.
 */
package app.repository

import fontstorage.FontDao

/**
 * The fonts screens' access to the font_entity table. The DAO is reachable under both names its
 * callers use.
 */
class FontRepository(@JvmField val dao: FontDao) {
    @JvmField
    val fontDao: FontDao = dao
}
