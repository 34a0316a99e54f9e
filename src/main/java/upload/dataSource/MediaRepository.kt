package upload.dataSource

import Ga.NewBradaDorRepositoryImpl

/** Holds the registration repository that deletes the room's documents. */
class MediaRepository(val repository: NewBradaDorRepositoryImpl)
