/*
 * Wraps a single NewRoomRegistrationRepositoryImpl in a read-only property.
 */
package holder2

import Ga.NewRoomRegistrationRepositoryImpl

class ServiceHolder(
    val service: NewRoomRegistrationRepositoryImpl
)
