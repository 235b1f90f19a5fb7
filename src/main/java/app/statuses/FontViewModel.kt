package app.statuses

import androidx.lifecycle.ViewModel
import app.repository.FontRepository

/**
 * View model of the all-fonts and favourite-fonts tabs, resolved through Koin; the tabs observe
 * and update the fonts through its repository.
 */
class FontViewModel(@JvmField val repository: FontRepository) : ViewModel()
