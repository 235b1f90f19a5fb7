package app.statusui

/** The recovered-media page was also named RecoverMediaFragmentX; both names are one class. */
typealias RecoverMediaFragmentX = RecoverMediaFragment
