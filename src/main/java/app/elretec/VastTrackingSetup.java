/*
 * Holds the link handler and the event and beacon tracker creators used for VAST tracking. The
 * constructor rejects null for each through requireNonNull.
 */
package app.elretec;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

public final class VastTrackingSetup {
    public final VastBeaconTrackerCreator beaconTrackerCreator;
    public final boolean enabled;
    public final VastEventTrackerCreator eventTrackerCreator;
    public final LinkHandler linkHandler;

    public VastTrackingSetup(LinkHandler linkHandler, VastEventTrackerCreator eventTrackerCreator, VastBeaconTrackerCreator beaconTrackerCreator) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.eventTrackerCreator = Objects.requireNonNull(eventTrackerCreator);
        this.beaconTrackerCreator = Objects.requireNonNull(beaconTrackerCreator);
        // No constructor parameter sets enabled, so it is true for every instance.
        this.enabled = true;
    }
}
