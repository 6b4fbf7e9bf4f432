/*
 * Callbacks a ledger list sends its host: item click, edit from a view, and the list after a drag.
 */
package app.picker;

import android.view.View;

import com.manager.money.model.Ledger;

import java.util.ArrayList;

public interface LedgerActionListener {
    boolean onItemClick(Ledger ledger, int i);

    void onItemEdit(Ledger ledger, View view, int i);

    void onDraged(ArrayList list);
}
