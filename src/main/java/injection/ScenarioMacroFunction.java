/*
 * Implements ScenarioFunction by calling DiMacros.i with the stored DiConstructor and its argument
 * cast to VastScenario. Null passes the cast; other types throw ClassCastException.
 */
package injection;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class ScenarioMacroFunction implements ScenarioFunction {

    public final DiConstructor constructor;

    public ScenarioMacroFunction(DiConstructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object apply(Object scenario) {
        return DiMacros.i(constructor, (VastScenario) scenario);
    }
}
