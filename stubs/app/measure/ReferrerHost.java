// Stand-in for the measurement library's event host (obfuscated zzin): holds the install-referrer tracker of DispatchTask case 16.
package app.measure;

public class ReferrerHost {
    public ReferrerTracker n;

    public ReferrerHost(ReferrerTracker tracker) {
        this.n = tracker;
    }
}
