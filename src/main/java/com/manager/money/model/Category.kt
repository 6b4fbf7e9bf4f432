/*
 * Holds one category's data, with icon, colour, usage time, a two-level position and a level-one
 * id, and supports copying, Parcel transport and sorting. writeToParcel and the Parcel constructor
 * share one field order. Sorting places categories by positionL1, then positionL2, and on a tie
 * puts the newer createTime first.
 */
package com.manager.money.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Entity class for Category
 */
class Category: Parcelable, Comparable<Category> {
    var createTime:Long = 0
    var updateTime:Long = 0
    var ledgerId:Long = 0
    var name:String? = null
    var icon:String?=null
    var iconType:Int = 0
    var iconColor:String?=null
    var usedTime:Long=0
    var level1Id:Long =0
    var positionL1:Int =0
    var positionL2:Int =0
    var listType:Int =0
    var type:Int =0
    var status:Int =0

    /**
     * Field-by-field duplicate; any field added to the class must also be copied here.
     */
    fun copy(): Category {
        val copy = Category()
        copy.createTime = createTime
        copy.updateTime = updateTime
        copy.ledgerId = ledgerId
        copy.name = name
        copy.icon = icon
        copy.iconType = iconType
        copy.iconColor = iconColor
        copy.usedTime = usedTime
        copy.level1Id = level1Id
        copy.positionL1 = positionL1
        copy.positionL2 = positionL2
        copy.listType = listType
        copy.type = type
        copy.status = status
        return copy
    }



    /**
     * Must read in the same order writeToParcel writes, or values land in the wrong fields.
     */
    constructor(parcel: Parcel){
        createTime = parcel.readLong()
        updateTime = parcel.readLong()
        ledgerId = parcel.readLong()
        name = parcel.readString()
        icon = parcel.readString()
        iconType = parcel.readInt()
        iconColor = parcel.readString()
        usedTime = parcel.readLong()
        level1Id = parcel.readLong()
        positionL1 = parcel.readInt()
        positionL2 = parcel.readInt()
        listType = parcel.readInt()
        type = parcel.readInt()
        status = parcel.readInt()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeLong(ledgerId)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeInt(iconType)
        parcel.writeString(iconColor)
        parcel.writeLong(usedTime)
        parcel.writeLong(level1Id)
        parcel.writeInt(positionL1)
        parcel.writeInt(positionL2)
        parcel.writeInt(listType)
        parcel.writeInt(type)
        parcel.writeInt(status)
    }

    constructor()

    /**
     * Copies icon, iconType and iconColor from the ResourceData; ledgerId, createTime and level1Id
     * stay at zero until set.
     */
    constructor(name:String, type:Int, positionL1:Int, positionL2:Int, data: ResourceData){
        this.name = name
        icon = data.resource
        iconType = data.type
        iconColor = data.color
        this.type = type
        this.positionL1 = positionL1
        this.positionL2 = positionL2
    }

    override fun compareTo(other: Category): Int {
        if (positionL1 < other.positionL1) {
            return -1
        } else if (positionL1 > other.positionL1) {
            return 1
        } else if (positionL1 == other.positionL1){
            if (positionL2 < other.positionL2){
                return -1
            } else if (positionL2 > other.positionL2){
                return 1
            }
        }

        // Reached only when both positions match; the newer createTime sorts first, so with
        // positions (2,3) on both sides, createTime 500 against 300 returns -1.
        if (createTime > other.createTime){
            return -1
        } else if (createTime < other.createTime){
            return 1
        }

        return 0
    }

    /**
     * Delegates to the default equals, so two categories are equal only when they are the same
     * instance, whatever their field values.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    companion object {

        /**
         * Static field through JvmField, so Android can find it by name when it recreates Category
         * objects from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {

            override fun createFromParcel(parcel: Parcel): Category {
                return Category(parcel)
            }

            override fun newArray(size: Int): Array<Category?> { return arrayOfNulls(size) }

        }
    }
}
