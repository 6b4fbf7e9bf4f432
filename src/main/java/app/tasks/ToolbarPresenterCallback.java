package app.tasks;

import androidx.appcompat.app.s0;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * The toolbar's action-menu presenter callback that DispatchRunnable case 1 installs: an opened
 * submenu is reported to the window callback, and closing the menu closes the toolbar's popups.
 */
public final class ToolbarPresenterCallback implements MenuPresenter.Callback {
    public final s0 actionBar;
    private boolean closingActionMenu;

    public ToolbarPresenterCallback(s0 actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        actionBar.b.onMenuOpened(108, subMenu);
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Dismissing the popups closes the menu again; the flag keeps that from repeating.
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        actionBar.a.dismissPopupMenus();
        actionBar.b.onPanelClosed(108, menu);
        closingActionMenu = false;
    }
}
