/*
 * Implements MraidCommandHandler by forwarding each received command map and boolean, together
 * with the MraidJsMethods instance bound at construction, to one of eight static MraidJsMethods
 * methods chosen by mode. The instance holds no state beyond its two final fields, so every call
 * on it reaches the same method.
 */
package app.sdk.dispatch;

import com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;

import java.util.Map;

/**
 * Forwards a command's parameters and flag to the MraidJsMethods handler selected by mode.
 */
public final class MraidMethodHandler implements MraidCommandHandler {
    public final int mode;
    public final MraidJsMethods methods;

    /**
     * Mode is not checked; any value other than 0 to 6 reaches the default branch.
     */
    public MraidMethodHandler(final MraidJsMethods methods, final int mode) {
        this.mode = mode;
        this.methods = methods;
    }

    @Override
    public final void handle(final Map map, final boolean b) {
        switch (this.mode) {
            case 6: {
                MraidJsMethods.h((MraidJsMethods) this.methods, (Map<String, String>)map, b);
                break;
            }
            case 5: {
                MraidJsMethods.m((MraidJsMethods) this.methods, (Map<String, String>)map, b);
                break;
            }
            case 4: {
                MraidJsMethods.c((MraidJsMethods) this.methods, (Map<String, String>)map, b);
                break;
            }
            case 3: {
                MraidJsMethods.d((MraidJsMethods) this.methods, (Map<String, String>)map, b);
                break;
            }
            case 2: {
                MraidJsMethods.a((MraidJsMethods) this.methods, (Map<String, String>)map, b);
                break;
            }
            case 1: {
                MraidJsMethods.j((MraidJsMethods) this.methods, (Map<String, String>)map, b);
                break;
            }
            case 0: {
                MraidJsMethods.i((MraidJsMethods) this.methods, (Map<String, String>)map, b);
                break;
            }
            // Catches every mode outside 0 to 6, negatives included.
            default: {
                MraidJsMethods.g((MraidJsMethods) this.methods, (Map<String, String>)map, b);
                break;
            }
        }
    }
}
