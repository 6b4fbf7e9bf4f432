/*
 * Click handler for a three-item popup menu: it dismisses the PopupWindow, then calls onDelete for
 * action 0, onEdit for 1 and onShare for any other value.
 */
package app.dialog;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final int action;
    public final PopupWindow window;
    public final MenuActions menu;

    /**
     * The parameter named menu is the PopupWindow, the one named popupWindow is the MenuActions,
     * and the third argument picks the action.
     */
    public PopupMenuClickListener(PopupWindow menu, MenuActions popupWindow, int i) {
        action = i;
        window = menu;
        this.menu = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                window.dismiss();
                menu.onDelete();
                return;

            case 1:
                window.dismiss();
                menu.onEdit();
                return;

            // Values other than 0 and 1, for example 2, fall through here and share.
            default:
                window.dismiss();
                menu.onShare();
                break;
        }
    }
}
