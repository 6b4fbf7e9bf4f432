/*
 * Implements ClassFactory by mapping each kind from 0 to 28 to one static CoreModuleInterface
 * builder, which receives the DiConstructor; every other kind uses J. Each instance produces
 * objects of one kind only, so the integer passed at construction is the sole link between a
 * registration and its builder.
 */
package factories;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;

public final class CoreClassFactory implements ClassFactory {

    /**
     * The mapping does not follow the builders' name order, so renumbering a case silently rebinds
     * every instance built with that number.
     */
    public final int kind;

    public CoreClassFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Each branch returns whatever its builder produces; the switch adds no caching, checks or
        // null handling of its own.
        switch (kind) {
            case (0) : return CoreModuleInterface.q(diConstructor);
            case (1) : return CoreModuleInterface.d(diConstructor);
            case (2) : return CoreModuleInterface.l(diConstructor);
            case (3) : return CoreModuleInterface.b(diConstructor);
            case (4) : return CoreModuleInterface.C(diConstructor);
            case (5) : return CoreModuleInterface.j(diConstructor);
            case (6) : return CoreModuleInterface.G(diConstructor);
            case (7) : return CoreModuleInterface.g(diConstructor);
            case (8) : return CoreModuleInterface.x(diConstructor);
            case (9) : return CoreModuleInterface.z(diConstructor);
            case (10) : return CoreModuleInterface.I(diConstructor);
            case (11) : return CoreModuleInterface.m(diConstructor);
            case (12) : return CoreModuleInterface.t(diConstructor);
            case (13) : return CoreModuleInterface.P(diConstructor);
            case (14) : return CoreModuleInterface.H(diConstructor);
            case (15) : return CoreModuleInterface.K(diConstructor);
            case (16) : return CoreModuleInterface.e(diConstructor);
            case (17) : return CoreModuleInterface.i(diConstructor);
            case (18) : return CoreModuleInterface.v(diConstructor);
            case (19) : return CoreModuleInterface.E(diConstructor);
            case (20) : return CoreModuleInterface.u(diConstructor);
            case (21) : return CoreModuleInterface.c(diConstructor);
            case (22) : return CoreModuleInterface.a(diConstructor);
            case (23) : return CoreModuleInterface.k(diConstructor);
            case (24) : return CoreModuleInterface.n(diConstructor);
            case (25) : return CoreModuleInterface.r(diConstructor);
            case (26) : return CoreModuleInterface.D(diConstructor);
            case (27) : return CoreModuleInterface.s(diConstructor);
            case (28) : return CoreModuleInterface.N(diConstructor);
            // Any kind outside 0 to 28, including negatives, lands here.
            default : return CoreModuleInterface.J(diConstructor);
        }
    }
}
