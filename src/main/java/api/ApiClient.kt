package api

import Ga.NewBradaDorRepositoryImpl

/** The registration repository through which the room type step saves its choice. */
class ApiClient(val source: NewBradaDorRepositoryImpl)
