package handlers

import rating.RateCallback

/**
 * The five-star dialog's context: owner is RatingDialogs and activity the screen it shows on; the
 * rate button reads both.
 */
class RatingState(val owner: Any?, val activity: Any?, val flag: Boolean, val kind: Int) : RateCallback
