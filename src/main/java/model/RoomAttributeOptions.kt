package model

/**
 * Written (it stands nowhere): the options that the registration's attributes step lists as
 * checkboxes, each bound by its place in its list; [RoomAttributeOption.id] is what the step keeps.
 */
data class RoomAttributeOption(val id: Long, val title: String)

object RoomAttributeOptions {
    val foundations: List<RoomAttributeOption> = options(100, "Old building", "New building")
    val geographies: List<RoomAttributeOption> = options(
        200, "Seaside", "Forest", "Mountain", "Desert", "Countryside", "City", "Lakeside", "Riverside", "Island",
    )
    val perspectives: List<RoomAttributeOption> = options(
        300, "Sea view", "Forest view", "Mountain view", "City view", "Garden view", "Lake view", "River view", "Desert view",
    )

    private fun options(base: Long, vararg titles: String) =
        titles.mapIndexed { index, title -> RoomAttributeOption(base + index + 1, title) }
}
