package app.repository

/** A piece of text and the colour it is shown in (see buildColoredSpannable). */
data class ColoredText(
    @JvmField val text: String,
    @JvmField val color: Int
)
