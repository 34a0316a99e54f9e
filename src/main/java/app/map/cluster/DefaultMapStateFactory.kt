/*
 * Works as a factory function that returns a new MapState on every call.
 */
package app.map.cluster

import app.location.MapState

internal object DefaultMapStateFactory : () -> MapState {
    override fun invoke() = MapState()
}
