package ir.cyvimex.bradador.domain.entity

/** Written (it stands nowhere): the room's province as the registration's specifications step keeps it. */
data class Province(val id: Long, val name: String)

/** Written: the room's city. */
data class City(val id: Long, val name: String)

/** Written: the room's point on the map. */
data class Location(val latitude: Double, val longitude: Double)

/** Written (it stands nowhere): the room's details as the specifications step reads them: its type. */
class HostRoomInfoEntity {
    data class RoomTypeEntity(val id: Long, val label: String?)
}

/** Written (it stands nowhere): the two rent types that the specifications step offers, each with its id. */
object RentTypeOptions {
    data class Option(val id: Long, val label: String)

    val options = listOf(Option(1, "دربست"), Option(2, "اتاق خصوصی"))
}

/** Written (it stands nowhere): a bank as the guideline step's bank account names it. */
data class Bank(val id: Long, val name: String)

/** Written (it stands nowhere): the six guidelines that the registration's guideline step asks the host to check. */
object RoomGuidelines {
    data class Item(val id: Long, val title: Int)

    val items = listOf(
        Item(1, ir.cyvimex.app.R.string.room_guideline_1),
        Item(2, ir.cyvimex.app.R.string.room_guideline_2),
        Item(3, ir.cyvimex.app.R.string.room_guideline_3),
        Item(4, ir.cyvimex.app.R.string.room_guideline_4),
        Item(5, ir.cyvimex.app.R.string.room_guideline_5),
        Item(6, ir.cyvimex.app.R.string.room_guideline_6),
    )
}
