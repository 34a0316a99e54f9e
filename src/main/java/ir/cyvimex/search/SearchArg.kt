package ir.cyvimex.search

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Written (it stands nowhere): the older search's parameters, as the map list keeps them across
 * a recreation: the places, guests, dates, sort and the map's box (each null: no such filter).
 */
@Parcelize
data class SearchArg(
    val cityCodes: List<String>? = null,
    val provinceCodes: List<String>? = null,
    val personCount: Int? = null,
    val checkIn: Date? = null,
    val checkOut: Date? = null,
    val sortingType: String? = null,
    val north: Double? = null,
    val south: Double? = null,
    val east: Double? = null,
    val west: Double? = null,
) : Parcelable
