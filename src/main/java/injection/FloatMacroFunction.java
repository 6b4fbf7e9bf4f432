/*
 * Adapts DiMacros.f to a Function: apply casts its input to Float and passes it with the stored
 * DiConstructor, so non-Float input throws ClassCastException.
 */
package injection;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class FloatMacroFunction implements Function {

    public final DiConstructor constructor;

    public FloatMacroFunction(DiConstructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object apply(Object input) {
        return DiMacros.f(constructor, (Float) input);
    }
}
