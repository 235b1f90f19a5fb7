/*
 * Gives MainActivityA's listener and callback classes from app.main the names the activity uses.
 * They are type aliases and add no code, so a name here and its target are one class. Many targets
 * handle several cases, picked by a kind number as the comments below record. The one real
 * declaration, EmptyViewAction, re-exposes an existing no-op action for Java callers.
 */
package actions

// MainActivityA's listeners and callbacks. Its app/main files hold them (one class per kind-switched group);
// these are their names in MainActivityA.kt.

/** The chats of the picked app type drive the recover tab's unread icon. */
typealias AppTypeObserver = app.main.PackageLiveDataCallback

/** Folder step done: hides the tutorial overlay. */
typealias FolderSelectionCallback = app.main.HideViewAction

/** Kind 0: recovered media download, 1: leave the status selection, 2: share the selected statuses, else notification access. */
typealias HeaderClickListener = app.main.StatusActionClickListener

/** Clears the selection of the status page shown. */
typealias HomeCallback = app.main.StatusPauseCallback

/** Kind 0: filter sheet, 1: premium, 2: third page, else storage permission. */
typealias MainClickListener = app.main.MainActivityClickListener

/** Kind 0: open the picked app, 1: select all statuses, else the folder (documents tree) request. */
typealias OptionClickListener = app.main.SelectToggleClickListener

/** Kind 0: show the page, 1: the filter sheet. */
typealias PageActionCallback = app.main.TabSwitchOrShowDialogAction

/** The permission sheet closed: the tutorial follows. */
typealias PermissionDismissListener = app.main.MainDismissListener

/** Media page selection on/off (hasSecondTabCallback). */
typealias SelectionCountCallback = app.main.SecondTabFlagSetter

/** Chats page selection on/off (hasFirstTabCallback). */
typealias SelectionStateCallback = app.main.FirstTabFlagSetter

/** Kind 0: settings, 1: the recover page, else delete the saved / save the live selection. */
typealias ToolbarClickListener = app.main.SettingsClickListener

/** The spare icon of the chat selection bar: does nothing. */
object EmptyViewAction {
    /**
     * As a JvmField on an object, INSTANCE is a static field that Java reads directly, and it
     * holds the very object that EmptyAction.INSTANCE holds.
     */
    @JvmField
    val INSTANCE: app.livestatus.EmptyAction = app.livestatus.EmptyAction.INSTANCE
}
