package app.holder

import Ga.NewRoomRegistrationRepositoryImpl

/**
 * A simple value holder for a [NewRoomRegistrationRepositoryImpl].
 *
 * @param source The held repository implementation.
 */
class ValueHolder(
    val source: NewRoomRegistrationRepositoryImpl
)
