package upload.dataSource

import Ga.NewRoomRegistrationRepositoryImpl

/** Holds the registration repository that uploads the room's documents. */
class RemoteDataSource(val repository: NewRoomRegistrationRepositoryImpl)
