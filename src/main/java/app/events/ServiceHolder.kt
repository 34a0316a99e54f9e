/*
 * Holds a single nullable NewRoomRegistrationRepositoryImpl reference, which is fixed at
 * construction.
 */
package app.events

import Ga.NewRoomRegistrationRepositoryImpl

class ServiceHolder(val dependency: NewRoomRegistrationRepositoryImpl?)
