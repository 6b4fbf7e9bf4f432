/*
 * Events that the presenter handlers feed into the video player state machine.
 */
package app.elretec;

public enum PlayerEvent {VIDEO_COMPLETED, VIDEO_SKIPPED, CLOSE_BUTTON_CLICKED, CLICKED, ERROR, RESUME}
