/*
 * Bundles a SomaGdprDataSource, a DataCollector and a CoppaSupplier, each checked with the SDK's
 * requireNonNull and kept final. The CoppaSupplier rereads the COPPA setting on every get, so this
 * holder does not freeze that value.
 */
package injection;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.gdpr.SomaGdprDataSource;
import com.smaato.sdk.core.util.Objects;

public final class PrivacyDependencies {

    public final SomaGdprDataSource gdprDataSource;
    public final DataCollector dataCollector;
    public final CoppaSupplier coppaSupplier;


    public PrivacyDependencies(SomaGdprDataSource gdprDataSource, DataCollector dataCollector, CoppaSupplier coppaSupplier) {
        this.gdprDataSource = Objects.requireNonNull(gdprDataSource);
        this.dataCollector = Objects.requireNonNull(dataCollector);
        this.coppaSupplier = Objects.requireNonNull(coppaSupplier);
    }

}
