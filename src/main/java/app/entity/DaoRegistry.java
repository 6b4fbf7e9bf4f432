/*
 * Gathers the database reads and writes for ledgers, accounts, categories, transactions and
 * budgets behind one object built around a MoneyDatabase_Impl. Each method builds a small
 * Function1 that receives a SQLiteConnection and hands it to DBUtil.performBlocking. Reads pass
 * readOnly true without a transaction, and writes pass readOnly false inside a transaction. The
 * inserter and deleter fields are shared by the write callables, which reach them back through
 * this registry. List and single-row reads block the calling thread, while single-entity writes
 * return a Completable that does nothing until it is subscribed.
 */
package app.entity;

import androidx.room.DaoQueryRunner;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.manager.money.database.MoneyDatabase_Impl;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DaoRegistry {
    public final EntityInserter transInserter;
    public final EntityInserter accountInserter;
    public final EntityInserter categoryInserter;
    public final EntityInserter budgetInserter;
    public final EntityDeleter budgetDeleter;

    public final EntityDeleter transDeleter;
    public final EntityDeleter accountDeleter;
    public final EntityDeleter categoryDeleter;
    public final EntityInserter ledgerInserter;
    public final EntityDeleter ledgerDeleter;

    public final MoneyDatabase_Impl database;

    public DaoRegistry(MoneyDatabase_Impl database) {
        this.database = database;
        // Inserters and deleters use two different numberings. Inserters run ledger 0, trans 1,
        // account 2, category 3, budget 4, while deleters run budget 0, ledger 1, trans 2, account
        // 3, category 4. A new entity needs cases in EntityInserter and EntityDeleter whose
        // numbers match the ones passed here.
        this.ledgerInserter = new EntityInserter(0);
        this.transInserter = new EntityInserter(1);
        this.accountInserter = new EntityInserter(2);
        this.categoryInserter = new EntityInserter(3);
        this.budgetInserter = new EntityInserter(4);
        this.ledgerDeleter = new EntityDeleter(1);
        this.transDeleter = new EntityDeleter(2);
        this.accountDeleter = new EntityDeleter(3);
        this.categoryDeleter = new EntityDeleter(4);
        this.budgetDeleter = new EntityDeleter(0);
    }

    public List<LedgerEntity> getAllLedger() {
        // The two flags after the database are readOnly and then inTransaction; every read in this
        // class passes true, false.
        return (List<LedgerEntity>) DBUtil.performBlocking(database, true, false, new DaoQueryRunner(2));
    }

    public List<LedgerEntity> getAllLedgerNoStatus() {
        return (List<LedgerEntity>) DBUtil.performBlocking(database, true, false, new DaoQueryRunner(7));
    }

    public LedgerEntity getLedgerById(long ledgerId) {
        return (LedgerEntity) DBUtil.performBlocking(database, true, false, new LedgerDataQuery(ledgerId, 0));
    }

    public Completable insertOrReplace(LedgerEntity ledger) {
        // fromAction defers the write: nothing reaches the database until the Completable is
        // subscribed, and each new subscription runs the insert again.
        return Completable.fromAction(() -> DBUtil.performBlocking(database, false, true, new LedgerWriteCallable(this, ledger, 0)));
    }

    public List<Long> insertOrReplaceLedger(ArrayList<LedgerEntity> list) {
        // Runs at once on the calling thread inside one transaction and returns the row ids
        // reported by insertAndReturnIdsList, one per list element.
        return (List<Long>) DBUtil.performBlocking(database, false, true, new TransWriteCallable(this, list, 1));
    }

    public Completable delete(LedgerEntity ledger) {
        // Deletes match on createTime only, so any LedgerEntity carrying the stored row's
        // createTime removes that row, whatever its other fields hold.
        return Completable.fromAction(() -> DBUtil.performBlocking(database, false, true, new LedgerWriteCallable(this, ledger, 1)));
    }

    public List<AccountEntity> getAllAccount(long ledgerId) {
        return (List<AccountEntity>) DBUtil.performBlocking(database, true, false, new LedgerDataQuery(ledgerId, 1));
    }

    public List<AccountEntity> getAllAccountNoStatus() {
        return (List<AccountEntity>) DBUtil.performBlocking(database, true, false, new DaoQueryRunner(6));
    }

    public AccountEntity getAccountById(long accountId) {
        return (AccountEntity) DBUtil.performBlocking(database, true, false, new LedgerDataQuery(accountId, 4));
    }

    public Completable insertOrReplace(AccountEntity account) {
        return Completable.fromAction(() -> DBUtil.performBlocking(database, false, true, new AccountWriteCallable(this, account, 0)));
    }

    public List<Long> insertOrReplaceAccount(ArrayList<AccountEntity> list) {
        return (List<Long>) DBUtil.performBlocking(database, false, true, new TransWriteCallable(this, list, 0));
    }

    public Completable delete(AccountEntity account) {
        return Completable.fromAction(() -> DBUtil.performBlocking(database, false, true, new AccountWriteCallable(this, account, 1)));
    }

    public Completable deleteByAccountId(long accountId) {
        // Removes every transaction whose payFrom or payTo equals the id; the account row itself
        // is not touched here.
        return Completable.fromAction(() -> DBUtil.performBlocking(database, false, true, new TransDeleteCallable(accountId, 0)));
    }

    public List<CategoryEntity> getAllCategory(long ledgerId) {
        return (List<CategoryEntity>) DBUtil.performBlocking(database, true, false, new LedgerDataQuery(ledgerId, 8));
    }

    public List<CategoryEntity> getAllCategoryNoStatus() {
        return (List<CategoryEntity>) DBUtil.performBlocking(database, true, false, new DaoQueryRunner(5));
    }

    public CategoryEntity getCategoryById(long categoryId) {
        return (CategoryEntity) DBUtil.performBlocking(database, true, false, new LedgerDataQuery(categoryId, 5));
    }

    // The types are bound as parameters, one placeholder each, after the ledger id.
    public List<CategoryEntity> getCategoryByType(long ledgerId, int[] types) {
        // Example: types {1, 2} produces "type IN (?,?)) ORDER BY createTime ASC", with the ledger
        // id bound at 1 and the types at 2 and 3. A null array still gets one placeholder so the
        // SQL stays valid, and CategoryQueryCallable binds NULL into it.
        StringBuilder sql = new StringBuilder("SELECT * FROM category WHERE (ledgerId = ? AND type IN (");
        StringUtil.appendPlaceholders(sql, types == null ? 1 : types.length);
        sql.append(")) ORDER BY createTime ASC");
        return (List<CategoryEntity>) DBUtil.performBlocking(database, true, false, new CategoryQueryCallable(sql.toString(), ledgerId, types));
    }

    public Completable insertOrReplace(CategoryEntity category) {
        return Completable.fromAction(() -> DBUtil.performBlocking(database, false, true, new CategoryQuery(this, category, 0)));
    }

    public List<Long> insertOrReplaceCategory(ArrayList<CategoryEntity> list) {
        return (List<Long>) DBUtil.performBlocking(database, false, true, new TransWriteCallable(this, list, 3));
    }

    public Completable delete(CategoryEntity category) {
        return Completable.fromAction(() -> DBUtil.performBlocking(database, false, true, new CategoryQuery(this, category, 1)));
    }

    public Completable deleteByCategoryId(long categoryId) {
        // Removes every transaction whose category equals the id; the category row itself is left
        // in place.
        return Completable.fromAction(() -> DBUtil.performBlocking(database, false, true, new TransDeleteCallable(categoryId, 1)));
    }

    public List<TransEntity> getAllTrans(long ledgerId) {
        return (List<TransEntity>) DBUtil.performBlocking(database, true, false, new LedgerDataQuery(ledgerId, 3));
    }

    public List<TransEntity> getAllTransNoStatus() {
        return (List<TransEntity>) DBUtil.performBlocking(database, true, false, new DaoQueryRunner(4));
    }

    public TransEntity getTransById(long transId) {
        return (TransEntity) DBUtil.performBlocking(database, true, false, new LedgerDataQuery(transId, 2));
    }

    public List<TransEntity> getTransByDate(long ledgerId, long dateStart, long dateEnd) {
        return (List<TransEntity>) DBUtil.performBlocking(database, true, false, new TransactionRangeQuery(ledgerId, dateStart, dateEnd));
    }

    public List<TransEntity> getAllTransByDate(long dateStart, long dateEnd) {
        // Applies the same filter as getTransByDateWithCategory without a category list: every
        // ledger, status other than -1, loop 0, createDate inside the range at both ends, newest
        // first.
        return (List<TransEntity>) DBUtil.performBlocking(database, true, false, new TransDateRangeCallable(dateStart, dateEnd));
    }

    // The category ids are bound as parameters, one placeholder each, before the two dates.
    public List<TransEntity> getTransByDateWithCategory(Long[] categoryIds, long dateStart, long dateEnd) {
        // A null array counts as one id, so the IN list gets one placeholder, which
        // TransQueryCallable fills with NULL. count is passed along so the two dates land at count
        // + 1 and count + 2.
        int count = categoryIds == null ? 1 : categoryIds.length;
        StringBuilder sql = new StringBuilder("SELECT * FROM trans WHERE category IN (");
        StringUtil.appendPlaceholders(sql, count);
        // The filter spans every ledger: it keeps only the listed categories, skips status -1 and
        // any row whose loop is not 0, and bounds createDate inclusively at both ends.
        sql.append(") AND status != -1 AND loop == 0 AND (createDate BETWEEN ? AND ?) ORDER BY createDate DESC");
        return (List<TransEntity>) DBUtil.performBlocking(database, true, false, new TransQueryCallable(sql.toString(), categoryIds, count, dateStart, dateEnd));
    }

    public List<TransEntity> getLoopTrans(long ledgerId) {
        return (List<TransEntity>) DBUtil.performBlocking(database, true, false, new LedgerDataQuery(ledgerId, 7));
    }

    public List<TransEntity> getLoopTransAllLedger() {
        return (List<TransEntity>) DBUtil.performBlocking(database, true, false, new DaoQueryRunner(3));
    }

    public Completable insertOrReplace(TransEntity trans) {
        return Completable.fromAction(() -> DBUtil.performBlocking(database, false, true, new TransUpsertCallable(this, trans, 0)));
    }

    public List<Long> insertOrReplaceTrans(ArrayList<TransEntity> list) {
        return (List<Long>) DBUtil.performBlocking(database, false, true, new TransWriteCallable(this, list, 2));
    }

    public Completable delete(TransEntity trans) {
        return Completable.fromAction(() -> DBUtil.performBlocking(database, false, true, new TransUpsertCallable(this, trans, 1)));
    }

    public List<BudgetEntity> getAllBudgetNoStatus() {
        return (List<BudgetEntity>) DBUtil.performBlocking(database, true, false, new DaoQueryRunner(8));
    }

    public List<BudgetEntity> getAllBudgetByStatus(long ledgerId, int status) {
        return (List<BudgetEntity>) DBUtil.performBlocking(database, true, false, new BudgetQueryCallable(ledgerId, status));
    }

    public BudgetEntity getBudgetById(long budgetId) {
        return (BudgetEntity) DBUtil.performBlocking(database, true, false, new LedgerDataQuery(budgetId, 6));
    }

    public Completable insertOrReplace(BudgetEntity budget) {
        return Completable.fromAction(() -> DBUtil.performBlocking(database, false, true, new BudgetQuery(this, budget, 0)));
    }

    public Completable delete(BudgetEntity budget) {
        return Completable.fromAction(() -> DBUtil.performBlocking(database, false, true, new BudgetQuery(this, budget, 1)));
    }
}
