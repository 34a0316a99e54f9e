package holder2

import Ga.NewRoomRegistrationRepositoryImpl

/**
 * Holds the registration repository through which a step saves and deletes the room's areas.
 */
class RoomAreaSaveRepo(val repository: NewRoomRegistrationRepositoryImpl)
