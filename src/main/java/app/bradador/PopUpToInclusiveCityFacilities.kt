/*
 * Makes CityFacilitiesNavigator's popUpTo also remove the TalroRia entry.
 */
package app.bradador

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveCityFacilities : (PopUpToBuilder) -> Unit {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = true
    }

}
