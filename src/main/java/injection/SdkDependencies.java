/*
 * Bundles a DataCollector, a RequestInfoProvider and an SdkConfiguration, each passed through the
 * SDK's requireNonNull in the constructor. The checks run in field order, so the first missing
 * argument stops construction and no partly filled instance is returned.
 */
package injection;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.ad.RequestInfoProvider;
import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.util.Objects;

public final class SdkDependencies {

    public final DataCollector dataCollector;
    public final RequestInfoProvider requestInfoProvider;
    public final SdkConfiguration configuration;

    public SdkDependencies(
            DataCollector dataCollector,
            RequestInfoProvider requestInfoProvider,
            SdkConfiguration configuration
    ) {
        this.dataCollector = Objects.requireNonNull(dataCollector);
        this.requestInfoProvider = Objects.requireNonNull(requestInfoProvider);
        this.configuration = Objects.requireNonNull(configuration);
    }
}
