/*
 * Replaces only the selected latitude and longitude in the view model's UI state; copy keeps every
 * other field.
 */
package pelvemex

internal class SetRoomLocationCoroutine(
    private val viewModel: GeoInformationViewModel,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend fun run() {

        viewModel.uiState.value = viewModel.uiState.value.copy(
            selectedLatitude = latitude,
            selectedLongitude = longitude
        )
    }
}
