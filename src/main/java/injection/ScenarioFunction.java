/*
 * Marks a NullableArgumentFunction as the type ScenarioMacroFunction implements, adding no
 * methods.
 */
package injection;

import com.smaato.sdk.video.vast.tracking.macro.NullableArgumentFunction;

public interface ScenarioFunction extends NullableArgumentFunction {}
