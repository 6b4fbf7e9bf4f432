package listeners

import handlers.RatingState

/**
 * The five-star dialog's show listener; SettingsListener logs the show when it is set.
 */
class RatingShowListener(val state: RatingState)
