package citypicker

import app.model.CityEntity

/** Told the city that the user picked in the city picker (the picker's parent fragment or host). */
interface CityPickerCallback {
    fun onResult(city: CityEntity)
}
