package app.statusui

/** The recovered-media page was also named RecoverMediaFragmentX; both names are one class. */
typealias RecoverMediaFragmentX = RecoverMediaFragment

/** The business status page was also named BusinessFragment; both names are one class. */
typealias BusinessFragment = StatusViewerFragment

/** The business saved-statuses page, under the names the toolbar and observers use. */
typealias BusinessSavedStatusesFragment = StatusViewerFragment
typealias SavedBusinessStatusesFragmentX = StatusViewerFragment

/** The typed live-status page (LiveStatusFragment.newInstance(type, statusType)), under the name the business observers use. */
typealias LiveBusinessStatusFragmentX = LiveStatusFragment

/** The typed live-status page again, under the name the toolbar actions use. */
typealias BusinessMediaFragment = LiveStatusFragment
