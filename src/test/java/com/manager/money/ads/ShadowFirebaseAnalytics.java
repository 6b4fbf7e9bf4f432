package com.manager.money.ads;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test-only: keeps the names of the events the app hands to Firebase Analytics. */
@Implements(FirebaseAnalytics.class)
public class ShadowFirebaseAnalytics {
    public static final List<String> events = new ArrayList<>();

    @Implementation
    public void logEvent(String name, Bundle params) {
        events.add(name);
    }
}
