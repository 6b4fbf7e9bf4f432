// Stand-in for the ad mediation SDK's start options (not served); no network is built in.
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
        return false;
    }

    public boolean isVungleBuilt() {
        return false;
    }
}
