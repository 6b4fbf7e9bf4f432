/*
 * Seven named player phases, such as showing video, showing the companion, or closing.
 */
package app.elretec;

public enum PlayerPhase {SHOW_VIDEO, SHOW_COMPANION, CLOSE_PLAYER, PAUSE_PLAYER, IDLE_PLAYER, VIDEO_COMPLETED_BEFORE_PAUSE, SHOW_COMPANION_AFTER_CLICK}
