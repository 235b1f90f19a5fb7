package base

import app.ads2.BaseAdActivity

/**
 * Base of the old-design main screen (MainActivityA): the ad-aware activity, which MainActivityA's
 * helpers take it as (BaseAdActivity).
 */
open class BaseActivity : BaseAdActivity()
