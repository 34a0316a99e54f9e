package app.data.room

import room.model.RoomArea

data class SaveHallAndBedroomRoomBody(
   val roomId: String,

   val roomAreas: List<RoomArea>,
) {
   // The creation step is always "BedRoom" and takes part in the hash and the text form.
   override fun hashCode(): Int =
      ("BedRoom".hashCode() * 31 + roomId.hashCode()) * 31 + roomAreas.hashCode()

   /**
    * creationStep is fixed text, so bodies with equal roomId and roomAreas print identically.
    */
   override fun toString(): String =
      "SaveHallAndBedroomRoomBody(creationStep=BedRoom, roomId=" + roomId + ", roomAreas=" + roomAreas + ")"
}
