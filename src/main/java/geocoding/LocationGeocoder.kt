package geocoding

import android.content.Context

/** Written (it stands nowhere): the location step's geocoder; its caller keeps it only. */
class LocationGeocoder(val context: Context)
