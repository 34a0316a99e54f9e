/*
 * Parcels a room's analytics fields in a fixed order. The three strings come first, then value
 * through writeValue, then each of Item's 23 fields through writeValue in the order Item.values()
 * lists them. createFromParcel reads them back by position. Item.values(), the List(23) read and
 * the at(0) to at(22) arguments must therefore change together. Example: adding a field means a
 * 24th value, a 24-slot read, and an argument in the matching constructor position.
 */
package app.booking3

import android.os.Parcel
import android.os.Parcelable

/**
 * A room's analytics fields as the booking preview's argument carries them (`BookingPreviewArg.roomAnalyticsData`);
 * `toAnalyticsMap` reads them. Written from its callers: it parcels itself inline (no flag), as
 * BookingPreviewArg writes and reads it.
 */
data class AnalyticsData(
    val itemListId: String?,
    val itemListName: String?,
    val currency: String?,
    val value: Double?,
    val item: Item,
) : Parcelable {

    /**
     * Every field is nullable with a null default, so any subset of fields may be set.
     */
    data class Item(
        val itemId: String? = null,
        val itemName: String? = null,
        val discountValue: Double? = null,
        val itemBrand: String? = null,
        val itemCategory2: String? = null,
        val itemCategory3: String? = null,
        val itemCategory4: String? = null,
        val itemCategory5: String? = null,
        val itemType: String? = null,
        val itemSize: String? = null,
        val itemTotalGuest: Int? = null,
        val itemBaseGuest: Int? = null,
        val itemExteraGuest: Int? = null,
        val itemRoom: Int? = null,
        val itemScore: Double? = null,
        val itemComment: Int? = null,
        val itemSuccessReserve: Int? = null,
        val price: Double? = null,
        val discountPercent: Float? = null,
        val itemReservationPeriod: Int? = null,
        val itemDateIn: String? = null,
        val itemDateOut: String? = null,
        val itemPersonCount: Int? = null,
    ) {
        /**
         * The list order equals the constructor's parameter order. Index i here is at(i) when
         * read, so itemBrand, for example, is index 3.
         */
        internal fun values(): List<Any?> = listOf(
            itemId, itemName, discountValue, itemBrand, itemCategory2, itemCategory3, itemCategory4,
            itemCategory5, itemType, itemSize, itemTotalGuest, itemBaseGuest, itemExteraGuest, itemRoom,
            itemScore, itemComment, itemSuccessReserve, price, discountPercent, itemReservationPeriod,
            itemDateIn, itemDateOut, itemPersonCount,
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemListId)
        dest.writeString(itemListName)
        dest.writeString(currency)
        // writeValue writes a type tag before the value, so null and a Double both read back as
        // they were.
        dest.writeValue(value)
        // The type tag lets each value come back as its own type, so an Int stays an Int and a
        // Float stays a Float.
        item.values().forEach { dest.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    /**
     * BookingPreviewArg calls this creator directly after reading its own presence flag, so
     * reading starts right at itemListId.
     */
    companion object CREATOR : Parcelable.Creator<AnalyticsData> {
        override fun createFromParcel(parcel: Parcel): AnalyticsData {
            val loader = AnalyticsData::class.java.classLoader
            val listId = parcel.readString()
            val listName = parcel.readString()
            val currency = parcel.readString()
            val value = parcel.readValue(loader) as Double?
            val v = List(23) { parcel.readValue(loader) }
            // The cast is unchecked. Its target type is taken from the Item parameter at that
            // position, so only the matching order gives each value a field of its own type.
            @Suppress("UNCHECKED_CAST")
            fun <T> at(i: Int) = v[i] as T
            return AnalyticsData(
                listId, listName, currency, value,
                Item(
                    at(0), at(1), at(2), at(3), at(4), at(5), at(6), at(7), at(8), at(9), at(10), at(11),
                    at(12), at(13), at(14), at(15), at(16), at(17), at(18), at(19), at(20), at(21), at(22),
                ),
            )
        }

        override fun newArray(size: Int): Array<AnalyticsData?> = arrayOfNulls(size)
    }
}
