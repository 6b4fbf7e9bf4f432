// Stand-in for appcompat's internal window callback (its real class keeps these members package-private): builds and prepares the panel menu and hears it open and close.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.View;

public abstract class e0_2 {
    public abstract boolean onCreatePanelMenu(int featureId, Menu menu);

    public abstract boolean onPreparePanel(int featureId, View view, Menu menu);

    public abstract boolean onMenuOpened(int featureId, Menu menu);

    public abstract void onPanelClosed(int featureId, Menu menu);
}
