// Stand-in for the ad mediation SDK's start options (not served): AdMob counts as built in when its SDK's classes are there; Vungle is not.
package adconfig;

import java.util.Set;

public class AdConfigBuilder {
    public final int version;
    public Set<String> networks;
    public String appId;

    public AdConfigBuilder(int version) {
        this.version = version;
    }

    public boolean isAdmobBuilt() {
        return isBuilt("com.google.android.gms.ads.MobileAds");
    }

    public boolean isVungleBuilt() {
        return false;
    }

    private static boolean isBuilt(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
