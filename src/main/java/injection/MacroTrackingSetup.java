/*
 * Groups the inputs of a macro tracking setup: a MacroValueSupplier and a DateFormatUtils, both
 * checked with requireNonNull, plus two strings.
 */
package injection;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.DateFormatUtils;

public final class MacroTrackingSetup {

    public final MacroValueSupplier macroSupplier;
    public final DateFormatUtils dateUtils;
    public final String primaryText;
    public final String secondaryText;

    public MacroTrackingSetup(
            MacroValueSupplier macroSupplier,
            DateFormatUtils dateUtils,
            String primaryText,
            String secondaryText
    ) {
        this.macroSupplier = Objects.requireNonNull(macroSupplier);
        this.dateUtils = Objects.requireNonNull(dateUtils);
        // The two strings are stored unchecked, so either may be null and readers must allow for
        // it.
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
