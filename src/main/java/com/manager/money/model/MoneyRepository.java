/*
 * Declares data access for ledgers, categories, accounts, transactions and budgets. Queries return
 * lists or single objects directly. Single-item inserts and deletes return an RxJava Completable
 * that signals completion or error, while batch inserts return a List<Long> instead. Many list
 * queries take a ledger id. The NoStatus and AllLedger variants take no argument at all.
 */
package com.manager.money.model;

import io.reactivex.Completable;

import java.util.List;

public interface MoneyRepository {
    List<Ledger> getAllLedger();

    List<Ledger> getAllLedgerNoStatus();

    Ledger getLedgerById(long ledgerId);

    Completable insertOrReplaceLedger(Ledger mLedger);

    /**
     * The batch form returns a List<Long> rather than the Completable that the single-item form returns.
     */
    List<Long> insertOrReplaceLedger(List<Ledger> list);

    /**
     * delete is overloaded for Ledger, Category, Account, Trans and Budget, so the compile-time
     * type of the argument picks the variant.
     */
    Completable delete(Ledger mLedger);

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

    Completable insertOrReplaceCategory(Category mCategory);

    List<Long> insertOrReplaceCategory(List<Category> list);

    Completable delete(Category mCategory);

    /**
     * Takes only a category id rather than a Category object.
     */
    Completable deleteByCategory(long categoryId);

    List<Account> getAllAccount(long ledgerId);

    List<Account> getAllAccountNoStatus();

    Account getAccountById(long accountId);

    Completable insertOrReplaceAccount(Account mAccount);

    List<Long> insertOrReplaceAccount(List<Account> list);

    Completable delete(Account mAccount);

    Completable deleteByAccount(long accountId);

    List<Trans> getAllTrans(long ledgerId);

    List<Trans> getAllTransNoStatus();

    Trans getTransById(long transId);

    /**
     * Takes a ledger id plus a start and an end time. getAllTransByDate takes the same range with
     * no ledger.
     */
    List<Trans> getTransByDate(long ledgerId, long dateStart, long dateEnd);

    List<Trans> getAllTransByDate(long dateStart, long dateEnd);

    /**
     * Takes a start and an end time, plus category ids as boxed Long values.
     */
    List<Trans> getTransByDateWithCategory(long dateStart, long dateEnd, Long[] categoryIds);

    List<Trans> getLoopTrans(long ledgerId);

    List<Trans> getLoopTransAllLedger();

    Completable insertOrReplaceTrans(Trans mTrans);

    /**
     * The wildcard accepts a list of any Trans subtype without casting.
     */
    List<Long> insertOrReplaceTrans(List<? extends Trans> mTransList);

    Completable delete(Trans mTrans);

    List<Budget> getAllBudgetNoStatus();

    /**
     * 获取账本的预算列表
     *
     * @param muid   账本ID
     * @param status 预算状态
     **/
    List<Budget> getAllBudgetByStatus(long muid, int status);

    Budget getBudgetById(long budgetId);

    Completable insertOrReplaceBudget(Budget budget);

    Completable delete(Budget budget);
}
