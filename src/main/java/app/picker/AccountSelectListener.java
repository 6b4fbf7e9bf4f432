/*
 * Callback that receives the tapped account and its adapter position.
 */
package app.picker;

import com.manager.money.model.Account;

public interface AccountSelectListener {
    void onItemClick(Account account, int position);
}
