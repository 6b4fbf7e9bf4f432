/*
 * Serves as one ClassFactory that covers many dependency factories, chosen by a number fixed at
 * construction. get passes the given DiConstructor to the factory method for that number, among
 * DiMacros, DiPlayerLayer, DiAdQualityViolationReporterLayer, BannerModuleInterface and
 * DiWebViewLayer, and returns its result unchanged.
 */
package injection;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class ClassFactoryDispatcher implements ClassFactory {

    /**
     * Selects the factory for every get call on this instance. It cannot change after
     * construction, so one instance always calls the same factory.
     */
    public final int index;

    public ClassFactoryDispatcher(int index) {
        this.index = index;
    }

    @Override
    public Object get(DiConstructor c) {
        // Numbers 0 and 1 go to DiMacros, 2 to 20 go to DiPlayerLayer, 21 to 24 go to
        // DiAdQualityViolationReporterLayer, and 25 to 28 go to BannerModuleInterface.
        switch (index) {
            case 0:
                return DiMacros.h(c);
            case 1:
                return DiMacros.d(c);
            case 2:
                return DiPlayerLayer.i(c);
            case 3:
                return DiPlayerLayer.j(c);
            case 4:
                return DiPlayerLayer.h(c);
            case 5:
                return DiPlayerLayer.g(c);
            case 6:
                return DiPlayerLayer.y(c);
            case 7:
                return DiPlayerLayer.p(c);
            case 8:
                return DiPlayerLayer.l(c);
            case 9:
                return DiPlayerLayer.m(c);
            case 10:
                return DiPlayerLayer.q(c);
            case 11:
                return DiPlayerLayer.x(c);
            case 12:
                return DiPlayerLayer.z(c);
            case 13:
                return DiPlayerLayer.v(c);
            case 14:
                return DiPlayerLayer.u(c);
            case 15:
                return DiPlayerLayer.o(c);
            case 16:
                return DiPlayerLayer.r(c);
            case 17:
                return DiPlayerLayer.a(c);
            case 18:
                return DiPlayerLayer.n(c);
            case 19:
                return DiPlayerLayer.A(c);
            case 20:
                return DiPlayerLayer.s(c);
            case 21:
                return DiAdQualityViolationReporterLayer.a(c);
            case 22:
                return DiAdQualityViolationReporterLayer.d(c);
            case 23:
                return DiAdQualityViolationReporterLayer.c(c);
            case 24:
                return DiAdQualityViolationReporterLayer.e(c);
            case 25:
                return BannerModuleInterface.a(c);
            case 26:
                return BannerModuleInterface.e(c);
            case 27:
                return BannerModuleInterface.f(c);
            case 28:
                return BannerModuleInterface.d(c);
            // Any other number, negative or above 28, reaches DiWebViewLayer rather than failing,
            // so an unexpected index gives a different object with no error.
            default:
                return DiWebViewLayer.c(c);
        }
    }
}
