/*
 * STAND-IN (see ApiStandIn.kt): a host room's search score. The score is the room's guest rate
 * (0 to 5) plus half a point for each of the six improvements that its host has committed to
 * (cleanliness, rules, facilities, cost, guest happiness, accuracy of description); the active
 * rooms of one city are ranked by it, ten to a page.
 */
package stubs.server

private val scoreFlags = listOf("cleanliness", "rules", "facilities", "cost", "guestHappiness", "accuracyOfDescription")

private fun flagsOf(store: Store, roomId: Long): Map<String, Boolean> =
    scoreFlags.associateWith { store.roomScores[roomId]?.bool(it) == true }

private fun scoreOf(store: Store, room: J, flags: Map<String, Boolean>): Double =
    (store.roomRate(room.long("id")) ?: 0.0) + 0.5 * flags.values.count { it }

/** The room's page (1 on) among its city's active rooms ranked by [score]. */
private fun pageOf(store: Store, room: J, score: Double): Int {
    val better = store.rooms.values.count {
        it.long("id") != room.long("id") && it.long("cityId") == room.long("cityId") && it["roomStatus"] == "Active" &&
            scoreOf(store, it, flagsOf(store, it.long("id")!!)) > score
    }
    return better / 10 + 1
}

private fun diagram(store: Store, room: J, before: Map<String, Boolean>?): J {
    val id = room.long("id")!!
    val flags = flagsOf(store, id)
    val cityRooms = store.rooms.values.filter { it.long("cityId") == room.long("cityId") && it["roomStatus"] == "Active" }
    val top = cityRooms.maxOfOrNull { scoreOf(store, it, flagsOf(store, it.long("id")!!)) } ?: 0.0
    val newScore = scoreOf(store, room, flags)
    val current = before?.let { scoreOf(store, room, it) }
    return obj(
        "id" to id, "bestRoomScore" to top, "bestRoomPageIndex" to 1,
        "roomScore" to current, "roomPageIndex" to (current?.let { pageOf(store, room, it) } ?: 0),
        "newRoomScore" to newScore, "newRoomPageIndex" to pageOf(store, room, newScore),
    )
}

fun scoreRoutes(r: Router) {
    // The room's scores and the improvements its host has committed to.
    r.get("api/v1/RoomScore/{roomId}") { c ->
        val room = c.store.hostRoom(c.pLong("roomId"), c.userId())
        val id = room.long("id")!!
        val flags = flagsOf(c.store, id)
        val rate = c.store.roomRate(id)
        obj(
            "totalScore" to (rate ?: 0.0), "visibleScore" to scoreOf(c.store, room, flags),
            "facilityScore" to 0.5 * listOf("facilities", "cost").count { flags[it] == true },
            "dueScore" to 0.5 * listOf("rules", "guestHappiness").count { flags[it] == true },
            "isOwnerLegal" to (room.bool("isInstant") == true), "hygienScore" to rate,
        ) + flags
    }
    // Where the room stands in its city before and after its host's last improvements.
    r.get("api/v1/RoomScore/{roomId}/Diagram") { c ->
        val room = c.store.hostRoom(c.pLong("roomId"), c.userId())
        diagram(c.store, room, c.store.roomScores[room.long("id")!!]?.get("before")?.let { @Suppress("UNCHECKED_CAST") (it as Map<String, Boolean>) })
    }
    // Commits the six improvements; the answer is the diagram of the change.
    r.post("api/v1/RoomScore/{roomId}") { c ->
        val room = c.store.hostRoom(c.pLong("roomId"), c.userId())
        val id = room.long("id")!!
        val before = flagsOf(c.store, id)
        c.store.roomScores[id] = linkedMapOf<String, Any?>("before" to before).apply { scoreFlags.forEach { put(it, c.json.bool(it) == true) } }
        diagram(c.store, room, before)
    }
}
