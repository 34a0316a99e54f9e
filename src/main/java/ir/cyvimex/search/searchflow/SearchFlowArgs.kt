/*
 * Holds what the search flow collected: a target that is a province, city, box or free-text query,
 * plus optional check-in and check-out dates and a person count. It moves between screens as a
 * Parcelable, written by writeToParcel and read back through CREATOR and the Parcel constructor,
 * so both sides must keep the same field order. newBuilder and Builder let a caller copy it and
 * change fields, and toSearchResultArg turns it into the request the search result screen takes.
 */
package ir.cyvimex.search.searchflow

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.deeplink.PlpScreen
import java.util.Date
import parcel.readDate
import parcel.readNullableInt
import parcel.writeDate

@Keep
data class SearchFlowArgs(
    val type: SearchType,
    val checkIn: Date? = null,
    val checkOut: Date? = null,
    val personCount: Int? = null,
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: the type flag and its strings, then
     * check-in, check-out and person count.
     */
    constructor(parcel: Parcel) : this(
        parcel.readType(),
        parcel.readDate(),
        parcel.readDate(),
        parcel.readNullableInt(),
    )

    /**
     * Each kind has its own flag number in the parcel; a new kind needs a flag in writeToParcel
     * and a branch in readType.
     */
    sealed class SearchType {
        data class Province(
            val name: String,
            val code: String,
        ) : SearchType()

        data class City(
            val name: String,
            val code: String,
        ) : SearchType()

        data class Box(
            val name: String,
            val code: String,
        ) : SearchType()

        data class Query(val value: String) : SearchType()
    }

    /**
     * Starts a builder with every current value, so a caller can change one field and build a new
     * instance.
     */
    fun newBuilder(): Builder = Builder().also {
        it.type = type
        it.checkIn = checkIn
        it.checkOut = checkOut
        it.personCount = personCount
    }

    // Only the location, dates and person count are carried over; the remaining filters start empty.
    fun toSearchResultArg(): PlpScreen.SearchRequest = PlpScreen.SearchRequest(
        landing = when (type) {
            is SearchType.City -> PlpScreen.SearchRequest.LandingType.CityLanding(
                type.code,
                null,
            )
            is SearchType.Province -> PlpScreen.SearchRequest.LandingType.ProvinceLanding(
                type.code,
            )
            is SearchType.Box -> PlpScreen.SearchRequest.LandingType.Landing(
                type.code,
            )
            is SearchType.Query -> PlpScreen.SearchRequest.LandingType.SearchLanding(
                type.value,
            )
        },
        checkIn = checkIn,
        checkOut = checkOut,
        personCount = personCount,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are City 1, Province 2, Box 3 and Query 4, and readType maps the same numbers
        // back.
        val typeFlag = when (type) {
            is SearchType.City -> 1
            is SearchType.Province -> 2
            is SearchType.Box -> 3
            is SearchType.Query -> 4
        }
        parcel.writeValue(typeFlag)
        // Province, City and Box write name then code, while Query writes only its text. For
        // example, a City named X with code Y is written as 1, X, Y, followed by the dates and the
        // count.
        when (type) {
            is SearchType.City -> {
                parcel.writeString(type.name)
                parcel.writeString(type.code)
            }
            is SearchType.Province -> {
                parcel.writeString(type.name)
                parcel.writeString(type.code)
            }
            is SearchType.Box -> {
                parcel.writeString(type.name)
                parcel.writeString(type.code)
            }
            is SearchType.Query -> {
                parcel.writeString(type.value)
            }
        }
        parcel.writeDate(checkIn)
        parcel.writeDate(checkOut)
        // personCount may be null; writeValue records null separately from a number.
        parcel.writeValue(personCount)
    }

    /**
     * type has no default and must be set before build, or reading it throws.
     */
    class Builder {
        lateinit var type: SearchType
        var checkIn: Date? = null
        var checkOut: Date? = null
        var personCount: Int? = null

        fun build(): SearchFlowArgs = SearchFlowArgs(
            type = type,
            checkIn = checkIn,
            checkOut = checkOut,
            personCount = personCount,
        )
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchFlowArgs> {
            override fun createFromParcel(parcel: Parcel) = SearchFlowArgs(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SearchFlowArgs>(size)
        }

        /**
         * Rebuilds the target that matches the flag. A null string throws at the !!, and any other
         * flag, null included, throws through error.
         */
        private fun Parcel.readType(): SearchType {
            val typeFlag = readNullableInt()
            return when (typeFlag) {
                1 -> SearchType.City(
                    name = readString()!!,
                    code = readString()!!,
                )
                2 -> SearchType.Province(
                    name = readString()!!,
                    code = readString()!!,
                )
                3 -> SearchType.Box(
                    name = readString()!!,
                    code = readString()!!,
                )
                4 -> SearchType.Query(
                    value = readString()!!,
                )
                else -> error("unknown typeFlag=$typeFlag")
            }
        }
    }
}
