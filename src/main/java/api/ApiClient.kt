package api

import Ga.NewRoomRegistrationRepositoryImpl

/** The registration repository through which the room type step saves its choice. */
class ApiClient(val source: NewRoomRegistrationRepositoryImpl)
