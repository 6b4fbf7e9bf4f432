// Stand-in for the Pangle mediation adapter's PangleAppOpenAd: never loads (no fill), so no callback is set.
package com.google.ads.mediation.pangle.renderer;

import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;

public class PangleAppOpenAd {
    public MediationAppOpenAdCallback appOpenAdCallback;
}
