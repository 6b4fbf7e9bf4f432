/*
 * Checks the account manager under Robolectric by writing accounts and records straight through
 * the repository, then opening the screen. CategoryManageTest.waitFor polls until the screen's
 * list reaches the expected size. The database and data manager singletons are closed and cleared
 * after each test.
 */
package com.manager.money.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.activity.AccountManagerActivity;
import com.manager.money.billing.VipBillingActivity;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.model.Account;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import app.dialog.AdManager;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account manager: balances from all records, totals, and an account saved from the dialog. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageTest {
    private final MoneyRepositoryImpl repo = new MoneyRepositoryImpl();

    @After
    public void closeDatabase() {
        MoneyDatabase.getInstance().close();
        // Closing alone would leave the static fields holding the closed database and the manager
        // built on it.
        MoneyDatabase.instance = null;
        MoneyDataManager.instance = null;
    }

    /**
     * The create time serves as the account's id, which find matches on. The comments below read
     * type 0 as an asset and 1 as a liability.
     */
    private static Account account(long id, long ledger, int type, double balance, double owed) {
        Account a = new Account();
        a.setCreateTime(id);
        a.setLedgerId(ledger);
        a.setType(type);
        a.setName("a" + id);
        a.setBalance(balance);
        a.setOwed(owed);
        return a;
    }

    /**
     * payFrom and payTo hold account ids, and the id also serves as the record's date.
     */
    private static Trans trans(long id, long ledger, int type, long from, long to, double amount) {
        Trans t = new Trans();
        t.setCreateTime(id);
        t.setLedgerId(ledger);
        t.setCreateDate(id);
        t.setType(type);
        t.setPayFrom(from);
        t.setPayTo(to);
        t.setAmount(amount);
        return t;
    }

    private static Account find(long id) {
        // Reads the manager's list, whose accounts carry the computed remain, and throws with the
        // id when none matches.
        for (Object o : MoneyDataManager.getInstance().getAccounts()) {
            if (((Account) o).getCreateTime() == id) return (Account) o;
        }
        throw new AssertionError(id);
    }

    @Test
    public void balancesFollowOpeningBalanceExpensesIncomesAndTransfersBothWays() {
        long ledger = MoneyDataManager.getInstance().getCurrentLedger().getCreateTime();
        repo.insertOrReplaceAccount(Arrays.asList(account(1, ledger, 0, 100, 0), account(2, ledger, 1, 0, 50)));
        repo.insertOrReplaceTrans(Arrays.asList(
                trans(10, ledger, 0, 1, 0, 30),   // expense from the asset: 100 -> 70
                trans(11, ledger, 1, 1, 0, 20),   // income to the asset: 70 -> 90
                trans(12, ledger, 0, 2, 0, 5),    // expense on the liability: owed 50 -> 55
                trans(13, ledger, 2, 1, 2, 15))); // transfer asset -> liability: 90 -> 75, 55 -> 40
        AccountManagerActivity activity = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        // the four default accounts, the two above, and a title and an add row per group
        CategoryManageTest.waitFor(() -> activity.adapter.getItemCount() == 10);
        assertEquals(75, find(1).getRemain(), 0.001);
        assertEquals(40, find(2).getRemain(), 0.001);
        // The total is assets less liabilities: 75 - 40 = 35, with the four default accounts
        // adding nothing.
        assertEquals(AdManager.formatMoney(35), activity.balanceTotalView.getText().toString());
        assertEquals(AdManager.formatMoney(40), activity.liabilityView.getText().toString());
    }

    @Test
    public void anAccountAddedInTheDialogIsStoredWithItsOpeningBalance() {
        AccountManagerActivity activity = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        long ledger = MoneyDataManager.getInstance().getCurrentLedger().getCreateTime();
        // With no accounts added, this count is the four default accounts.
        int before = repo.getAllAccount(ledger).size();
        Account addRow = new Account();
        // List type 2 marks a group's add row.
        addRow.setListType(2);
        // the four default accounts are the free plan's limit: a fifth opens the purchase page
        CategoryManageTest.waitFor(() -> activity.adapter.getItemCount() == before + 4);
        AccountManagerActivity.showAccountDialog(activity, addRow);
        assertEquals(VipBillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        App.instance.userPrefs.setSubsAlreadyBuy(true);
        // Once the user is paid the dialog opens, and idling lets it show before its fields are
        // found through the name field's root view.
        AccountManagerActivity.showAccountDialog(activity, addRow);
        shadowOf(Looper.getMainLooper()).idle();
        activity.dialogNameText.setText("Wallet");
        android.view.View root = activity.dialogNameText.getRootView();
        com.manager.money.view.EditTextView balance = root.findViewById(com.manager.money.ViewIds.dialog_account_balance_text);
        balance.requestFocus();
        balance.setText("250");
        root.findViewById(com.manager.money.ViewIds.dialog_ok).performClick();
        // Waits for both the stored row and the list's redraw, where one new account adds one row.
        CategoryManageTest.waitFor(() -> repo.getAllAccount(ledger).size() == before + 1
                && activity.adapter.getItemCount() == before + 5);
        Account saved = null;
        for (Account a : repo.getAllAccount(ledger)) if ("Wallet".equals(a.getName())) saved = a;
        // The opening balance typed as text is stored as the number 250.
        assertEquals(250, saved.getBalance(), 0.001);
    }
}
