package settings

import android.app.Activity
import android.view.View
import app.entity.TaggedHolder
import listeners.RatingShowListener

/**
 * The settings of the five-star dialog, which RatingDialogs builds itself: like DialogBuilder, but
 * with its own cancelable flag and no title, message or buttons.
 */
class SettingsDialogBuilder {
    var activity: Activity? = null
    var cancelable = true

    var hasCustomView = false
    var customView: View? = null
    var wrapCustomView = false

    var hasShowListener = false
    var showListener: RatingShowListener? = null

    var hasDismissListener = false
    var dismissListener: TaggedHolder? = null
}
