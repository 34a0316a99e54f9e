package ui.epoxy.callbacks

import app.model.ProvinceEntity

/** Told the province that the user picked in the province picker. */
interface ProvinceSelectionListener {
    fun onResult(province: ProvinceEntity)
}
