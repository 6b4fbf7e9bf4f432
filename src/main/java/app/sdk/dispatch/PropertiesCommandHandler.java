/*
 * Implements MraidCommandHandler by forwarding each command map and boolean, with the bound
 * MraidJsProperties instance, to one of three static MraidJsProperties methods. Modes 0 and 1 each
 * have their own method, and every other mode shares the default.
 */
package app.sdk.dispatch;

import com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;

import java.util.Map;

/**
 * Forwards a command's parameters and flag to the MraidJsProperties handler selected by mode.
 */
public final class PropertiesCommandHandler implements MraidCommandHandler {
    public final int mode;
    public final MraidJsProperties properties;

    public PropertiesCommandHandler(final MraidJsProperties properties, final int mode) {
        this.mode = mode;
        this.properties = properties;
    }

    @Override
    public final void handle(final Map map, final boolean b) {
        switch (this.mode) {
            // Written first but matched last: modes 0 and 1 take their explicit cases, and
            // everything else lands here.
            default: {
                MraidJsProperties.a((MraidJsProperties) this.properties, (Map<String, String>)map, b);
                break;
            }
            case 1: {
                MraidJsProperties.d((MraidJsProperties) this.properties, (Map<String, String>)map, b);
                break;
            }
            case 0: {
                MraidJsProperties.e((MraidJsProperties) this.properties, (Map<String, String>)map, b);
                break;
            }
        }
    }
}
