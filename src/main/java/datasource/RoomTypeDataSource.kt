package datasource

import Ga.NewRoomRegistrationRepositoryImpl

/** The registration repository from which the room type step reads the room's rejection reasons. */
class RoomTypeDataSource(val source: NewRoomRegistrationRepositoryImpl)
