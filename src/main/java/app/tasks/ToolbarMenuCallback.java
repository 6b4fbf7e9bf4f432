package app.tasks;

import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.e0_2;
import androidx.appcompat.app.s0;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The toolbar menu's own callback that DispatchRunnable case 1 installs: it reports the options
 * panel opened or closed to the window callback when the menu changes mode.
 */
public final class ToolbarMenuCallback implements MenuBuilder.Callback {
    public final s0 actionBar;

    public ToolbarMenuCallback(s0 actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        e0_2 callback = actionBar.b;
        // With the overflow menu showing, the panel is reported closed. Otherwise it is reported
        // opened only when onPreparePanel returns true.
        if (actionBar.a.isOverflowMenuShowing()) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }
}
