/*
 * Mirrors the ten fields of a Budget model as public JVM fields and converts in both directions.
 * The Budget constructor copies values from a model, and toBudget creates a new Budget and fills
 * in the same fields. equals, hashCode and toString each cover all ten fields, so two entities
 * compare by their contents rather than by identity.
 */
package app.entity

import com.manager.money.model.Budget

class BudgetEntity {
    @JvmField var createTime: Long = 0
    @JvmField var updateTime: Long = 0
    @JvmField var ledgerId: Long = 0
    @JvmField var name: String? = null
    @JvmField var amount = 0.0
    @JvmField var startDate: Long = 0
    @JvmField var endDate: Long = 0
    /**
     * category is a Long, so hashCode folds its 64 bits into an Int, whereas status and source are
     * added directly.
     */
    @JvmField var category: Long = 0
    @JvmField var status = 0
    @JvmField var source = 0

    constructor(
        createTime: Long,
        updateTime: Long,
        ledgerId: Long,
        name: String?,
        amount: Double,
        startDate: Long,
        endDate: Long,
        category: Long,
        status: Int,
        source: Int,
    ) {
        this.createTime = createTime
        this.updateTime = updateTime
        this.ledgerId = ledgerId
        this.name = name
        this.amount = amount
        this.startDate = startDate
        this.endDate = endDate
        this.category = category
        this.status = status
        this.source = source
    }

    /**
     * This form leaves every field at 0, 0.0 or null until the caller assigns values.
     */
    constructor()
    constructor(budget: Budget) {
        createTime = budget.createTime
        updateTime = budget.updateTime
        ledgerId = budget.ledgerId
        name = budget.name
        amount = budget.amount
        startDate = budget.startDate
        endDate = budget.endDate
        category = budget.category
        status = budget.status
        source = budget.source
    }

    /**
     * Returns a new Budget on each call, built from the current field values.
     */
    fun toBudget(): Budget {
        val budget = Budget()
        budget.createTime = createTime
        budget.updateTime = updateTime
        budget.ledgerId = ledgerId
        budget.name = name
        budget.amount = amount
        budget.startDate = startDate
        budget.endDate = endDate
        budget.category = category
        budget.status = status
        budget.source = source
        return budget
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BudgetEntity) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        if (ledgerId != other.ledgerId) return false
        if (name != other.name) return false
        // amount is compared with compareTo, which agrees with hashCode, where amount is hashed
        // through doubleToLongBits.
        if (amount.compareTo(other.amount) != 0) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (category != other.category) return false
        if (status != other.status) return false
        return source == other.source
    }

    override fun hashCode(): Int {
        var result = (createTime xor (createTime ushr 32)).toInt()
        result = 31 * result + (updateTime xor (updateTime ushr 32)).toInt()
        result = 31 * result + (ledgerId xor (ledgerId ushr 32)).toInt()
        result = 31 * result + (name?.hashCode() ?: 0)
        // amount's bit pattern is folded into 32 bits in the same way as the Long fields.
        var temp = java.lang.Double.doubleToLongBits(amount)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (startDate xor (startDate ushr 32)).toInt()
        result = 31 * result + (endDate xor (endDate ushr 32)).toInt()
        // The xor operands are in the opposite order from the other Long lines, but xor is
        // commutative, so the fold is the same. For example, category 5 gives 0 xor 5 = 5.
        result = 31 * result + ((category ushr 32) xor category).toInt()
        result = 31 * result + status
        result = 31 * result + source
        return result
    }

    override fun toString(): String {
        return "BudgetEntity(" +
                "createTime=$createTime, " +
                "updateTime=$updateTime, " +
                "ledgerId=$ledgerId, " +
                "name=$name, " +
                "amount=$amount, " +
                "startDate=$startDate, " +
                "endDate=$endDate, " +
                "category=$category, " +
                "status=$status, " +
                "source=$source" +
                ")"
    }
}
