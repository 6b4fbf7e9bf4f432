/*
 * Holds the app's single FirebaseRemoteConfig instance, obtained when the class loads, and a
 * static routine that prepares it.
 */
package app.analytics;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.manager.money.XmlIds;

public abstract class RemoteConfigSetup
{
    public static final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    // Applies settings and XML defaults, then fetches and activates Remote Config
    public static void applyDefaults()
    {
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        FirebaseRemoteConfigSettings settings = builder.build();
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.setDefaultsAsync(XmlIds.default_remote_config);
        // The argument is the minimum fetch interval in seconds, so 7200 lets a cached fetch
        // younger than two hours be reused instead of contacting the server.
        Task<Void> fetchTask = remoteConfig.fetch(7200);
        fetchTask.addOnSuccessListener(result -> remoteConfig.activate());
        fetchTask.addOnFailureListener(e -> { });
        // Activation also runs straight away without waiting for the fetch, and the success
        // listener activates again once the fetch completes.
        remoteConfig.activate();
    }
}
