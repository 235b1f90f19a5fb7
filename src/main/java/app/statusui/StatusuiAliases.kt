/*
 * Gives StatusViewerFragment and SavedStatusesFragment extra names; every alias is the same class
 * at runtime, so a change to either target class applies under all of its names.
 */
package app.statusui

/** The business status page was also named BusinessFragment; both names are one class. */
typealias BusinessFragment = StatusViewerFragment

/** The business saved-statuses page, under the names the toolbar and observers use. */
typealias BusinessSavedStatusesFragment = StatusViewerFragment
typealias SavedBusinessStatusesFragmentX = StatusViewerFragment

/** The saved-statuses page, under the name its save callback uses. */
typealias SavedStatusesFragmentX = SavedStatusesFragment
