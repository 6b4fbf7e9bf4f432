// Stand-in for AppLovin MAX's MaxAd: a loaded ad; the no-fill stand-in never makes one.
package com.applovin.mediation;

public interface MaxAd {
}
