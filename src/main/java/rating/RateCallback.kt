package rating

/**
 * Marks the rating dialog's state, handed to the "later" button of the five-star dialog.
 */
interface RateCallback
