/*
 * Holds the location form's immutable state: list load results, chosen ids, text inputs, one error
 * flag per field and loading flags, changed through copy.
 */
package location.information

import app.common.result.Result2
import app.location2.City
import app.location2.Country
import app.location2.Province

/**
 * Defaults give Empty lists, null ids and empty text; validation treats an id of 0 the same as
 * null.
 */
data class LocationInformationScreenState(
    val countries: Result2<List<Country>> = Result2.Empty,
    val provinces: Result2<List<Province>> = Result2.Empty,
    val cities: Result2<List<City>> = Result2.Empty,
    val selectedCountryId: Long? = null,
    val selectedProvinceId: Long? = null,
    val selectedCityId: Long? = null,
    val detailedAddress: String = "",
    val postalCode: String = "",
    val showSelectCountryError: Boolean = false,
    val showSelectProvinceError: Boolean = false,
    val showSelectCityError: Boolean = false,
    val showDetailedAddressError: Boolean = false,
    val showPostalCodeError: Boolean = false,
    val showLoading: Boolean = false,
    val isSearchingLocation: Boolean = false
)
