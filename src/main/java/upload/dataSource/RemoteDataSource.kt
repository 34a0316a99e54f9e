package upload.dataSource

import Ga.NewBradaDorRepositoryImpl

/** Holds the registration repository that uploads the room's documents. */
class RemoteDataSource(val repository: NewBradaDorRepositoryImpl)
