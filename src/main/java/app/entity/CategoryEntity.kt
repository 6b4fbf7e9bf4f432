/*
 * Carries thirteen category values as public JVM fields and converts them to and from the Category
 * model, copying the same set each way. The Category constructor reads from a model, and
 * toCategory writes into a newly created one. equals compares all thirteen fields and hashCode
 * mixes the same thirteen, so equal entities always get the same hash. This class has no
 * floating-point fields, so every comparison in equals is a plain ==.
 */
package app.entity

import com.manager.money.model.Category

class CategoryEntity {
    @JvmField var createTime: Long = 0
    @JvmField var updateTime: Long = 0
    @JvmField var ledgerId: Long = 0
    /**
     * name, icon and iconColor are the nullable fields, and each one contributes 0 to the hash
     * when it is null.
     */
    @JvmField var name: String? = null
    @JvmField var icon: String? = null
    @JvmField var iconType = 0
    @JvmField var iconColor: String? = null
    /**
     * usedTime and level1Id are Longs, so hashCode folds them into 32 bits in the same way as the
     * timestamps.
     */
    @JvmField var usedTime: Long = 0
    @JvmField var level1Id: Long = 0
    /**
     * positionL1 and positionL2 are plain Ints that are added to the hash without any folding.
     */
    @JvmField var positionL1 = 0
    @JvmField var positionL2 = 0
    @JvmField var type = 0
    @JvmField var status = 0

    constructor(
        createTime: Long,
        updateTime: Long,
        ledgerId: Long,
        name: String?,
        icon: String?,
        iconType: Int,
        iconColor: String?,
        usedTime: Long,
        level1Id: Long,
        positionL1: Int,
        positionL2: Int,
        type: Int,
        status: Int,
    ) {
        this.createTime = createTime
        this.updateTime = updateTime
        this.ledgerId = ledgerId
        this.name = name
        this.icon = icon
        this.iconType = iconType
        this.iconColor = iconColor
        this.usedTime = usedTime
        this.level1Id = level1Id
        this.positionL1 = positionL1
        this.positionL2 = positionL2
        this.type = type
        this.status = status
    }

    /**
     * The no-argument form leaves every field at 0 or null.
     */
    constructor()
    constructor(category: Category) {
        createTime = category.createTime
        updateTime = category.updateTime
        ledgerId = category.ledgerId
        name = category.name
        icon = category.icon
        iconType = category.iconType
        iconColor = category.iconColor
        usedTime = category.usedTime
        level1Id = category.level1Id
        positionL1 = category.positionL1
        positionL2 = category.positionL2
        type = category.type
        status = category.status
    }

    /**
     * Returns a new Category on each call, filled from the current field values.
     */
    fun toCategory(): Category {
        val category = Category()
        category.createTime = createTime
        category.updateTime = updateTime
        category.ledgerId = ledgerId
        category.name = name
        category.icon = icon
        category.iconType = iconType
        category.iconColor = iconColor
        category.usedTime = usedTime
        category.level1Id = level1Id
        category.positionL1 = positionL1
        category.positionL2 = positionL2
        category.type = type
        category.status = status
        return category
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryEntity) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        if (ledgerId != other.ledgerId) return false
        // Kotlin's == on strings handles null: two null names are equal, and a null name never
        // equals a non-null one.
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (iconType != other.iconType) return false
        if (iconColor != other.iconColor) return false
        if (usedTime != other.usedTime) return false
        if (level1Id != other.level1Id) return false
        if (positionL1 != other.positionL1) return false
        if (positionL2 != other.positionL2) return false
        if (type != other.type) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        // Worked fold: createTime 0xFFFFFFFF00000000 xor its ushr 32 (0xFFFFFFFF) gives all 64
        // bits set, and its toInt() is -1.
        var result = (createTime xor (createTime ushr 32)).toInt()
        result = 31 * result + (updateTime xor (updateTime ushr 32)).toInt()
        result = 31 * result + (ledgerId xor (ledgerId ushr 32)).toInt()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + iconType
        result = 31 * result + (iconColor?.hashCode() ?: 0)
        result = 31 * result + (usedTime xor (usedTime ushr 32)).toInt()
        // The operands are reversed compared with the other Long lines, which gives the same
        // result because xor is commutative.
        result = 31 * result + ((level1Id ushr 32) xor level1Id).toInt()
        result = 31 * result + positionL1
        result = 31 * result + positionL2
        result = 31 * result + type
        result = 31 * result + status
        return result
    }

    /**
     * level1Id is printed under the label Level1Id, so anything that reads this output has to
     * expect that capitalisation.
     */
    override fun toString(): String {
        return "CategoryEntity(" +
                "createTime=$createTime, " +
                "updateTime=$updateTime, " +
                "ledgerId=$ledgerId, " +
                "name=$name, " +
                "icon=$icon, " +
                "iconType=$iconType, " +
                "iconColor=$iconColor, " +
                "usedTime=$usedTime, " +
                "Level1Id=$level1Id, " +
                "positionL1=$positionL1, " +
                "positionL2=$positionL2, " +
                "type=$type, " +
                "status=$status" +
                ")"
    }
}
