/*
 * Two generic suspend functions; a takes a transaction type and block.
 */
package androidx.room

interface m0_2 : v_2 {

    suspend fun <R : Any?> a(
        transactionType: Transactor.SQLiteTransactionType,
        block: (Any?, Any?) -> Any?,
    ): R

    suspend fun <R : Any?> b(): R
}
