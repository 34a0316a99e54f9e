/*
 * Holds one NewRoomRegistrationRepositoryImpl and exposes it as the read-only state property.
 */
package ui.state

import Ga.NewRoomRegistrationRepositoryImpl

class StateHolder(
    val state: NewRoomRegistrationRepositoryImpl
)
