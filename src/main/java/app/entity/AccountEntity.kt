/*
 * Holds an account's twelve values as public JVM fields and copies them to and from the Account
 * model. The Account constructor reads every field from a model, and toAccount writes the same
 * fields into a new Account. equals, hashCode and toString all cover the full field set, so
 * entities compare by value and any single differing field makes two entities unequal.
 */
package app.entity

import com.manager.money.model.Account

class AccountEntity {
    @JvmField var createTime: Long = 0
    @JvmField var updateTime: Long = 0
    @JvmField var ledgerId: Long = 0
    /**
     * name and icon are the only nullable fields; equals treats two nulls as equal, and hashCode
     * counts a null as 0.
     */
    @JvmField var name: String? = null
    @JvmField var icon: String? = null
    @JvmField var iconType = 0
    @JvmField var balance = 0.0
    @JvmField var owed = 0.0
    @JvmField var remain = 0.0
    @JvmField var type = 0
    @JvmField var status = 0
    @JvmField var vip = false

    constructor(
        createTime: Long,
        updateTime: Long,
        ledgerId: Long,
        name: String?,
        icon: String?,
        iconType: Int,
        balance: Double,
        owed: Double,
        remain: Double,
        type: Int,
        status: Int,
        vip: Boolean,
    ) {
        this.createTime = createTime
        this.updateTime = updateTime
        this.ledgerId = ledgerId
        this.name = name
        this.icon = icon
        this.iconType = iconType
        this.balance = balance
        this.owed = owed
        this.remain = remain
        this.type = type
        this.status = status
        this.vip = vip
    }

    /**
     * Leaves every field at its declared default of 0, 0.0, null or false, for callers that assign
     * the fields one by one afterwards.
     */
    constructor()

    constructor(account: Account) {
        createTime = account.createTime
        updateTime = account.updateTime
        ledgerId = account.ledgerId
        name = account.name
        icon = account.icon
        iconType = account.iconType
        balance = account.balance
        owed = account.owed
        remain = account.remain
        type = account.type
        status = account.status
        vip = account.vip
    }

    /**
     * Creates a new Account on each call, so later changes to the returned object do not reach
     * this entity's fields.
     */
    fun toAccount(): Account {
        val account = Account()
        account.createTime = createTime
        account.updateTime = updateTime
        account.ledgerId = ledgerId
        account.name = name
        account.icon = icon
        account.iconType = iconType
        account.balance = balance
        account.owed = owed
        account.remain = remain
        account.type = type
        account.status = status
        account.vip = vip
        return account
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountEntity) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        if (ledgerId != other.ledgerId) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (iconType != other.iconType) return false
        // Doubles are compared with compareTo rather than ==, which keeps the check in line with
        // hashCode, where each double is hashed through its bit pattern.
        if (balance.compareTo(other.balance) != 0) return false
        if (owed.compareTo(other.owed) != 0) return false
        if (remain.compareTo(other.remain) != 0) return false
        if (type != other.type) return false
        // The last two fields share one expression, which is true only when both status and vip
        // match.
        return if (status != other.status) false else vip == other.vip
    }

    override fun hashCode(): Int {
        // Each Long is folded into an Int by xoring its high and low halves: createTime
        // 0x100000001 becomes 0x100000001 xor 0x1 = 0x100000000, and its toInt() is 0.
        var result = (createTime xor (createTime ushr 32)).toInt()
        result = 31 * result + (updateTime xor (updateTime ushr 32)).toInt()
        result = 31 * result + (ledgerId xor (ledgerId ushr 32)).toInt()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + iconType
        // temp is reused for each double's raw bits, which are then folded the same way as the
        // Long fields.
        var temp = java.lang.Double.doubleToLongBits(balance)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(owed)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(remain)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + type
        result = 31 * result + status
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + if (vip) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "AccountEntity(" +
                "createTime=$createTime, " +
                "updateTime=$updateTime, " +
                "ledgerId=$ledgerId, " +
                "name=$name, " +
                "icon=$icon, " +
                "iconType=$iconType, " +
                "balance=$balance, " +
                "owed=$owed, " +
                "remain=$remain, " +
                "type=$type, " +
                "status=$status, " +
                "vip=$vip" +
                ")"
    }


}
