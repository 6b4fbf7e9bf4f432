/*
 * Holds one DateFormatUtils and one RandomUtils in final fields, each checked with the SDK's
 * requireNonNull during construction.
 */
package injection;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.DateFormatUtils;
import com.smaato.sdk.video.utils.RandomUtils;

public final class UtilsHolder {

    public final DateFormatUtils dateUtils;
    public final RandomUtils randomUtils;

    public UtilsHolder(DateFormatUtils dateUtils, RandomUtils randomUtils) {
        this.dateUtils = Objects.requireNonNull(dateUtils);
        this.randomUtils = Objects.requireNonNull(randomUtils);
    }
}
