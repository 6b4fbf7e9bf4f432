/*
 * Builds objects through a CoreModuleInterface instance captured at construction: kind 0 calls o,
 * kind 1 calls p, and every other kind calls O, each receiving that instance and the
 * DiConstructor.
 */
package factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;

public final class ModuleClassFactory implements ClassFactory {

    public final int kind;
    /**
     * Passed to every builder call, so one factory instance stays tied to one module instance.
     */
    public final CoreModuleInterface moduleInterface;

    public ModuleClassFactory(final CoreModuleInterface moduleInterface, final int kind) {
        this.kind = kind;
        this.moduleInterface = moduleInterface;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (kind) {
            case (0) : return CoreModuleInterface.o(moduleInterface, diConstructor);
            case (1) : return CoreModuleInterface.p(moduleInterface, diConstructor);
            default : return CoreModuleInterface.O(moduleInterface, diConstructor);
        }
    }
}
