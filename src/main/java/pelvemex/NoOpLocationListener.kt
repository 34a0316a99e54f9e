package pelvemex

import app.location.LatLng

internal object NoOpLocationListener : (LatLng) -> Unit {
    /**
     * Discards every location passed to it and keeps no state.
     */
    override fun invoke(it: LatLng) {}
}
