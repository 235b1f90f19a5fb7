/*
 * Turns typed text into a styled look-alike string for each style name. render looks the name up
 * first among the alphabet styles and then among the combining-mark styles. buildPreviewList runs
 * render for every font and stores the escaped result in a fresh copy. The tables are built once
 * and only read afterwards, and their order becomes STYLE_NAMES, which also seeds the font table.
 */
package app.util

import android.text.TextUtils
import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity

/**
 * Renders the text the user typed in each font style of the fonts screens. A style is picked by
 * the font's name and maps letters (and, where the style has them, digits) to their Unicode
 * look-alikes; other characters stay as typed. The adapters show previewText through
 * Html.fromHtml, so the result is HTML-escaped.
 */
object FontPreviewUtils {

    /** Letters and digits at a block of the Mathematical Alphanumeric Symbols (or another) table. */
    private class Alphabet(
        val upper: Int,
        val lower: Int,
        val digits: Int = -1,
        val exceptions: Map<Char, Int> = emptyMap()
    ) {
        /**
         * Exceptions are checked before the block arithmetic because those letters map to separate
         * code points. For Italic, 'h' yields 0x210E instead of 0x1D44E + 7 = 0x1D455.
         */
        fun map(c: Char): String {
            exceptions[c]?.let { return String(Character.toChars(it)) }
            // A letter's offset from 'A' or 'a' is added to the block start: in Bold, 'C' gives
            // 0x1D400 + 2 = 0x1D402. Digits pass through unchanged when the style has no digit
            // block.
            val code = when (c) {
                in 'A'..'Z' -> upper + (c - 'A')
                in 'a'..'z' -> lower + (c - 'a')
                in '0'..'9' -> if (digits >= 0) digits + (c - '0') else return c.toString()
                else -> return c.toString()
            }
            // Code points above 0xFFFF come back as a surrogate pair, so an alphabet style can
            // double the string's char length.
            return String(Character.toChars(code))
        }
    }

    /**
     * linkedMapOf keeps insertion order, so the order declared here is the order of STYLE_NAMES
     * and of the seeded rows.
     */
    private val alphabets: Map<String, Alphabet> = linkedMapOf(
        "Bold" to Alphabet(0x1D400, 0x1D41A, 0x1D7CE),
        "Italic" to Alphabet(0x1D434, 0x1D44E, exceptions = mapOf('h' to 0x210E)),
        "Bold Italic" to Alphabet(0x1D468, 0x1D482),
        "Script" to Alphabet(
            0x1D49C, 0x1D4B6, exceptions = mapOf(
                'B' to 0x212C, 'E' to 0x2130, 'F' to 0x2131, 'H' to 0x210B, 'I' to 0x2110, 'L' to 0x2112,
                'M' to 0x2133, 'R' to 0x211B, 'e' to 0x212F, 'g' to 0x210A, 'o' to 0x2134
            )
        ),
        "Bold Script" to Alphabet(0x1D4D0, 0x1D4EA),
        "Fraktur" to Alphabet(
            0x1D504, 0x1D51E, exceptions = mapOf(
                'C' to 0x212D, 'H' to 0x210C, 'I' to 0x2111, 'R' to 0x211C, 'Z' to 0x2128
            )
        ),
        "Bold Fraktur" to Alphabet(0x1D56C, 0x1D586),
        "Double Struck" to Alphabet(
            0x1D538, 0x1D552, 0x1D7D8, mapOf(
                'C' to 0x2102, 'H' to 0x210D, 'N' to 0x2115, 'P' to 0x2119, 'Q' to 0x211A, 'R' to 0x211D,
                'Z' to 0x2124
            )
        ),
        "Sans" to Alphabet(0x1D5A0, 0x1D5BA, 0x1D7E2),
        "Sans Bold" to Alphabet(0x1D5D4, 0x1D5EE, 0x1D7EC),
        "Sans Italic" to Alphabet(0x1D608, 0x1D622),
        "Sans Bold Italic" to Alphabet(0x1D63C, 0x1D656),
        "Monospace" to Alphabet(0x1D670, 0x1D68A, 0x1D7F6),
        "Circled" to Alphabet(0x24B6, 0x24D0, exceptions = mapOf('0' to 0x24EA, '1' to 0x2460, '2' to 0x2461,
            '3' to 0x2462, '4' to 0x2463, '5' to 0x2464, '6' to 0x2465, '7' to 0x2466, '8' to 0x2467, '9' to 0x2468)),
        "Fullwidth" to Alphabet(0xFF21, 0xFF41, 0xFF10)
    )

    /** Styles that add a combining mark after every character. */
    private val marks: Map<String, Char> = linkedMapOf(
        "Strikethrough" to '\u0336',
        "Underline" to '\u0332'
    )

    /** Every style name this class renders, in the order the list shows them. */
    @JvmField
    val STYLE_NAMES: List<String> = alphabets.keys.toList() + marks.keys.toList()

    /** The text in the style the font name picks; an unknown name leaves the text as it is. */
    @JvmStatic
    fun render(fontName: String, text: String): String {
        // Alphabet styles are tried before mark styles, so a name placed in both tables would
        // render as an alphabet.
        alphabets[fontName]?.let { alphabet ->
            val out = StringBuilder()
            for (c in text) out.append(alphabet.map(c))
            return out.toString()
        }
        marks[fontName]?.let { mark ->
            val out = StringBuilder()
            for (c in text) {
                out.append(c)
                // Whitespace gets no mark. In a surrogate pair the mark goes after the low half,
                // so the pair stays whole. "a b" becomes a, mark, space, b, mark.
                if (!c.isWhitespace() && !c.isHighSurrogate()) out.append(mark)
            }
            return out.toString()
        }
        return text
    }

    /**
     * A copy of each font with [text] rendered in its style as the preview; the fonts given are
     * left unchanged.
     */
    @JvmStatic
    fun buildPreviewList(text: String, fonts: ArrayList<FontEntity>): ArrayList<FontEntity> {
        val previews = ArrayList<FontEntity>(fonts.size)
        for (font in fonts) {
            // Escaping runs after rendering, so characters such as < and & in the typed text reach
            // the HTML view as literal text.
            previews.add(font.copy(previewText = TextUtils.htmlEncode(render(font.fontName, text))))
        }
        return previews
    }
}
