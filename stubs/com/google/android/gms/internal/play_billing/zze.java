// Stand-in for Play Billing's internal helper zze: billing result of an activity result, and logging.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class zze {
    /** Without a billing service no result carries a response code: unpaid (6 = ERROR). */
    public static BillingResult zzf(Intent intent, String tag) {
        return BillingResult.newBuilder().setResponseCode(6).build();
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
