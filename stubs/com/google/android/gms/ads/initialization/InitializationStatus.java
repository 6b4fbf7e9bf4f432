// Stand-in for Google Mobile Ads' InitializationStatus: set-up states by adapter name.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
