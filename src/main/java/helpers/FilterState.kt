/*
 * Holds one process-wide flag that gates app-type switches; it starts true, so the first switch is
 * allowed.
 */
package helpers

/**
 * Whether another app-type switch may start: MainActivityA clears it when a switch starts loading, and
 * it is set again when the statuses have loaded (SharedWaViewModel.loadingState false).
 */
object FilterState {
    @JvmField
    var isFilterApplied = true
}
