// Stand-in for Play services App Set's internal zzl: the app set ID store (its preferences file and context).
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.content.SharedPreferences;

public final class zzl {
    public final Context a;

    public zzl(Context context) {
        this.a = context;
    }

    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
