package cityfilter

import androidx.lifecycle.ViewModel

/** The box city picker's city filter view model, as its graph registers it (nothing reads a member of it). */
class CityFilterViewModel : ViewModel()
