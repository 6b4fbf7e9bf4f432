/*
 * Callbacks for transaction rows: a plain tap, and the more action with its anchor view.
 */
package app.picker;

import android.view.View;

import com.manager.money.model.Trans;

public interface TransActionListener {
    void onTransClick(Trans trans);

    void onTransMore(Trans trans, View view);
}
