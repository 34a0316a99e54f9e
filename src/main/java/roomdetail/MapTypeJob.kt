/*
 * Collects app settings and, on each emission, sets useOsm true only when OpenStreetMap is the
 * chosen map provider.
 */
package roomdetail

import app.model.AppSettings

internal class MapTypeJob(private val viewModel: RoomDetailV2ViewModel) {
    suspend operator fun invoke() {
        viewModel.preferencesRepository.getAppSettings().collect { scope ->
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                useOsm = scope.mapType == AppSettings.MapProvider.OpenStreetMap
            )
        }
    }
}
