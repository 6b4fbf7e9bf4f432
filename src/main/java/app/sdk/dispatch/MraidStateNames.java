/*
 * Maps each MraidStateMachineFactory.State constant to its lower-case name, for example EXPANDED
 * to "expanded".
 */
package app.sdk.dispatch;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;

public abstract class MraidStateNames {
    public static String stateName(final MraidStateMachineFactory.State state) {
        switch (state) {
            case LOADING: {
                return "loading";
            }
            case HIDDEN: {
                return "hidden";
            }
            case EXPANDED: {
                return "expanded";
            }
            case RESIZED: {
                return "resized";
            }
            case DEFAULT: {
                return "default";
            }
            // Reached by any State constant not listed above; a null state instead throws
            // NullPointerException at the switch itself.
            default: {
                throw new IllegalArgumentException("Unknown state: " + state);
            }
        }
    }
}
