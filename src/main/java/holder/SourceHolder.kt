package holder

import Ga.NewRoomRegistrationRepositoryImpl

/**
 * Holds one registration repository; the reference is fixed once constructed.
 */
class SourceHolder(
    val source: NewRoomRegistrationRepositoryImpl,
)
