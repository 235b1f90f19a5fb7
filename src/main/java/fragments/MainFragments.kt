/*
 * Gives the app.livestatus status fragments, adapter and click listeners the names used by the old
 * main screen. It also adds an adapter property to both fragment types that reads their
 * statusAdapter.
 */
package fragments

import androidx.recyclerview.widget.RecyclerView

// The old design's status pages and their adapters and toolbar listeners, under their names in MainActivityA.kt.

typealias LiveStatusFragment = app.livestatus.LiveStatusFragment

typealias SavedStatusFragment = app.livestatus.SavedStatusesFragment

typealias LiveStatusRVAdapter = app.livestatus.StatusAdapter

/** Kind 3: select all recovered media. */
typealias SavedActionListener = app.livestatus.ClickDispatcher

/** Kind 4: select all chats. */
typealias StatusActionListener = app.livestatus.NavClickListener

/**
 * Exposes statusAdapter as a general RecyclerView adapter, so callers of adapter lose the concrete
 * adapter type.
 */
val app.livestatus.LiveStatusFragment.adapter: RecyclerView.Adapter<*>? get() = statusAdapter

val app.livestatus.SavedStatusesFragment.adapter: RecyclerView.Adapter<*>? get() = statusAdapter
