package upload.dataSource

import Ga.NewRoomRegistrationRepositoryImpl

/** Holds the registration repository that deletes the room's documents. */
class MediaRepository(val repository: NewRoomRegistrationRepositoryImpl)
