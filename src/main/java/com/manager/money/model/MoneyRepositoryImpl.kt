/*
 * Connects the app's model types (Ledger, Account, Category, Trans, Budget) to their database
 * entities by forwarding each request to the transDao reached through MoneyDatabase.getInstance().
 * Reads come back as entities and are mapped through each entity's to-model conversion. Writes go
 * the other way, wrapping each model in its entity constructor. Single-item writes and deletes
 * return the DAO's Completable, while list writes return the DAO's List<Long> directly. The class
 * holds no state, and only the ledger writes change their input, by stamping updateTime before
 * conversion.
 */
package com.manager.money.model

import com.manager.money.database.MoneyDatabase

import app.entity.AccountEntity
import app.entity.BudgetEntity
import app.entity.CategoryEntity
import app.entity.LedgerEntity
import app.entity.TransEntity

import io.reactivex.Completable

class MoneyRepositoryImpl : MoneyRepository {

    override fun getAllLedger(): List<Ledger> {
        return MoneyDatabase.getInstance().transDao.getAllLedger().map {
            it.toLedger()
        }
    }

    override fun getAllLedgerNoStatus(): List<Ledger> {
        return MoneyDatabase.getInstance().transDao.getAllLedgerNoStatus().map {
            it.toLedger()
        }
    }

    override fun getLedgerById(id: Long): Ledger? {
        // When the DAO finds no row it gives null, and the safe call passes that null on without
        // converting; the other ById lookups below work the same way.
        return MoneyDatabase.getInstance().transDao.getLedgerById(id)?.toLedger()
    }

    override fun insertOrReplaceLedger(ledger: Ledger): Completable {
        // The timestamp is written into the caller's Ledger before the entity is built, so the
        // entity carries it. It is set when this method is called, whether or not the returned
        // Completable is ever subscribed.
        ledger.updateTime = System.currentTimeMillis()
        return MoneyDatabase.getInstance().transDao.insertOrReplace(LedgerEntity(ledger))
    }

    /**
     * All entities are built first and go to the DAO in a single call, and the returned ids come
     * straight from insertOrReplaceLedger.
     */
    override fun insertOrReplaceLedger(ledger: List<Ledger>): List<Long> {
        val entities = arrayListOf<LedgerEntity>()
        ledger.forEach {
            // The clock is read once per ledger, so items in one batch can get different values,
            // such as 1000 for the first item and 1001 for a later one.
            it.updateTime = System.currentTimeMillis()
            entities.add(LedgerEntity(it))
        }
        return MoneyDatabase.getInstance().transDao.insertOrReplaceLedger(entities)
    }

    override fun delete(ledger: Ledger): Completable {
        // The entity is built from the ledger as it stands, with no updateTime stamp, unlike the
        // insert paths.
        return MoneyDatabase.getInstance().transDao.delete(LedgerEntity(ledger))
    }

    override fun getAllAccount(ledgerId: Long): List<Account> {
        return MoneyDatabase.getInstance().transDao.getAllAccount(ledgerId).map {
            it.toAccount()
        }
    }

    override fun getAllAccountNoStatus(): List<Account> {
        return MoneyDatabase.getInstance().transDao.getAllAccountNoStatus().map {
            it.toAccount()
        }
    }

    override fun getAccountById(accountId: Long): Account? {
        return MoneyDatabase.getInstance().transDao.getAccountById(accountId)?.toAccount()
    }

    override fun insertOrReplaceAccount(account: Account): Completable {
        // Unlike ledgers, accounts get no updateTime here, and the same holds for the trans,
        // budget and category writes below.
        return MoneyDatabase.getInstance().transDao.insertOrReplace(AccountEntity(account))
    }

    override fun insertOrReplaceAccount(account: List<Account>): List<Long> {
        val entities = arrayListOf<AccountEntity>()
        account.forEach {
            entities.add(AccountEntity(it))
        }
        return MoneyDatabase.getInstance().transDao.insertOrReplaceAccount(entities)
    }

    override fun delete(account: Account): Completable {
        return MoneyDatabase.getInstance().transDao.delete(AccountEntity(account))
    }

    override fun getAllCategory(ledgerId: Long): List<Category> {
        return MoneyDatabase.getInstance().transDao.getAllCategory(ledgerId).map { it.toCategory() }
    }

    override fun getAllCategoryNoStatus(): List<Category> {
        return MoneyDatabase.getInstance().transDao.getAllCategoryNoStatus().map {
            it.toCategory()
        }
    }

    override fun getCategoryById(categoryId: Long): Category? {
        return MoneyDatabase.getInstance().transDao.getCategoryById(categoryId)?.toCategory()
    }

    /**
     * The whole type array goes to the DAO in one call together with the ledger id, and the
     * repository does no filtering of its own.
     */
    override fun getCategoryByType(ledgerId: Long, type: IntArray): List<Category> {
        return MoneyDatabase.getInstance().transDao.getCategoryByType(
            ledgerId,
            type
        ).map { it.toCategory() }
    }

    override fun insertOrReplaceTrans(trans: Trans): Completable {
        return MoneyDatabase.getInstance().transDao.insertOrReplace(TransEntity(trans))
    }

    override fun insertOrReplaceTrans(trans: List<Trans>): List<Long> {
        val entities = arrayListOf<TransEntity>()
        trans.forEach {
            entities.add(TransEntity(it))
        }
        return MoneyDatabase.getInstance().transDao.insertOrReplaceTrans(entities)
    }

    override fun delete(trans: Trans): Completable {
        return MoneyDatabase.getInstance().transDao.delete(TransEntity(trans))
    }

    override fun getAllTrans(ledgerId: Long): List<Trans> {
        return MoneyDatabase.getInstance().transDao.getAllTrans(ledgerId).map { it.toTrans() }
    }

    override fun getAllTransNoStatus(): List<Trans> {
        return MoneyDatabase.getInstance().transDao.getAllTransNoStatus().map { it.toTrans() }
    }

    /**
     * Spans every ledger. getTransByDate below keeps to one ledger.
     */
    override fun getAllTransByDate(
        dateFrom: Long,
        dateTo: Long,
    ): List<Trans> {
        return MoneyDatabase.getInstance().transDao.getAllTransByDate(
            dateFrom,
            dateTo
        ).map { it.toTrans() }
    }

    override fun getTransByDate(
        ledgerId: Long,
        dateFrom: Long,
        dateTo: Long,
    ): List<Trans> {
        return MoneyDatabase.getInstance().transDao.getTransByDate(
            ledgerId,
            dateFrom,
            dateTo
        ).map { it.toTrans() }
    }

    override fun getTransByDateWithCategory(
        dateFrom: Long,
        dateTo: Long,
        categoryId: Array<Long>,
    ): List<Trans> {
        // The DAO takes categoryId first and then the date range, so the argument order here
        // differs from this method's own parameter order.
        return MoneyDatabase.getInstance().transDao.getTransByDateWithCategory(
            categoryId,
            dateFrom,
            dateTo
        ).map {
            it.toTrans()
        }
    }

    override fun getTransById(transId: Long): Trans? {
        return MoneyDatabase.getInstance().transDao.getTransById(transId)?.toTrans()
    }

    /**
     * This is scoped to one ledger, while getLoopTransAllLedger below takes no ledger id.
     */
    override fun getLoopTrans(ledgerId: Long): List<Trans> {
        return MoneyDatabase.getInstance().transDao.getLoopTrans(ledgerId).map { it.toTrans() }
    }

    override fun getLoopTransAllLedger(): List<Trans> {
        return MoneyDatabase.getInstance().transDao.getLoopTransAllLedger().map { it.toTrans() }
    }

    override fun getAllBudgetNoStatus(): List<Budget> {
        return MoneyDatabase.getInstance().transDao.getAllBudgetNoStatus().map {
            it.toBudget()
        }
    }

    override fun getAllBudgetByStatus(ledgerId: Long, status: Int): List<Budget> {
        // ledgerId and status go to the DAO unchanged, and no status value is mapped or checked
        // here.
        return MoneyDatabase.getInstance().transDao.getAllBudgetByStatus(ledgerId, status).map {
            it.toBudget()
        }
    }

    override fun getBudgetById(budgetId: Long): Budget? {
        return MoneyDatabase.getInstance().transDao.getBudgetById(budgetId)?.toBudget()
    }

    override fun insertOrReplaceBudget(budget: Budget): Completable {
        return MoneyDatabase.getInstance().transDao.insertOrReplace(BudgetEntity(budget))
    }

    override fun delete(budget: Budget): Completable {
        return MoneyDatabase.getInstance().transDao.delete(BudgetEntity(budget))
    }

    override fun deleteByAccount(accountId: Long): Completable {
        // Only the id is forwarded, so no entity is built, and which rows are removed is up to
        // deleteByAccountId.
        return MoneyDatabase.getInstance().transDao.deleteByAccountId(accountId)
    }

    override fun deleteByCategory(categoryId: Long): Completable {
        // As with deleteByAccount, only the category id reaches the DAO.
        return MoneyDatabase.getInstance().transDao.deleteByCategoryId(categoryId)
    }

    override fun insertOrReplaceCategory(category: List<Category>): List<Long> {
        val entities = arrayListOf<CategoryEntity>()
        category.forEach {
            entities.add(CategoryEntity(it))
        }
        return MoneyDatabase.getInstance().transDao.insertOrReplaceCategory(entities)
    }

    override fun insertOrReplaceCategory(category: Category): Completable {
        return MoneyDatabase.getInstance().transDao.insertOrReplace(CategoryEntity(category))
    }

    override fun delete(category: Category): Completable {
        return MoneyDatabase.getInstance().transDao.delete(CategoryEntity(category))
    }
}
