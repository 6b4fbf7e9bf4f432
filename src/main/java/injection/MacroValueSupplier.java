/*
 * Adapts DiMacros.e to a Supplier: each get calls it with the DiConstructor stored at
 * construction, which is not null-checked here.
 */
package injection;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroValueSupplier implements Supplier {

    public final DiConstructor constructor;

    public MacroValueSupplier(DiConstructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object get() {
        return DiMacros.e(constructor);
    }
}
