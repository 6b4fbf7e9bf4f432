/*
 * Holds a transaction record as mutable public fields matching the Trans model one for one. The
 * secondary constructor copies a Trans in, and toTrans copies the same seventeen values back out,
 * so the two conversions round-trip.
 */
package app.entity

import com.manager.money.model.Trans

data class TransEntity(
    @JvmField var createTime: Long = 0L,
    @JvmField var updateTime: Long = 0L,
    @JvmField var ledgerId: Long = 0L,
    @JvmField var type: Int = 0,
    @JvmField var amount: Double = 0.0,
    @JvmField var category: Long = 0L,
    @JvmField var payFrom: Long = 0L,
    @JvmField var payTo: Long = 0L,
    @JvmField var createDate: Long = 0L,
    @JvmField var loop: Long = 0L,
    @JvmField var loopCreateDate: Long = 0L,
    @JvmField var loopStartTime: Long = 0L,
    @JvmField var loopCount: Int = 0,
    @JvmField var note: String? = null,
    @JvmField var noteImg: String? = null,
    @JvmField var status: Int = 0,
    @JvmField var source: Int = 0
) {
    /**
     * Arguments are positional and must follow the primary constructor's order. Adding a field
     * means updating both this list and toTrans.
     */
    constructor(trans: Trans) : this(
        trans.createTime,
        trans.updateTime,
        trans.ledgerId,
        trans.type,
        trans.amount,
        trans.category,
        trans.payFrom,
        trans.payTo,
        trans.createDate,
        trans.loop,
        trans.loopCreateDate,
        trans.loopStartTime,
        trans.loopCount,
        trans.note,
        trans.noteImg,
        trans.status,
        trans.source
    )

    fun toTrans(): Trans {
        // Inside apply the bare names resolve to the new Trans. The this@TransEntity qualifier is
        // what reads this entity's values; without it each line would assign a Trans field to
        // itself.
        return Trans().apply {
            createTime = this@TransEntity.createTime
            updateTime = this@TransEntity.updateTime
            ledgerId = this@TransEntity.ledgerId
            type = this@TransEntity.type
            amount = this@TransEntity.amount
            category = this@TransEntity.category
            payFrom = this@TransEntity.payFrom
            payTo = this@TransEntity.payTo
            createDate = this@TransEntity.createDate
            loop = this@TransEntity.loop
            loopCreateDate = this@TransEntity.loopCreateDate
            loopStartTime = this@TransEntity.loopStartTime
            loopCount = this@TransEntity.loopCount
            note = this@TransEntity.note
            noteImg = this@TransEntity.noteImg
            status = this@TransEntity.status
            source = this@TransEntity.source
        }
    }

}
