package fontstorage;

import java.util.List;

import androidx.lifecycle.LiveData;

import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;

/**
 * Room DAO for the font_entity table. The fonts screens observe the lists; a tap on a font flips
 * its favourite mark and stamps the time.
 */
public interface FontDao {

    /** Every font, in the order stored. */
    LiveData<List<FontEntity>> getAllFonts();

    /** The favourite fonts, the latest marked first. */
    LiveData<List<FontEntity>> getAll();

    /** Tap in the all-fonts list: flips the font's favourite mark and stamps the time. */
    void updateLastUsed(String fontName, long time);

    /** Tap in the favourites list: flips the font's favourite mark and stamps the time. */
    void recordUsage(String fontName, long time);
}
