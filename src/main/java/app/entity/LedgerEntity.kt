/*
 * Mirrors Ledger as a flat data class of mutable fields and copies values field by field in both
 * directions. The secondary constructor fills every field from a Ledger, and toLedger builds a new
 * Ledger from the fields.
 */
package app.entity

import com.manager.money.model.Ledger

/**
 * Defaults are -1 for priority, dateFormat, numFormat, fractionDigits and position, 0 or false for
 * the other numeric and boolean fields, and null for the strings.
 */
data class LedgerEntity(
        @JvmField var createTime: Long = 0,
        @JvmField var updateTime: Long = 0,
        @JvmField var priority: Long = -1,
        @JvmField var name: String? = null,
        @JvmField var logo: String? = null,
        @JvmField var weekStart: Int = 0,
        @JvmField var dateFormat: Int = -1,
        @JvmField var numFormat: Int = -1,
        @JvmField var fractionDigits: Int = -1,
        @JvmField var country: String? = null,
        @JvmField var currencyCode: String? = null,
        @JvmField var currencySymbol: String? = null,
        @JvmField var currencySymbolFull: String? = null,
        @JvmField var vip: Boolean = false,
        @JvmField var position: Int = -1,
        @JvmField var status: Int = 0
) {

    /**
     * Arguments are passed by position, so their order must match the primary constructor's
     * parameter order. Adding a field means editing the parameter list, this call and toLedger
     * together.
     */
    constructor(ledger: Ledger) : this(
            ledger.createTime,
            ledger.updateTime,
            ledger.priority,
            ledger.name,
            ledger.logo,
            ledger.weekStart,
            ledger.dateFormat,
            ledger.numFormat,
            ledger.fractionDigits,
            ledger.country,
            ledger.currencyCode,
            ledger.currencySymbol,
            ledger.currencySymbolFull,
            ledger.vip,
            ledger.position,
            ledger.status
    )

    /**
     * Each call creates a fresh Ledger and assigns all sixteen fields, so later changes to this
     * entity do not reach a Ledger built earlier.
     */
    fun toLedger(): Ledger = Ledger().also {
        it.createTime = createTime
        it.updateTime = updateTime
        it.priority = priority
        it.name = name
        it.logo = logo
        it.weekStart = weekStart
        it.dateFormat = dateFormat
        it.numFormat = numFormat
        it.fractionDigits = fractionDigits
        it.country = country
        it.currencyCode = currencyCode
        it.currencySymbol = currencySymbol
        it.currencySymbolFull = currencySymbolFull
        it.vip = vip
        it.position = position
        it.status = status
    }
}
