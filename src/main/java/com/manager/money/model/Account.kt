/*
 * Holds one account's data within a ledger, including icon, amounts and flags, and can be
 * duplicated, sent through an Android Parcel, or sorted. The Parcel read and write paths must use
 * the same field order. Sorting orders accounts by type, then by creation time with older accounts
 * first.
 */
package com.manager.money.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * Entity class for Account
 */

class Account : Parcelable, Comparable<Account> {
    var createTime:Long = 0
    var updateTime:Long = 0
    var ledgerId:Long = 0
    var name:String?=null
    var icon:String?=null
    var iconType:Int = 0
    var balance = 0.toDouble()
    var owed = 0.toDouble()
    var remain:Double = 0.toDouble()
    var type:Int = 0
    var listType = 0
    var status:Int = 0
    var vip:Boolean = false


    /**
     * Builds a field-by-field duplicate, so edits to the copy leave this instance unchanged; any
     * field added to the class must be added here too, or copies lose it.
     */
    fun copy(): Account {
        val copy = Account()
        copy.createTime = createTime
        copy.updateTime = updateTime
        copy.ledgerId = ledgerId
        copy.name = name
        copy.icon = icon
        copy.iconType = iconType
        copy.balance = balance
        copy.owed = owed
        copy.remain = remain
        copy.type = type
        copy.listType = listType
        copy.status = status
        copy.vip = vip
        return copy
    }

    fun setMinBalance(minBalance: String?) {
        if (TextUtils.isEmpty(minBalance)) {
            this.balance = 0.toDouble()
        } else {
            try {
                this.balance = minBalance!!.toDouble()
            } catch (e: Exception) {
                this.balance = 0.toDouble()
            }

        }
    }

    /**
     * Same parsing and fallback rules as setMinBalance, but stores the result in owed.
     */
    fun setMinOwed(minOwed: String?) {
        if (TextUtils.isEmpty(minOwed)) {
            this.owed = 0.toDouble()
        } else {
            try {
                this.owed = minOwed!!.toDouble()
            } catch (e: Exception) {
                this.owed = 0.toDouble()
            }

        }
    }

    override fun toString():String{
        return "name: $name\n icon: $icon\n "
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value into the wrong field.
     */
    constructor(parcel: Parcel) {
        createTime = parcel.readLong()
        updateTime = parcel.readLong()
        ledgerId = parcel.readLong()
        name = parcel.readString()
        icon = parcel.readString()
        iconType = parcel.readInt()
        balance = parcel.readDouble()
        owed = parcel.readDouble()
        remain = parcel.readDouble()
        type = parcel.readInt()
        listType = parcel.readInt()
        status = parcel.readInt()
        vip = parcel.readBoolean()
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
        parcel.writeDouble(balance)
        parcel.writeDouble(owed)
        parcel.writeDouble(remain)
        parcel.writeInt(type)
        parcel.writeInt(listType)
        parcel.writeInt(status)
        parcel.writeBoolean(vip)
    }


    constructor()

    /**
     * Takes the icon text and icon type from the ResourceData; every other field keeps its
     * default, such as a creation time and balance of zero.
     */
    constructor(name: String, type: Int, data: ResourceData) {
        this.name = name
        this.type = type
        icon = data.resource
        iconType = data.type
    }


    /**
     * Orders by type first, then by createTime ascending; for example, two accounts of type 1
     * created at 100 and 200 give -1 for the first, and equal type and time give 0.
     */
    override fun compareTo(other: Account): Int {
        if (type < other.type) {
            return -1
        } else if (type > other.type) {
            return 1
        } else if (type == other.type){
            if (createTime < other.createTime){
                return -1
            } else if (createTime > other.createTime){
                return 1
            }
        }

        return 0
    }

    companion object {

        /**
         * Exposed as a static field through JvmField because Android looks up CREATOR by that name
         * when it rebuilds Account objects from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account {
                return Account(parcel)
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }
    }
}
