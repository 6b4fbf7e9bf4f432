/*
 * Declares what an ad network adapter offers: loading with a callback, showing in an activity
 * under a placement, and describing itself and its view.
 */
package src.ad.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;


public interface AdAdapter2 {


    void load(Context context, AdLoadCallback listener);

    void show(Activity activity, String placement);

    String getAdType();

    String getAdUnitId();

    String getNetworkName();

    View getView(Context context);

    String getTitle();
}
