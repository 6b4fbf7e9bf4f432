package events;

import de.greenrobot.event.EventBus;

/**
 * Message on the app's event bus: a code saying what happened, and an optional text and object.
 */
public class BusEvent {
    public final int code;
    public final String message;
    public final Object data;

    public BusEvent(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** Posts a new event to every registered screen. */
    public static void post(int code, String message, Object data) {
        EventBus.getDefault().post(new BusEvent(code, message, data));
    }
}
