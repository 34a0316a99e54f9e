/*
 * STAND-IN (see ApiStandIn.kt): comments, scores and chat. A guest comments on and scores a stay
 * once it is over (one of each a booking); the host replies; guest and host chat on a booking.
 */
package stubs.server

import java.time.LocalDate

fun commentChatRoutes(r: Router) {
    r.get("api/v2/Comments/GetAllByRoomId") { c ->
        val roomId = c.qLong("roomId")
        roomComments(c.store) { it.long("roomId") == roomId }.drop(c.qInt("skip", 0)).take(c.qInt("take", 10)).map { commentJson(c.store, it, c.userOrNull()?.long("id")) }
    }
    r.get("api/v2/Comments/GetHostRoomsComment") { c ->
        val hostId = c.qLong("hostId")
        roomComments(c.store) { c.store.rooms[it.long("roomId")]?.long("hostId") == hostId }
            .drop(c.qInt("skip", 0)).take(c.qInt("top", 10)).map { commentJson(c.store, it, c.userOrNull()?.long("id")) }
    }
    r.get("api/v2/Points/GetRoomPointsV2") { c ->
        val roomId = c.qLong("roomId")
        val pts = c.store.points.filter { it.long("roomId") == roomId }
        fun avg(k: String) = pts.mapNotNull { it.dbl(k) }.takeIf { it.isNotEmpty() }?.average() ?: 0.0
        val overall = avg("overallValue")
        obj("score" to overall, "totalCount" to pts.size, "title" to "امتیاز اقامتگاه", "subTitle" to "از ${pts.size} امتیاز",
            "points" to listOf("cleaning" to "نظافت", "security" to "امنیت", "accuracyOfInformation" to "صحت اطلاعات",
                "communicationWithHost" to "برخورد میزبان", "howToHostAccept" to "نحوه پذیرش", "overallValue" to "ارزش کلی")
                .map { (k, t) -> obj("iconName" to k, "title" to t, "point" to avg(k)) },
            "progresses" to (5 downTo 1).map { s ->
                val n = pts.count { Math.round(it.dbl("overallValue") ?: 0.0).toInt() == s }
                obj("score" to s, "count" to n, "progressPercent" to if (pts.isEmpty()) 0.0 else n * 100.0 / pts.size)
            })
    }
    r.post("api/v2/Points/Create") { c ->
        val b = c.json
        val uid = c.userId()
        val booking = finishedStay(c.store, uid, b.needLong("bookingId"))
        if (c.store.points.any { it.long("bookingId") == booking.long("id") }) bad("برای این رزرو قبلا امتیاز ثبت شده است", "AlreadyScored")
        val keys = listOf("cleaning", "security", "accuracyOfInformation", "communicationWithHost", "howToHostAccept", "overallValue")
        for (k in keys) { val v = b.int(k) ?: bad("$k is required"); if (v !in 1..5) bad("امتیاز باید بین ۱ تا ۵ باشد", "InvalidScore") }
        c.store.points += obj("id" to c.store.nextId(), "roomId" to booking["roomId"], "bookingId" to booking["id"], "userId" to uid,
            "recommendationType" to b["recommendationType"], *keys.map { it to b.int(it) }.toTypedArray())
        obj()
    }
    r.post("api/v2/Comments/CreateWithMedia") { c ->
        val uid = c.userId()
        fun part(name: String) = c.parts[name]?.firstOrNull()?.trim()
        val text = part("body")?.takeIf { it.isNotBlank() } ?: bad("متن نظر خالی است", "EmptyComment")
        val booking = finishedStay(c.store, uid, part("bookingId")?.toLongOrNull() ?: bad("bookingId is required"))
        if (c.store.comments.values.any { it.long("bookingId") == booking.long("id") && it.long("replyTo") == null }) bad("برای این رزرو قبلا نظر ثبت شده است", "AlreadyCommented")
        val id = c.store.nextId()
        c.store.comments[id] = obj("id" to id, "roomId" to booking["roomId"], "bookingId" to booking["id"], "userId" to uid, "body" to text,
            "positivePoints" to c.parts["positivePoints"].orEmpty(), "negativePoints" to c.parts["negativePoints"].orEmpty(),
            "mediaCount" to (c.parts["files"]?.size ?: 0), "createdOn" to System.currentTimeMillis())
        notify(c.store, booking.long("hostId"), "نظر تازه برای ${c.store.rooms[booking.long("roomId")]?.get("roomName")}")
        obj()
    }
    r.post("api/v2/Comments/Create") { c ->
        val b = c.json
        val uid = c.userId()
        val text = b.str("body")?.takeIf { it.isNotBlank() } ?: bad("متن پاسخ خالی است", "EmptyComment")
        val parent = c.store.comments[b.needLong("replyId")] ?: notFound("comment")
        val room = c.store.room(parent.long("roomId"))
        if (room.long("hostId") != uid) throw ApiError(403, "Forbidden", "Only the room's host replies")
        if (c.store.comments.values.any { it.long("replyTo") == parent.long("id") }) bad("به این نظر قبلا پاسخ داده شده است", "AlreadyReplied")
        val id = c.store.nextId()
        c.store.comments[id] = obj("id" to id, "roomId" to room["id"], "userId" to uid, "body" to text, "replyTo" to parent["id"],
            "isFromHost" to true, "createdOn" to System.currentTimeMillis())
        obj()
    }

    // ---- chat on a booking ----
    r.get("odata/Cyvimex/ChatList/GetAllMessages(bookingId={bookingId})") { c ->
        val uid = c.userId()
        val booking = party(c, c.pLong("bookingId"))
        val list = c.store.messages.filter { it.long("bookingId") == booking.long("id") }
        list.filter { it.long("userId") != uid }.forEach { it["isMessageRead"] = true }
        obj("value" to list.map { message(it) })
    }
    r.get("api/v1/Chat/GetChatInfo") { c ->
        val uid = c.userId()
        val booking = party(c, c.qLong("bookingId"))
        val isHost = booking.long("hostId") == uid
        val partner = if (isHost) booking.long("guestId") else booking.long("hostId")
        val room = c.store.rooms[booking.long("roomId")]
        obj("bookingId" to booking["id"], "partnerUserId" to partner, "partnerDisplayName" to c.store.displayName(partner),
            "partnerProfileImageId" to c.store.users[partner]?.get("profileImageId"), "userId" to uid,
            "userProfileImageId" to c.store.users[uid]?.get("profileImageId"), "bookingFromDateTime" to parseDay(booking["fromDate"]),
            "bookingToDateTime" to parseDay(booking["toDate"]), "roomName" to room?.get("roomName"),
            "cityName" to c.store.city(room?.long("cityId"))?.get("faName"), "isAllowSendMessage" to chatOpen(booking),
            "currentUserIsHost" to isHost, "notificationMessage" to if (chatOpen(booking)) null else "گفتگو برای این رزرو بسته است")
    }
    r.post("api/v1/Chat/SendMessage") { c ->
        val b = c.json
        val uid = c.userId()
        val booking = party(c, b.needLong("bookingId"))
        val text = b.str("message")?.takeIf { it.isNotBlank() } ?: bad("پیام خالی است", "EmptyMessage")
        if (!chatOpen(booking)) bad("گفتگو برای این رزرو بسته است", "ChatClosed")
        val m = obj("messageId" to c.store.nextId(), "bookingId" to booking["id"], "userId" to uid, "message" to text,
            "createdOn" to System.currentTimeMillis(), "isMessageRead" to false)
        c.store.messages += m
        notify(c.store, if (booking.long("hostId") == uid) booking.long("guestId") else booking.long("hostId"), "پیام تازه برای رزرو ${booking["code"]}",
            "/profile/${if (booking.long("hostId") == uid) "guest" else "host"}/chat/${booking["id"]}")
        message(m)
    }
}

private fun party(c: Call, bookingId: Long): J {
    val booking = c.store.bookings[bookingId] ?: notFound("booking $bookingId")
    val uid = c.userId()
    if (uid != booking.long("guestId") && uid != booking.long("hostId")) throw ApiError(403, "Forbidden", "Not your booking")
    return booking
}

private fun chatOpen(b: Map<String, Any?>): Boolean = b.str("bookingStatus") in setOf("NewBooking", "AcceptBookingByHost", "ConfirmBooking") &&
    !LocalDate.now().isAfter(parseDay(b["toDate"])!!.plusDays(7))

private fun message(m: Map<String, Any?>) = obj("messageId" to m["messageId"], "message" to m["message"], "userId" to m["userId"],
    "createdOn" to instantJson(m.long("createdOn")), "isMessageRead" to m["isMessageRead"])

/** The user's booking whose stay is over and paid: the only kind that may be commented on or scored. */
private fun finishedStay(store: Store, uid: Long, bookingId: Long): J {
    val booking = store.bookings[bookingId]?.takeIf { it.long("guestId") == uid } ?: notFound("booking $bookingId")
    val over = booking.str("bookingStatus") == "FinishedBooking" ||
        booking.str("bookingStatus") == "ConfirmBooking" && !LocalDate.now().isBefore(parseDay(booking["toDate"])!!)
    if (!over) bad("پس از پایان اقامت می‌توانید نظر دهید", "StayNotFinished")
    return booking
}

private fun roomComments(store: Store, which: (Map<String, Any?>) -> Boolean): List<J> =
    store.comments.values.filter { it.long("replyTo") == null && which(it) }.sortedByDescending { it.long("createdOn") }

/** A comment with its replies, as comment/CommentDto and room/detail/Comment read it; only the room's host ([viewer]) may reply. */
fun commentJson(store: Store, cm: Map<String, Any?>, viewer: Long? = null): J {
    val id = cm.long("id")
    val point = store.points.firstOrNull { it.long("bookingId") == cm.long("bookingId") && cm.long("bookingId") != null }
    val room = store.rooms[cm.long("roomId")]
    val replies = store.comments.values.filter { it.long("replyTo") == id }
    return obj("commentId" to id, "id" to id, "body" to cm["body"], "bookingId" to cm["bookingId"], "roomId" to cm["roomId"],
        "roomName" to room?.get("roomName"), "creationDateTime" to instantJson(cm.long("createdOn")), "commentStatus" to 1,
        "point" to point?.dbl("overallValue"), "pointId" to point?.get("id"), "recomendationType" to point?.get("recommendationType"),
        "senderUserId" to cm["userId"], "senderDisplayName" to store.displayName(cm.long("userId")),
        "profileImageId" to store.users[cm.long("userId")]?.get("profileImageId"), "isFromHost" to false, "isFromCyvimex" to false,
        "positivePoints" to cm.list("positivePoints"), "negativePoints" to cm.list("negativePoints"),
        "isAllowReply" to (replies.isEmpty() && viewer != null && viewer == room?.long("hostId")),
        "allowReplyStatus" to (replies.isEmpty() && viewer != null && viewer == room?.long("hostId")),
        "replies" to replies.map { rp -> obj("id" to rp["id"], "replyId" to id, "body" to rp["body"], "creationDateTime" to instantJson(rp.long("createdOn")),
            "isFromHost" to true, "isFromCyvimex" to false, "senderDisplayName" to store.displayName(rp.long("userId")),
            "profileImageId" to store.users[rp.long("userId")]?.get("profileImageId")) })
}

/** room_detail_v2 CommentDto (no replies, ids as numbers). */
fun pdpComment(store: Store, cm: Map<String, Any?>): J = commentJson(store, cm).apply { remove("replies") }
