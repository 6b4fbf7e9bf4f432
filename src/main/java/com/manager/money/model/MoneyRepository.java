package com.manager.money.model;

import bh.f_2;

import java.util.List;

/**
 * Storage access for ledgers, categories, accounts, transactions and budgets. Each entity type has
 * lookup by id, insert-or-replace and delete.
 */
public interface MoneyRepository {
    List<Ledger> getAllLedger();

    List<Ledger> getAllLedgerNoStatus();

    Ledger getLedgerById(long ledgerId);

    f_2 insertOrReplaceLedger(Ledger mLedger);

    /**
     * The batch form returns a List<Long> rather than the f_2 that the single-item form returns.
     */
    List<Long> insertOrReplaceLedger(List<Ledger> list);

    f_2 delete(Ledger mLedger);

    List<Category> getAllCategory(long ledgerId);

    List<Category> getAllCategoryNoStatus();

    Category getCategoryById(long categoryId);

    /**
     * 根据分类类型数组获取
     *
     * @param ledgerId ledgerId
     * @param types    分类类型数组
     */
    List<Category> getCategoryByType(long ledgerId, int[] types);

    f_2 insertOrReplaceCategory(Category mCategory);

    List<Long> insertOrReplaceCategory(List<Category> list);

    f_2 delete(Category mCategory);

    f_2 deleteByCategory(long categoryId);

    List<Account> getAllAccount(long ledgerId);

    List<Account> getAllAccountNoStatus();

    Account getAccountById(long accountId);

    f_2 insertOrReplaceAccount(Account mAccount);

    List<Long> insertOrReplaceAccount(List<Account> list);

    f_2 delete(Account mAccount);

    f_2 deleteByAccount(long accountId);

    List<Trans> getAllTrans(long ledgerId);

    List<Trans> getAllTransNoStatus();

    Trans getTransById(long transId);

    List<Trans> getTransByDate(long ledgerId, long dateStart, long dateEnd);

    List<Trans> getAllTransByDate(long dateStart, long dateEnd);

    /**
     * Takes only a start time, not an end, plus category ids as boxed Long values.
     */
    List<Trans> getTransByDateWithCategory(long ledgerId, long dateStart, Long[] categoryIds);

    List<Trans> getLoopTrans(long ledgerId);

    List<Trans> getLoopTransAllLedger();

    f_2 insertOrReplaceTrans(Trans mTrans);

    List<Long> insertOrReplaceTrans(List<? extends Trans> mTransList);

    f_2 delete(Trans mTrans);

    List<Budget> getAllBudgetNoStatus();

    /**
     * 获取账本的预算列表
     *
     * @param muid   账本ID
     * @param status 预算状态
     **/
    List<Budget> getAllBudgetByStatus(long muid, int status);

    Budget getBudgetById(long budgetId);

    f_2 insertOrReplaceBudget(Budget budget);

    f_2 delete(Budget budget);
}
