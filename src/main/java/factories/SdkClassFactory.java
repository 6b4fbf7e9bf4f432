/*
 * Implements ClassFactory by mapping kind to a static builder that takes the DiConstructor: kinds
 * 0 to 7 call CoreModuleInterface, 8 to 14 call MvvmCommonInterface, 15 to 24 call
 * DiDataCollectorLayer and 25 to 27 call DiDns. Kind 28 and every value outside 0 to 27 call
 * DiLocationAware. Like the other factories, each instance is bound to one kind for its lifetime.
 */
package factories;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;

public final class SdkClassFactory implements ClassFactory {

    /**
     * Selects the builder; the grouping by class is the only order the case numbers follow.
     */
    public final int kind;

    public SdkClassFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (kind) {
            // Within each class group, the method letters are not in case order, so a case must be
            // checked individually before it is changed.
            case (0) : return CoreModuleInterface.F(diConstructor);
            case (1) : return CoreModuleInterface.y(diConstructor);
            case (2) : return CoreModuleInterface.M(diConstructor);
            case (3) : return CoreModuleInterface.L(diConstructor);
            case (4) : return CoreModuleInterface.f(diConstructor);
            case (5) : return CoreModuleInterface.B(diConstructor);
            case (6) : return CoreModuleInterface.h(diConstructor);
            case (7) : return CoreModuleInterface.A(diConstructor);
            case (8) : return MvvmCommonInterface.e(diConstructor);
            case (9) : return MvvmCommonInterface.d(diConstructor);
            case (10) : return MvvmCommonInterface.a(diConstructor);
            case (11) : return MvvmCommonInterface.c(diConstructor);
            case (12) : return MvvmCommonInterface.g(diConstructor);
            case (13) : return MvvmCommonInterface.b(diConstructor);
            case (14) : return MvvmCommonInterface.h(diConstructor);
            case (15) : return DiDataCollectorLayer.i(diConstructor);
            case (16) : return DiDataCollectorLayer.e(diConstructor);
            case (17) : return DiDataCollectorLayer.g(diConstructor);
            case (18) : return DiDataCollectorLayer.k(diConstructor);
            case (19) : return DiDataCollectorLayer.b(diConstructor);
            case (20) : return DiDataCollectorLayer.h(diConstructor);
            case (21) : return DiDataCollectorLayer.d(diConstructor);
            case (22) : return DiDataCollectorLayer.f(diConstructor);
            case (23) : return DiDataCollectorLayer.c(diConstructor);
            case (24) : return DiDataCollectorLayer.j(diConstructor);
            case (25) : return DiDns.e(diConstructor);
            case (26) : return DiDns.b(diConstructor);
            case (27) : return DiDns.a(diConstructor);
            case (28) : return DiLocationAware.a(diConstructor);
            // Catches kind 29 and above as well as negatives, all of which build through
            // DiLocationAware.f.
            default : return DiLocationAware.f(diConstructor);
        }
    }
}
