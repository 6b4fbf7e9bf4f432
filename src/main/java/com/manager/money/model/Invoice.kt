/*
 * Holds one invoice's data and lets Android pass it between components inside a Parcel. The data
 * covers dates, tax, discount and totals stored as text, plus copies of the client's and the
 * business's details. writeToParcel writes every property in a fixed sequence, and the Parcel
 * constructor reads them back in that same sequence, so the two lists must always change together.
 * CREATOR is the hook Android uses to rebuild an Invoice, and it does so through the Parcel
 * constructor.
 */
package com.manager.money.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty primary constructor lets callers create an instance and fill it property by property.
 * The Parcel constructor delegates here first, so every default below is set before the parcel
 * values overwrite it.
 */
class Invoice(): Parcelable {
    var createTime: Long = 0
    var updateTime: Long = 0
    /**
     * Defaults to -1 rather than 0, so a freshly built instance never carries an id of zero.
     */
    var businessId: Long = -1
    var name: String? = null
    var namePrefix: String? = null
    var nameSuffix: String? = null
    var createDate: Long = 0
    var dueDate: Long = 0
    var po: String? = null
    var signature: String? = null
    var taxName: String? = null
    /**
     * The tax, discount, shipping and total amounts are kept as nullable strings rather than
     * numbers. The parcel carries them as they are, including null, with no parsing or rounding.
     */
    var taxValue: String? = null
    var taxTotalValue: String? = null
    /**
     * Stored as an Int and travels through the parcel with writeInt and readInt, in step with
     * discountType.
     */
    var taxType: Int = 0
    var discountName: String? = null
    var discountValue: String? = null
    var discountTotalValue: String? = null
    var discountType: Int = 0
    var shippingValue: String? = null
    var subtotal: String? = null
    var total: String? = null
    var itemsInfo: String? = null
    var termsInfo: String? = null
    var paymentInfo: String? = null
    var attachInfo: String? = null

    /**
     * Starts as an empty string, while the other client fields start as null. readString returns
     * whatever was written, so an untouched instance keeps its empty name after a round trip.
     */
    var clientName: String? = ""
    var clientPhone: String? = null
    var clientEmail: String? = null
    var clientAddressLine1: String? = null
    var clientAddressLine2: String? = null
    var clientShippingLine1: String? = null
    var clientShippingLine2: String? = null
    var clientDetail: String? = null

    var businessName: String? = null
    var businessPhone: String? = null
    var businessEmail: String? = null
    var businessAddressLine1: String? = null
    var businessAddressLine2: String? = null
    var businessWebsite: String? = null
    var businessPostalCode: String? = null
    var businessLogo: String? = null
    var businessTagLine: String? = null
    /**
     * These business defaults apply only to instances built with the empty constructor. The Parcel
     * constructor replaces each one with the value that was written, never with the default.
     */
    var businessDueDays: Int = 7
    var businessTemplateId: Int = 10005
    var businessDateFormat: Int = 0
    var businessNumFormat: Int = 0
    var businessFractionDigits: Int = 0
    var businessCountry: String? = null
    var businessCurrencyCode: String? = null
    var businessCurrencySymbol: String? = null
    var businessCurrencySymbolFull: String? = null
    var status: Int = 0
    var source: Int = 0



    /**
     * Each property is written by a call that matches its declared type: writeLong for Long,
     * writeInt for Int, and writeString for nullable String. writeString accepts null, and
     * readString gives null back. The flags argument does not affect what is written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeLong(businessId)
        parcel.writeString(name)
        parcel.writeString(namePrefix)
        parcel.writeString(nameSuffix)
        parcel.writeLong(createDate)
        parcel.writeLong(dueDate)
        parcel.writeString(po)
        parcel.writeString(signature)
        parcel.writeString(taxName)
        parcel.writeString(taxValue)
        parcel.writeString(taxTotalValue)
        parcel.writeInt(taxType)
        parcel.writeString(discountName)
        parcel.writeString(discountValue)
        parcel.writeString(discountTotalValue)
        parcel.writeInt(discountType)
        parcel.writeString(shippingValue)
        parcel.writeString(subtotal)
        parcel.writeString(total)
        parcel.writeString(itemsInfo)
        parcel.writeString(termsInfo)
        parcel.writeString(paymentInfo)
        parcel.writeString(attachInfo)
        // This position in the sequence matters. If a new field were inserted here in
        // writeToParcel alone, every value after it would be read into the field one slot earlier.
        // For example, clientPhone would receive the clientName text.
        parcel.writeString(clientName)
        parcel.writeString(clientPhone)
        parcel.writeString(clientEmail)
        parcel.writeString(clientAddressLine1)
        parcel.writeString(clientAddressLine2)
        parcel.writeString(clientShippingLine1)
        parcel.writeString(clientShippingLine2)
        parcel.writeString(clientDetail)
        parcel.writeString(businessName)
        parcel.writeString(businessPhone)
        parcel.writeString(businessEmail)
        parcel.writeString(businessAddressLine1)
        parcel.writeString(businessAddressLine2)
        parcel.writeString(businessWebsite)
        parcel.writeString(businessPostalCode)
        parcel.writeString(businessLogo)
        parcel.writeString(businessTagLine)
        parcel.writeInt(businessDueDays)
        parcel.writeInt(businessTemplateId)
        parcel.writeInt(businessDateFormat)
        parcel.writeInt(businessNumFormat)
        parcel.writeInt(businessFractionDigits)
        parcel.writeString(businessCountry)
        parcel.writeString(businessCurrencyCode)
        parcel.writeString(businessCurrencySymbol)
        parcel.writeString(businessCurrencySymbolFull)
        parcel.writeInt(status)
        parcel.writeInt(source)
    }

    /**
     * Returns 0 because no property is a file descriptor, which is the only content this bit mask
     * reports.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must mirror writeToParcel exactly in both order and type. A readInt where writeLong
     * was used would leave every later read misaligned.
     */
    constructor(parcel: Parcel) : this() {
        createTime = parcel.readLong()
        updateTime = parcel.readLong()
        businessId = parcel.readLong()
        name = parcel.readString()
        namePrefix = parcel.readString()
        nameSuffix = parcel.readString()
        createDate = parcel.readLong()
        dueDate = parcel.readLong()
        po = parcel.readString()
        signature = parcel.readString()
        taxName = parcel.readString()
        taxValue = parcel.readString()
        taxTotalValue = parcel.readString()
        taxType = parcel.readInt()
        discountName = parcel.readString()
        discountValue = parcel.readString()
        discountTotalValue = parcel.readString()
        discountType = parcel.readInt()
        shippingValue = parcel.readString()
        subtotal = parcel.readString()
        total = parcel.readString()
        itemsInfo = parcel.readString()
        termsInfo = parcel.readString()
        paymentInfo = parcel.readString()
        attachInfo = parcel.readString()
        clientName = parcel.readString()
        clientPhone = parcel.readString()
        clientEmail = parcel.readString()
        clientAddressLine1 = parcel.readString()
        clientAddressLine2 = parcel.readString()
        clientShippingLine1 = parcel.readString()
        clientShippingLine2 = parcel.readString()
        clientDetail = parcel.readString()
        businessName = parcel.readString()
        businessPhone = parcel.readString()
        businessEmail = parcel.readString()
        businessAddressLine1 = parcel.readString()
        businessAddressLine2 = parcel.readString()
        businessWebsite = parcel.readString()
        businessPostalCode = parcel.readString()
        businessLogo = parcel.readString()
        businessTagLine = parcel.readString()
        businessDueDays = parcel.readInt()
        businessTemplateId = parcel.readInt()
        businessDateFormat = parcel.readInt()
        businessNumFormat = parcel.readInt()
        businessFractionDigits = parcel.readInt()
        businessCountry = parcel.readString()
        businessCurrencyCode = parcel.readString()
        businessCurrencySymbol = parcel.readString()
        businessCurrencySymbolFull = parcel.readString()
        status = parcel.readInt()
        source = parcel.readInt()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Invoice> = object : Parcelable.Creator<Invoice> {
            override fun createFromParcel(parcel: Parcel): Invoice {
                return Invoice(parcel)
            }

            // Returns an array of nulls of the requested size, which the platform fills when it
            // unparcels an array of invoices.
            override fun newArray(size: Int): Array<Invoice?> {
                return arrayOfNulls(size)
            }
        }
    }

}
