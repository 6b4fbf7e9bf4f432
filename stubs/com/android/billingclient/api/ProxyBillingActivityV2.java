// Stand-in for Play Billing's ProxyBillingActivityV2: the activity that shows a billing dialog and hands back its result.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Receives the response code of an external offer dialog; null when nobody waits. */
    public ResultReceiver externalOfferReceiver;
}
