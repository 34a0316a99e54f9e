/*
 * Clears a facility input by setting the selected facility state to null and then sending an empty
 * string to the text callback.
 */
package talroria

import androidx.compose.runtime.MutableState
import app.model.distance.CityFacility

internal class ClearInputCoroutine(
    private val onResult: (String) -> Unit,
    private val facilityState: MutableState<CityFacility?>,
) {
    suspend operator fun invoke() {
        facilityState.value = null
        onResult("")
    }
}
