/*
 * Carries the DateFormatUtils, VastScenario and UniversalAdId for one ad. Only utils goes through
 * requireNonNull; scenario and universalAdId are stored unchecked and may be null.
 */
package injection;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.DateFormatUtils;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.VastScenario;

public final class VastAdContext {
    public final DateFormatUtils utils;
    public final VastScenario scenario;
    public final UniversalAdId universalAdId;

    public VastAdContext(DateFormatUtils utils, VastScenario scenario, UniversalAdId universalAdId) {
        this.utils = Objects.requireNonNull(utils);
        this.scenario = scenario;
        this.universalAdId = universalAdId;
    }
}
