/*
 * Supplies SmaatoSdk.getCoppa() afresh on each get, with no caching here.
 */
package injection;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.util.fi.Supplier;

public final class CoppaSupplier implements Supplier {

    @Override
    public Object get() {
        return SmaatoSdk.getCoppa();
    }
}
