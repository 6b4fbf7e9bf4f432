/*
 * Holds one FloatMacroFunction in a final field, checked with the SDK's requireNonNull when built.
 */
package injection;

import com.smaato.sdk.core.util.Objects;

public final class MacroFunctionHolder {

    public final FloatMacroFunction macroFunction;

    public MacroFunctionHolder(FloatMacroFunction macroFunction) {
        this.macroFunction = Objects.requireNonNull(macroFunction);
    }
}
