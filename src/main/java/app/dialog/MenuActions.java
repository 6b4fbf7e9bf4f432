/*
 * Edit, delete and share hooks; PopupMenuClickListener picks one of them by action index.
 */
package app.dialog;

public interface MenuActions {
    void onEdit();

    void onDelete();

    void onShare();
}
