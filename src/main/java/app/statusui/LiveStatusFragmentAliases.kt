package app.statusui

/** The typed live-status page (LiveStatusFragment.newInstance(type, statusType)), under the name the business observers use. */
typealias LiveBusinessStatusFragmentX = LiveStatusFragment

/** The typed live-status page again, under the name the toolbar actions use. */
typealias BusinessMediaFragment = LiveStatusFragment
