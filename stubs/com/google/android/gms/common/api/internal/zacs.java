// Stand-in for play-services-base's zacs: told the result of a sign-in connection.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface zacs {
    void zae(ConnectionResult result);
}
