package app.domain.wrapper

import Ga.NewRoomRegistrationRepositoryImpl

/**
 * Holds one registration repository, set at construction and never reassigned.
 */
class RepositoryHolder(val repository: NewRoomRegistrationRepositoryImpl)
