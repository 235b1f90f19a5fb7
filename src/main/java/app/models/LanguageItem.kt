/*
 * Data holder for one language row. Its equality and copy cover only the four constructor fields.
 */
package app.models

/** One row of the language list: flag drawable, name, subtitle (native name) and locale code. */
data class LanguageItem(
    @JvmField val flagRes: Int?,
    @JvmField val name: String,
    @JvmField val subtitle: String,
    @JvmField val code: String
) {
    /** The native-name subtitle, under the names the settings screens read. */
    @JvmField val localName: String = subtitle

    /**
     * Another name for subtitle.
     */
    val country: String
        get() = subtitle
}
