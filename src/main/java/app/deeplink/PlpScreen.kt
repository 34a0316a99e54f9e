package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import encoding.ParcelEncoder
import ir.cyvimex.app.R
import java.util.Date

/**
 * The search result page (PLP): opens the search screen with its [request]. Parcels exactly as
 * its SearchRequest, so the link's extraData is the request itself.
 */
data class PlpScreen(val request: SearchRequest) : Direction, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
    }

    override fun toUri(context: Context): Uri {
        val parcel = Parcel.obtain()
        request.writeToParcel(parcel, 0)
        return ParcelEncoder.encodeToUri(
            parcel,
            Base64.URL_SAFE or Base64.NO_WRAP,
            "encodeToString(...)",
            context.getString(R.string.deeplink_search),
            "extraData"
        )
    }

    /**
     * What the search screen searches: the landing (box, query, city or province), the sort,
     * the dates, the party size, the page's extra query parameters and the chosen cities.
     */
    data class SearchRequest(
        val landing: LandingType? = null,
        val sortType: SortType? = null,
        val checkIn: Date? = null,
        val checkOut: Date? = null,
        val personCount: Int? = null,
        val includeAroundLocations: Boolean? = null,
        val queryParams: List<Pair<String, Any>>? = null,
        val sourceScreenName: String? = null,
        val cities: List<String> = emptyList()
    ) : Parcelable {

        /** Where the search starts; a/b are the codes the search service takes. */
        sealed class LandingType {
            /** A landing page (search box) with its box code. */
            data class Landing(val a: String) : LandingType()
            /** A free-text search; the box code is "search" and [a] the expression. */
            data class SearchLanding(val a: String) : LandingType()
            /** A city with its code [a] and its permalink [b]. */
            data class CityLanding(val a: String, val b: String? = null) : LandingType()
            /** A province with its code [a]. */
            data class ProvinceLanding(val a: String) : LandingType()
        }

        enum class SortType {
            Suggested, ImprovementPriority, MaxPricePriority, MinPricePriority, MostRecent, MostDiscounted, MostRated
        }

        override fun describeContents(): Int = 0

        /**
         * createFromParcel reads the fields in this order: the landing as a kind (-1 for none)
         * and its codes, then each nullable value behind a presence flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            when (landing) {
                null -> dest.writeInt(-1)
                is LandingType.Landing -> { dest.writeInt(0); dest.writeString(landing.a) }
                is LandingType.SearchLanding -> { dest.writeInt(1); dest.writeString(landing.a) }
                is LandingType.CityLanding -> { dest.writeInt(2); dest.writeString(landing.a); dest.writeString(landing.b) }
                is LandingType.ProvinceLanding -> { dest.writeInt(3); dest.writeString(landing.a) }
            }
            dest.writeInt(sortType?.ordinal ?: -1)
            dest.writeSerializable(checkIn)
            dest.writeSerializable(checkOut)
            if (personCount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(personCount)
            }
            dest.writeInt(if (includeAroundLocations == null) -1 else if (includeAroundLocations) 1 else 0)
            if (queryParams == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(queryParams.size)
                queryParams.forEach { (key, value) ->
                    dest.writeString(key)
                    dest.writeValue(value)
                }
            }
            dest.writeString(sourceScreenName)
            dest.writeStringList(cities)
        }

        companion object CREATOR : Parcelable.Creator<SearchRequest> {
            override fun createFromParcel(parcel: Parcel): SearchRequest {
                val landing = when (parcel.readInt()) {
                    0 -> LandingType.Landing(parcel.readString()!!)
                    1 -> LandingType.SearchLanding(parcel.readString()!!)
                    2 -> LandingType.CityLanding(parcel.readString()!!, parcel.readString())
                    3 -> LandingType.ProvinceLanding(parcel.readString()!!)
                    else -> null
                }
                val sortType = parcel.readInt().let { if (it < 0) null else SortType.values()[it] }
                val checkIn = parcel.readSerializable() as Date?
                val checkOut = parcel.readSerializable() as Date?
                val personCount = if (parcel.readInt() == 0) null else parcel.readInt()
                val includeAroundLocations = when (parcel.readInt()) {
                    1 -> true
                    0 -> false
                    else -> null
                }
                val size = parcel.readInt()
                val queryParams = if (size < 0) null else List(size) {
                    parcel.readString()!! to parcel.readValue(SearchRequest::class.java.classLoader)!!
                }
                return SearchRequest(
                    landing = landing,
                    sortType = sortType,
                    checkIn = checkIn,
                    checkOut = checkOut,
                    personCount = personCount,
                    includeAroundLocations = includeAroundLocations,
                    queryParams = queryParams,
                    sourceScreenName = parcel.readString(),
                    cities = parcel.createStringArrayList() ?: emptyList()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SearchRequest>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlpScreen> {
            override fun createFromParcel(parcel: Parcel) =
                PlpScreen(SearchRequest.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<PlpScreen>(size)
        }
    }

    class PlpScreenParser : Direction.DirectionParser<PlpScreen> {
        /**
         * The last two path segments are the landing's kind and its code, as a notification's
         * open_plp link gives them: "search/city/ramsar" gives CityLanding("ramsar"). Any other
         * kind, or fewer than two segments, gives null.
         */
        override fun parse(uri: Uri): PlpScreen? {
            val params = uri.pathSegments.filter { it.isNotBlank() }.takeLast(2)
            if (params.size < 2) return null
            val landing = when (params.first()) {
                "landing" -> SearchRequest.LandingType.Landing(params.last())
                "city" -> SearchRequest.LandingType.CityLanding(params.last())
                "province" -> SearchRequest.LandingType.ProvinceLanding(params.last())
                else -> return null
            }
            return PlpScreen(SearchRequest(landing = landing))
        }
    }
}
