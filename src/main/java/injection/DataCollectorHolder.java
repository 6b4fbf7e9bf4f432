/*
 * Holds one DataCollector in a final field for later reads, passed through the SDK's
 * requireNonNull at construction.
 */
package injection;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.util.Objects;

public final class DataCollectorHolder {

    public final DataCollector dataCollector;

    public DataCollectorHolder(DataCollector dataCollector) {
        this.dataCollector = Objects.requireNonNull(dataCollector);
    }
}
