/*
 * Holds a ledger's display and formatting settings, such as week start, date and number formats,
 * fraction digits, country and currency symbols, plus a vip flag, position and status. Instances
 * can be duplicated, sent through an Android Parcel, or sorted, and the Parcel read and write
 * paths share one field order. Sorting uses position ascending, then the newer createTime first.
 */
package com.manager.money.model

import android.os.Parcel
import android.os.Parcelable

/**
 * entity class for Ledger
 */
class Ledger : Parcelable, Comparable<Ledger> {
    var createTime:Long =0
    var updateTime:Long =0
    var priority:Long =(-1).toLong()
    var name:String?=null
    var logo:String?=null
    var weekStart=0
    var dateFormat=(-1)
    var numFormat=(-1)
    var fractionDigits=(-1)
    var country:String?=null
    var currencyCode:String?=null
    var currencySymbol:String?=null
    var currencySymbolFull:String?=null
    var vip:Boolean =false
    var position=(-1)
    var status=0


    /**
     * Field-by-field duplicate, so the copy can be edited without touching this ledger; any new
     * field must be added here as well.
     */
    fun copy():Ledger {
        val copy = Ledger()
        copy.createTime = createTime
        copy.updateTime = updateTime
        copy.priority = priority
        copy.name = name
        copy.logo = logo
        copy.weekStart = weekStart
        copy.dateFormat = dateFormat
        copy.numFormat = numFormat
        copy.fractionDigits = fractionDigits
        copy.country = country
        copy.currencyCode = currencyCode
        copy.currencySymbol = currencySymbol
        copy.currencySymbolFull = currencySymbolFull
        copy.vip = vip
        copy.position=position
        copy.status=status
        return copy
    }

    override fun toString():String{
        return "name: $name\n currencySymbol: $currencySymbol\n logo: $logo\n "
    }


    //region parcelable implementation
    constructor(parcel: Parcel) {
        // The order must match writeToParcel exactly, including priority as a long and vip as a
        // boolean; any mismatch shifts all later fields.
        createTime = parcel.readLong()
        updateTime = parcel.readLong()
        priority = parcel.readLong()
        name = parcel.readString()
        logo = parcel.readString()
        weekStart = parcel.readInt()
        dateFormat = parcel.readInt()
        numFormat = parcel.readInt()
        fractionDigits = parcel.readInt()
        country = parcel.readString()
        currencyCode = parcel.readString()
        currencySymbol = parcel.readString()
        currencySymbolFull = parcel.readString()
        vip = parcel.readBoolean()
        position=parcel.readInt()
        status=parcel.readInt()
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeLong(priority)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeInt(weekStart)
        parcel.writeInt(dateFormat)
        parcel.writeInt(numFormat)
        parcel.writeInt(fractionDigits)
        parcel.writeString(country)
        parcel.writeString(currencyCode)
        parcel.writeString(currencySymbol)
        parcel.writeString(currencySymbolFull)
        parcel.writeBoolean(vip)
        parcel.writeInt(position)
        parcel.writeInt(status)
    }

    constructor()
    //endregion

    override fun compareTo(other: Ledger): Int {

        // A lower position sorts first; only when positions are equal does createTime decide, with
        // the larger value first, so positions 1 and 1 with createTime 900 and 400 give -1 for the
        // 900 ledger.
        if (position < other.position) {
            return -1
        } else if (position > other.position) {
            return 1
        }

        if (createTime > other.createTime){
            return -1
        } else if (createTime < other.createTime){
            return 1
        }

        return 0
    }

    companion object {

        /**
         * Exposed as a static field through JvmField, the name Android looks up to rebuild Ledger
         * objects from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<Ledger> = object : Parcelable.Creator<Ledger> {

            override fun createFromParcel(parcel: Parcel): Ledger {
                return Ledger(parcel)
            }

            override fun newArray(size: Int): Array<Ledger?> {
                return arrayOfNulls(size)
            }

        }
    }
}
