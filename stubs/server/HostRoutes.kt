/*
 * STAND-IN (see ApiStandIn.kt): hosts. Room registration step by step (SaveRoom merges each
 * step's fields into the room), its areas, attributes, rules, media, prices and calendar
 * (day prices, blocked days, discounts, last-second discounts, instant days, minimum nights,
 * late checkout), the host's room lists, calendar views, dashboard and requests.
 */
package stubs.server

import java.time.LocalDate

fun hostRoutes(r: Router) {
    // ---- registration (app/bradador/api/RoomRegistrationApi) ----
    r.post("api/v2/RoomRegistration/SaveRoom") { c ->
        val uid = c.userId()
        val b = c.json
        val roomId = b.long("roomId")?.takeIf { it > 0 } ?: b.long("id")?.takeIf { it > 0 }
        if (roomId == null && b.str("creationStep") !in setOf(null, "RoomType", "RoomLocation")) bad("roomId is required")
        val room = if (roomId == null) c.store.newRoom(uid).also { c.store.rooms[it.long("id")!!] = it } else c.store.hostRoom(roomId, uid)
        saveRoom(c.store, room, b)
        if (b.str("creationStep") == "RoomLocation") locationReply(room) else registrationDetail(c.store, room)
    }
    r.get("api/v3/Rooms/GetRoomDetailByIdAsync") { c -> registrationDetail(c.store, c.store.hostRoom(c.qLong("roomId"), c.userId())) }
    r.get("api/v1/RoomRegistration/GetRoomRejectionReasons") { c ->
        c.store.hostRoom(c.qLong("roomId"), c.userId()).list("rejectionReasons").map { it.toString() }
    }
    r.get("api/v1/HostRoomDetail/CheckHostIsNew") { c ->
        val uid = c.userId()
        obj("hasUploadedMedia" to c.store.rooms.values.any { it.long("hostId") == uid && c.store.roomImages(it.long("id")).isNotEmpty() })
    }
    r.get("api/v2/RoomPrice/GetHostSharePercent") { c -> c.store.hostRoom(c.qLong("roomId"), c.userId()); c.store.hostSharePercent }
    r.post("api/v2/RoomRegistration/SaveRoomArea") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        saveAreas(c.store, room, listOf(b), replaceType = false)
        touch(room); obj()
    }
    r.delete("api/v2/RoomRegistration/DeleteRoomArea") { c ->
        val areaId = c.qLong("roomAreaId")
        val uid = c.userId()
        val room = c.store.rooms.values.firstOrNull { rm -> rm.long("hostId") == uid && rm.maps("roomAreas").any { it.long("id") == areaId } } ?: notFound("room area $areaId")
        @Suppress("UNCHECKED_CAST")
        (room["roomAreas"] as MutableList<Map<String, Any?>>).removeIf { it.long("id") == areaId }
        touch(room); obj()
    }
    r.get("api/v1/CityFacility/GetAllCityFacilitiesAsync") { c ->
        val roomId = c.q("roomId")?.toLongOrNull()
        c.store.cityFacilities.filter { it.long("roomId") == null || it.long("roomId") == roomId }.map {
            obj("id" to it["id"], "name" to it["name"], "isPrimary" to (it["isPrimary"] ?: false), "isRequired" to (it["isRequired"] ?: false))
        }
    }
    r.post("api/v1/CityFacility/AddUserCustomCityFacilityAsync") { c ->
        val b = c.json
        val name = b.str("draleRoName") ?: b.str("cityFacilityName") ?: b.str("name") ?: bad("draleRoName is required")
        val roomId = b.long("roomId")?.also { c.store.hostRoom(it, c.userId()) }
        val id = c.store.nextId()
        c.store.cityFacilities += obj("id" to id, "name" to name, "isPrimary" to false, "isRequired" to false, "roomId" to roomId)
        obj("id" to id, "name" to name, "isPrimary" to false, "isRequired" to false)
    }
    r.post("api/v3/RoomMedia/SetRoomImage") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        val existing = b.long("mediaId")?.let { c.store.media[it] }
        val image = existing ?: run {
            val data = b.needStr("base64")
            val size = try { java.util.Base64.getDecoder().decode(data.substringAfter(",").filterNot { it.isWhitespace() }).size } catch (e: IllegalArgumentException) { bad("base64 is not valid", "InvalidImage") }
            val id = c.store.nextId()
            obj("id" to id, "mediaId" to id, "roomId" to room["id"], "fileName" to "room-${room["id"]}-$id.jpg", "size" to size,
                "order" to (b.int("order") ?: (if ((b.str("ownerType") ?: "Room") == "Room") c.store.roomImages(room.long("id")) else c.store.ownerDocuments(room.long("id"))).size),
                "mediaType" to (b.str("mediaType") ?: "Image"),
                "ownerType" to (b.str("ownerType") ?: "Room")).also { c.store.media[id] = it }
        }
        b.int("order")?.let { image["order"] = it }
        b.str("ownerType")?.let { image["ownerType"] = it }
        touch(room)
        mediaDto(c.store, room.long("id"), image)
    }
    r.post("api/v3/RoomMedia/UpdateMediaOrders") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        b.maps("media").forEachIndexed { i, m -> c.store.media[m.long("mediaId")]?.takeIf { it.long("roomId") == room.long("id") }?.set("order", i) }
        touch(room); obj()
    }
    r.post("api/v3/RoomMedia/DeleteMedia") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        val id = b.needLong("mediaId")
        if (c.store.media[id]?.long("roomId") != room.long("id")) notFound("media $id")
        c.store.media.remove(id)
        c.store.roomImages(room.long("id")).forEachIndexed { i, m -> m["order"] = i }
        touch(room); obj()
    }

    // ---- the host's rooms ----
    r.post("api/v1/HostRoom/GetAll") { c ->
        val b = c.json
        val uid = c.userId()
        val statuses = b.list("roomStatuses").map { it.toString() }.filter { it != "All" }
        val list = c.store.rooms.values.filter { it.long("hostId") == uid && (statuses.isEmpty() || it.str("roomStatus") in statuses) }
            .sortedByDescending { it.long("lastModified") }
        obj("garviFen" to list.drop(b.int("skip") ?: 0).take(b.int("top") ?: 50).map { hostRoomItem(c.store, it) })
    }
    r.get("odata/Cyvimex/HostRoomList/GetAll") { c ->
        val uid = c.userId()
        odataList(c.store.rooms.values.filter { it.long("hostId") == uid }.sortedByDescending { it.long("lastModified") }.map { hostRoomItem(c.store, it) }, c.query)
    }
    r.get("api/v1/HostRoom/GetHostRoomBox") { c ->
        val hostId = c.qLong("hostId")
        val rooms = activeRooms(c.store).filter { it.long("hostId") == hostId }
        obj("roomBoxes" to rooms.drop(c.qInt("skip", 0)).take(c.qInt("take", 10)).map { roomCard(c.store, it, null, null) })
    }
    r.get("api/v1/HostRoomDetail/GetHostRoomDetail") { c ->
        val room = c.store.hostRoom(c.qLong("roomId"), c.userId())
        val id = room.long("id")
        val bookings = c.store.bookings.values.filter { it.long("roomId") == id }
        val today = LocalDate.now()
        obj("roomName" to room["roomName"], "roomImageId" to c.store.mainImageId(id), "roomRate" to c.store.roomRate(id),
            "lastModifiedDate" to instantJson(room.long("lastModified")), "roomStatus" to room["roomStatus"],
            "canChangeStatus" to (room.str("roomStatus") in setOf("Active", "InActive")), "isInstantBook" to c.store.isInstantOn(room, today),
            "hasDiscount" to (c.store.discountOn(room, today) > 0), "bookingsCount" to bookings.size, "roomCommentCount" to c.store.commentCount(id),
            "roomViewCount" to room["views"], "bookingsAcceptedCount" to bookings.count { it.str("bookingStatus") in setOf("AcceptBookingByHost", "ConfirmBooking", "FinishedBooking") },
            "bookingsRejectedCount" to bookings.count { it.str("bookingStatus") == "RejectBookingByHost" }, "roomPageIndex" to 1,
            "allowReplyStatus" to true, "isPrimeRoom" to (room.bool("isPrimeRoom") ?: false), "roomDefaultMinNights" to (room.int("minNights") ?: 1),
            "cityName" to c.store.city(room.long("cityId"))?.get("faName"), "bedRoomCount" to room["bedRoom"],
            "personCapacity" to room["personCapacity"], "extraPersonCapacity" to room["extraPersonCapacity"])
    }
    r.get("api/v1/RoomRegistration/DeleteHostRoom") { c ->
        val room = c.store.hostRoom(c.qLong("roomId"), c.userId())
        if (c.store.bookings.values.any { it.long("roomId") == room.long("id") && it.str("bookingStatus") in setOf("NewBooking", "AcceptBookingByHost", "ConfirmBooking") && !parseDay(it["toDate"])!!.isBefore(LocalDate.now()) })
            bad("این اقامتگاه رزرو فعال دارد", "RoomHasBookings")
        c.store.rooms.remove(room.long("id")); obj()
    }

    // ---- prices and calendar ----
    r.get("odata/Cyvimex/RoomPrices/GetBasicsPrice(roomId={roomId})") { c ->
        val room = c.store.hostRoom(c.pLong("roomId"), c.userId())
        basicPrice(c.store, room)
    }
    r.post("odata/Cyvimex/RoomPrices/UpdateBasicsPrice") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        val base = b.dbl("basePrice") ?: bad("basePrice is required")
        if (base <= 0) bad("قیمت پایه باید بیشتر از صفر باشد", "InvalidPrice")
        room["roomPrice"] = obj("basePrice" to base, "weekendPrice" to b.dbl("weekendPrice"), "nowruzPrice" to b.dbl("nowruzPrice"),
            "summerPrice" to b.dbl("summerPrice"), "holidayPrice" to b.dbl("holidayPrice"), "extraPersonPrice" to b.dbl("extraPersonPrice"))
        touch(room); basicPrice(c.store, room)
    }
    r.post("odata/Cyvimex/RoomPerDayPrice/UpdateRoomPerDayPriceByHost") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        val saved = b.maps("perDayPrices").map { p ->
            val day = parseDay(p["day"]) ?: bad("day is required")
            val price = p.dbl("price") ?: bad("price is required")
            if (price <= 0) bad("قیمت باید بیشتر از صفر باشد", "InvalidPrice")
            c.store.day(room, day)["price"] = price
            obj("price" to price, "day" to day)
        }
        touch(room); obj("perDayPrices" to saved)
    }
    r.post("odata/Cyvimex/RoomBlockedUnblockedDays/ChangeBlockedDaysByHost") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        val blocked = b.list("blockedDays").mapNotNull { parseDay(it) }
        val unblocked = b.list("unblockedDays").mapNotNull { parseDay(it) }
        // A booked day refuses the whole change: nothing is kept.
        blocked.firstOrNull { c.store.blockedType(room, it) == "BlockedByBooking" }?.let { bad("روز ${it} رزرو شده است", "DayReserved") }
        for (d in blocked) c.store.day(room, d)["blockedType"] = "BlockedManually"
        for (d in unblocked) c.store.dayOrNull(room, d)?.let { (it as J).remove("blockedType") }
        touch(room); obj("roomId" to room["id"], "blockedDays" to blocked, "unblockedDays" to unblocked)
    }
    r.get("api/v1/HostRoomCalendar/GetHostRoomManagementCalendar") { c ->
        val room = c.store.hostRoom(c.qLong("roomId"), c.userId())
        days(c.qDay("startDate"), c.qDay("endDate")).map { d ->
            val day = c.store.dayOrNull(room, d)
            obj("date" to d, "price" to c.store.basePriceOn(room, d), "discountValue" to day?.dbl("discount"), "minNight" to c.store.minNightsOn(room, d),
                "isInstant" to c.store.isInstantOn(room, d), "lastSecondDiscountValue" to day?.dbl("lastSecondDiscount"),
                "lastSecondStartTime" to day?.dbl("lastSecondStartTime"), "blockedType" to c.store.blockedType(room, d),
                // A last-second rate runs from its start hour to the end of its day (24), as the app reads it.
                "lastSecondEndTime" to day?.dbl("lastSecondStartTime")?.let { 24.0 },
                "isPublicHoliday" to (d in c.store.holidays), "hasLanroLio" to (day?.bool("hasLanroLio") ?: false))
        }
    }
    r.post("api/v1/HostDiscounts/CreateHostRoomDiscount") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        val percent = b.int("discountPercent") ?: bad("discountPercent is required")
        if (percent !in 1..90) bad("درصد تخفیف باید بین ۱ تا ۹۰ باشد", "InvalidDiscount")
        for (d in effectiveDays(b)) c.store.day(room, d)["discount"] = percent.toDouble()
        touch(room); obj()
    }
    r.post("api/v1/HostDiscounts/ChangeHostRoomDiscountStatus") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        for (d in effectiveDays(b)) c.store.dayOrNull(room, d)?.let { (it as J).remove("discount") }
        touch(room); obj()
    }
    r.post("api/v1/RoomLastSeconds/SetRoomLastSecond") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        val percent = b.int("lastSecondDiscount") ?: bad("lastSecondDiscount is required")
        if (percent !in 1..90) bad("درصد تخفیف باید بین ۱ تا ۹۰ باشد", "InvalidDiscount")
        for (d in b.list("effectiveDays").mapNotNull { parseDay(it) }) {
            val day = c.store.day(room, d); day["lastSecondDiscount"] = percent.toDouble(); day["lastSecondStartTime"] = b.dbl("startTime")
        }
        touch(room); obj()
    }
    r.post("api/v1/RoomLastSeconds/DisableRoomLastSecond") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        for (d in b.list("effectiveDays").mapNotNull { parseDay(it) }) c.store.dayOrNull(room, d)?.let { (it as J).remove("lastSecondDiscount"); it.remove("lastSecondStartTime") }
        touch(room); obj()
    }
    r.post("api/v1/HostDiscounts/ChangeHostRoomReserveRestriction") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        val min = b.int("minNights") ?: bad("minNights is required")
        if (min < 1) bad("حداقل شب نادرست است", "InvalidMinNights")
        for (d in effectiveDays(b)) c.store.day(room, d)["minNights"] = min
        touch(room); obj()
    }
    r.post("api/v2/RoomReserveTypes/SetInstantReservationType") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        val on = b.bool("activate") ?: bad("activate is required")
        for (d in b.list("days").mapNotNull { parseDay(it) }) c.store.day(room, d)["isInstant"] = on
        touch(room); obj()
    }
    r.post("odata/Cyvimex/RoomPrices/GetHostShare") { c ->
        val b = c.json
        val price = b.dbl("price") ?: bad("price is required")
        obj("value" to price * c.store.hostSharePercent / 100)
    }
    r.post("api/v2/RoomPrice/FindSuspiciousPrices") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        val base = c.store.price(room).dbl("basePrice") ?: return@post emptyList<Any>()
        val prices = b.values.filterIsInstance<List<*>>().flatten().filterIsInstance<Map<String, Any?>>()
            .ifEmpty { b.dbl("price")?.let { p -> (b["days"] as? List<*>).orEmpty().map { mapOf("day" to it, "price" to p) } }.orEmpty() }
        prices.filter { p -> p.dbl("price")?.let { it < base / 2 || it > base * 3 } == true }.map { p ->
            obj("id" to c.store.nextId(), "day" to parseDay(p["day"] ?: p["date"]), "price" to p["price"], "markupAmount" to 0.0, "extraPersonMarkup" to 0.0)
        }
    }
    r.get("api/v2/RoomPrice/GetRoomLateCheckoutPrice") { c -> lateCheckout(c.store.hostRoom(c.qLong("roomId"), c.userId())) }
    r.post("api/v2/RoomPrice/UpdateLateCheckoutPrice") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        val base = b.dbl("lanroLioBasePrice") ?: bad("lanroLioBasePrice is required")
        val hours = b.int("lanroLioMaxExtraHours") ?: bad("lanroLioMaxExtraHours is required")
        if (base < 0 || hours < 1) bad("مقادیر خروج دیرهنگام نادرست است", "InvalidLateCheckout")
        room["lanroLio"] = obj("id" to (room.map("lanroLio")?.get("id") ?: c.store.nextId()), "lanroLioBasePrice" to base,
            "lanroLioExtraHourlyPrice" to (b.dbl("lanroLioExtraHourlyPrice") ?: 0.0), "lanroLioMaxExtraHours" to hours)
        touch(room); lateCheckout(room)
    }
    r.post("api/v2/RoomPrice/UpdateRoomLateCheckoutDates") { c ->
        val b = c.json
        val room = c.store.hostRoom(b.needLong("roomId"), c.userId())
        val on = b.bool("hasLanroLio") ?: bad("hasLanroLio is required")
        if (on && room.map("lanroLio") == null) bad("ابتدا قیمت خروج دیرهنگام را ثبت کنید", "NoLateCheckout")
        for (d in b.list("dates").mapNotNull { parseDay(it) }) c.store.day(room, d)["hasLanroLio"] = on
        touch(room); obj()
    }
    r.get("api/v3/Bookings/GetLateCheckoutConfig") { _ -> obj("maxLanroLioHours" to 6, "minLanroLioHours" to 1, "lanroLioMaxExtraHours" to 6,
        "minimumLanroLioHours" to 1, "maximumLanroLioHours" to 6) }

    // ---- the host's calendar views and dashboard ----
    r.get("api/v1/HostRoomCalendar/GetHostRoomCalendars") { c ->
        val uid = c.userId()
        val mine = c.store.bookings.values.filter { it.long("hostId") == uid && it.str("bookingStatus") in setOf("ConfirmBooking", "AcceptBookingByHost", "FinishedBooking") }
        days(c.qDay("startDate"), c.qDay("endDate")).map { d ->
            obj("date" to d, "hasIncomingGuest" to mine.any { parseDay(it["fromDate"]) == d }, "hasOutGoingGuest" to mine.any { parseDay(it["toDate"]) == d })
        }
    }
    r.get("api/v1/HostRoomCalendar/GetRoomCalendarDetailsFullInfoPerDay") { c ->
        val (incoming, outgoing) = inOut(c)
        fun item(b: Map<String, Any?>) = obj("bookingId" to b["id"], "roomId" to b["roomId"], "roomName" to c.store.rooms[b.long("roomId")]?.get("roomName"),
            "imageId" to c.store.mainImageId(b.long("roomId")), "guestName" to c.store.displayName(b.long("guestId")))
        obj("incomingInfo" to incoming.map { item(it) }, "outGoingInfo" to outgoing.map { item(it) })
    }
    r.get("api/v2/HostRoomCalendar/GetHostRoomCalendarDetailsPerDay") { c ->
        val (incoming, outgoing) = inOut(c)
        fun item(b: Map<String, Any?>) = obj("roomId" to b["roomId"], "roomName" to c.store.rooms[b.long("roomId")]?.get("roomName"))
        obj("incomingInfo" to incoming.map { item(it) }, "outGoingInfo" to outgoing.map { item(it) },
            "hostNote" to c.store.notes[c.userId() to c.qDay("day")]?.let { obj("note" to it) })
    }
    r.get("api/v1/HostRoomCalendar/GetHostRoomListWithStatusPerDay") { c ->
        val uid = c.userId()
        val d = c.qDay("day")
        c.store.rooms.values.filter { it.long("hostId") == uid }.map { room ->
            val booking = c.store.bookings.values.firstOrNull { it.long("roomId") == room.long("id") && it.str("bookingStatus") in Store.liveStatuses &&
                !d.isBefore(parseDay(it["fromDate"])!!) && d.isBefore(parseDay(it["toDate"])!!) }
            obj("bookingId" to booking?.get("id"), "roomId" to room["id"], "roomName" to room["roomName"], "roomImageId" to c.store.mainImageId(room.long("id")),
                "roomStatus" to room["roomStatus"], "roomBlockType" to c.store.blockedType(room, d))
        }
    }
    r.post("api/v1/HostRoomCalendar/SaveHostNotePerDay") { c ->
        val b = c.json
        val d = parseDay(b["dateOfTheNote"]) ?: bad("dateOfTheNote is required")
        val note = b.str("note").orEmpty()
        if (note.isBlank()) c.store.notes.remove(c.userId() to d) else c.store.notes[c.userId() to d] = note
        obj("note" to note)
    }
    r.get("api/v1/HostDashboard/GetHostReserveInfo") { c ->
        val uid = c.userId()
        val mine = c.store.bookings.values.filter { it.long("hostId") == uid }
        val rooms = c.store.rooms.values.filter { it.long("hostId") == uid }
        obj("id" to uid, "totalBookings" to mine.size,
            "totalBookingsAccepted" to mine.count { it.str("bookingStatus") in setOf("AcceptBookingByHost", "ConfirmBooking", "FinishedBooking") },
            "totalBookingsRejected" to mine.count { it.str("bookingStatus") == "RejectBookingByHost" },
            "totalIncome" to mine.filter { it.str("paymentStatus") == "Paid" }.sumOf { hostShare(c.store, it) },
            "roomStatusCounts" to obj("active" to rooms.count { it.str("roomStatus") == "Active" }, "waitingForApproval" to rooms.count { it.str("roomStatus") == "WaitingForApproval" }))
    }
    r.get("api/v1/HostDashboard/GetHostDashboardInfo") { c ->
        val u = c.user()
        val personal = listOf("firstName", "lastName", "nationalCode", "email", "birthday").count { u[it] != null } * 100.0 / 5
        val finance = listOf("essential_iban", "essential_holderFirstName", "essential_holderLastName", "essential_bankType").count { u[it] != null } * 100.0 / 4
        val further = listOf("biography", "profileImageId", "emergencyPhoneNumber").count { u[it] != null } * 100.0 / 3
        obj("personalInfoCompletePercentage" to personal, "financeInfoCompletePercentage" to finance, "furtherInfoCompletePercentage" to further,
            "totalInfoCompletePercentage" to (personal + finance + further) / 3)
    }

    // ---- the host's requests about a room (activation, deactivation, ...) ----
    r.get("api/v1/UserRequest/GetAllCurrentUserByRoomIdRequests") { c ->
        val uid = c.userId()
        val roomId = c.qLong("roomId")
        c.store.userRequests.values.filter { it.long("userId") == uid && it.long("referenceId") == roomId }.map { userRequest(it) }
    }
    r.get("api/v1/UserRequest/CancelUserRequest") { c ->
        val req = c.store.userRequests[c.qLong("userRequestId")]?.takeIf { it.long("userId") == c.userId() } ?: notFound("request")
        if (req.str("userRequestStatus") != "Pending") bad("این درخواست قابل لغو نیست", "RequestNotCancelable")
        req["userRequestStatus"] = "Canceled"; obj()
    }
    r.post("api/v1/UserRequest/CreateUserRequest") { c ->
        val b = c.json
        val uid = c.userId()
        val roomId = b.long("referenceId") ?: b.long("roomId") ?: bad("referenceId is required")
        val room = c.store.hostRoom(roomId, uid)
        val type = b.str("userRequestType") ?: b.str("requestType") ?: bad("userRequestType is required")
        if (c.store.userRequests.values.any { it.long("referenceId") == roomId && it.str("userRequestType") == type && it.str("userRequestStatus") == "Pending" })
            bad("درخواست مشابه در حال بررسی است", "DuplicateRequest")
        val id = c.store.nextId()
        val req = obj("id" to id, "userRequestId" to id, "userId" to uid, "referenceId" to roomId, "userRequestType" to type, "userRequestStatus" to "Pending", "note" to b.str("note"))
        // The stand-in has no staff: an activation or deactivation is carried out at once.
        when {
            type.contains("Deactivat", true) -> { room["roomStatus"] = "InActive"; req["userRequestStatus"] = "Accepted" }
            type.contains("Activat", true) -> { room["roomStatus"] = "Active"; req["userRequestStatus"] = "Accepted" }
        }
        c.store.userRequests[id] = req; obj()
    }
}

fun touch(room: J) { room["lastModified"] = System.currentTimeMillis() }

private fun effectiveDays(b: Map<String, Any?>): List<LocalDate> {
    val listed = b.list("effectiveDays").mapNotNull { parseDay(it) }
    val from = parseDay(b["effectiveFromDateTime"]); val to = parseDay(b["effectiveToDateTime"])
    val range = if (from != null && to != null) days(from, to) else emptyList()
    return (listed + range).distinct().also { if (it.isEmpty()) bad("effectiveDays is required") }
}

private fun inOut(c: Call): Pair<List<J>, List<J>> {
    val uid = c.userId()
    val d = c.qDay("day")
    val mine = c.store.bookings.values.filter { it.long("hostId") == uid && it.str("bookingStatus") in setOf("ConfirmBooking", "AcceptBookingByHost", "FinishedBooking") }
    return mine.filter { parseDay(it["fromDate"]) == d } to mine.filter { parseDay(it["toDate"]) == d }
}

private fun userRequest(r: Map<String, Any?>) = obj("userRequestId" to r["id"], "userRequestType" to r["userRequestType"], "userRequestStatus" to r["userRequestStatus"])

private fun basicPrice(store: Store, room: Map<String, Any?>): J {
    val p = store.price(room)
    return obj("roomId" to room["id"], "basePrice" to (p.dbl("basePrice") ?: 0.0), "weekendPrice" to (p.dbl("weekendPrice") ?: 0.0),
        "nowruzPrice" to (p.dbl("nowruzPrice") ?: 0.0), "summerPrice" to (p.dbl("summerPrice") ?: 0.0),
        "holidayPrice" to (p.dbl("holidayPrice") ?: 0.0), "extraPersonPrice" to (p.dbl("extraPersonPrice") ?: 0.0))
}

private fun lateCheckout(room: Map<String, Any?>): J {
    val l = room.map("lanroLio") ?: return obj("roomId" to room["id"])
    return obj("id" to l["id"], "roomId" to room["id"], "lanroLioBasePrice" to l["lanroLioBasePrice"],
        "lanroLioExtraHourlyPrice" to l["lanroLioExtraHourlyPrice"], "lanroLioMaxExtraHours" to l["lanroLioMaxExtraHours"])
}

fun hostRoomItem(store: Store, room: Map<String, Any?>): J {
    val id = room.long("id")
    val status = room.str("roomStatus")
    return obj("roomId" to id, "title" to room["roomName"], "hostName" to store.displayName(room.long("hostId")),
        "isTodayReserved" to (store.blockedType(room, LocalDate.now()) == "BlockedByBooking"), "lastModifiedDate" to instantJson(room.long("lastModified")),
        "roomRate" to store.roomRate(id), "roomImageId" to store.mainImageId(id), "roomStatus" to status,
        "isInstantBook" to store.isInstantOn(room, LocalDate.now()), "canChangeStatus" to (status in setOf("Active", "InActive")),
        "roomStatusUiTitle" to when (status) { "Active" -> "فعال"; "InActive" -> "غیرفعال"; "WaitingForApproval" -> "در انتظار تایید"; "Draft" -> "پیش‌نویس"; else -> status },
        "roomStatusUiColor" to when (status) { "Active" -> "#2E7D32"; "WaitingForApproval" -> "#F9A825"; else -> "#757575" })
}

/** Merges one registration step's fields into the room. */
@Suppress("UNCHECKED_CAST")
private fun saveRoom(store: Store, room: J, b: Map<String, Any?>) {
    val plain = listOf("roomName", "description", "descriptionTitle", "address", "zipCode", "latitude", "longitude", "area", "bedRoom",
        "personCapacity", "extraPersonCapacity", "minNights", "maxNights", "checkIn", "checkOut", "checkInStart", "checkInEnd",
        "fullTimeReception", "floorType", "hasFootPath", "footPathDescription", "hasDirtRoad", "dirtRoadDescription", "cancelType",
        "rentType", "seoTitle", "countryId", "stateId", "cityId")
    for (k in listOf("checkIn", "checkOut", "checkInStart", "checkInEnd"))
        b.str(k)?.takeIf { it.isNotEmpty() }?.let { if (!Regex("^\\d{1,2}:\\d{2}$").matches(it)) bad("ساعت $k نادرست است", "InvalidTime") }
    for (k in plain) if (b[k] != null) room[k] = b[k]
    // The capacity step sends its counts as attributes of the room's own area: they are the room's capacity.
    for (v in b.maps("roomAreas").flatMap { it.maps("cynoVo") }) when (v.str("attributeId")) {
        "PersonCapacity" -> room["personCapacity"] = v.str("value")?.toIntOrNull()
        "ExtraPersonCapacity" -> room["extraPersonCapacity"] = v.str("value")?.toIntOrNull()
    }
    (b["RoomTypeId"] ?: b["roomTypeId"])?.let { t ->
        val id = (t as? Number)?.toLong() ?: t.toString().toLongOrNull()
        store.roomType(id) ?: bad("نوع اقامتگاه نامعتبر است", "InvalidRoomType")
        room["roomTypeId"] = id
    }
    (b["OwnerType"] ?: b["ownerType"])?.let { room["ownerType"] = it }
    b.long("cityId")?.let { id -> val city = store.city(id) ?: bad("شهر نامعتبر است", "InvalidCity"); room["stateId"] = city["stateId"] }
    b.str("cancelType")?.let { t -> if (store.cancelTypes.none { it.str("type") == t }) bad("نوع قانون لغو نامعتبر است", "InvalidCancelType") }
    b.map("roomPrice")?.let { p -> room["roomPrice"] = LinkedHashMap(room.map("roomPrice") ?: emptyMap()).apply { p.forEach { (k, v) -> if (v != null) put(k, v) } } }
    val rules = b.maps("syveMex") + b.maps("torviDex")
    if (rules.isNotEmpty()) room["torviDex"] = rules.map { r ->
        val seed = store.rules.firstOrNull { it.long("ruleId") == r.long("ruleId") || it.str("ruleKey") == r.str("ruleKey") }
        LinkedHashMap(seed ?: emptyMap()).apply { r.forEach { (k, v) -> if (v != null) put(k, v) } }
    }
    if (b.containsKey("roomDraleRoAccesses")) room["facilities"] = b.maps("roomDraleRoAccesses").map { f ->
        obj("id" to store.nextId(), "draleRo" to f.maps("draleRo").map { d -> store.cityFacilities.firstOrNull { it.long("id") == d.long("id") } ?: d },
            "walkingDistanceTime" to f["walkingDistanceTime"], "drivingDistanceTime" to f["drivingDistanceTime"])
    }
    val areas = b.maps("roomAreas")
    if (areas.isNotEmpty()) saveAreas(store, room, areas, replaceType = true, step = b.str("creationStep"))
    b.str("creationStep")?.let { step ->
        room["creationStep"] = step
        if (step == "Price" || step == "CancelRules") {
            // The last steps: a room with everything it needs goes to review, as the real flow does.
            if (room.str("roomStatus") == "Draft" && room["roomName"] != null && room["cityId"] != null && store.price(room).dbl("basePrice") != null)
                room["roomStatus"] = "WaitingForApproval"
        }
    }
    touch(room)
}

/** An area attribute's id as rooms keep it: its key (the catalogue's code), also when it is sent by its catalogue number. */
private fun attributeKey(store: Store, id: String?): String? =
    id?.toLongOrNull()?.let { n -> store.attributes.firstOrNull { it.long("id") == n }?.str("code") } ?: id

/**
 * Saves areas: one with an id replaces that area; otherwise the next area of the same type that this save has not
 * replaced yet is replaced (replaceType) or one is added. A registration step's save ([step]) replaces what that step
 * saved in the area before and keeps what other steps saved there (the steps share the room's own area).
 */
@Suppress("UNCHECKED_CAST")
private fun saveAreas(store: Store, room: J, areas: List<Map<String, Any?>>, replaceType: Boolean, step: String? = null) {
    val list = (room["roomAreas"] as? MutableList<J>) ?: mutableListOf<J>().also { room["roomAreas"] = it }
    val replaced = mutableSetOf<Long?>()
    for (a in areas) {
        val type = a.str("roomAreaType")
        val existing = a.long("id")?.takeIf { it > 0 }?.let { id -> list.firstOrNull { it.long("id") == id } }
            ?: if (replaceType) list.firstOrNull { it.str("roomAreaType") == type && type != null && it.long("id") !in replaced } else null
        val id = existing?.long("id") ?: store.nextId()
        replaced += id
        val sent = a.maps("cynoVo").map { v ->
            obj("id" to (v.long("id")?.takeIf { it > 0 } ?: store.nextId()), "roomAreaId" to id, "attributeId" to attributeKey(store, v.str("attributeId")),
                "attributeValueId" to v.str("attributeValueId"), "value" to v.str("value"), "description" to v.str("description"),
                "attributeType" to v["attributeType"], "attributeUnit" to v["attributeUnit"], "step" to step)
        }
        val kept = if (existing == null || step == null) emptyList() else existing.maps("cynoVo").filter { old ->
            old.str("step").let { it != null && it != step } && sent.none { it.str("attributeId") == old.str("attributeId") }
        }
        val area = obj("id" to id, "roomId" to room["id"], "roomAreaType" to type, "roomAreaTypeName" to a["roomAreaTypeName"],
            "cynoVo" to kept + sent)
        if (existing != null) list[list.indexOf(existing)] = area else list += area
    }
}

private fun locationReply(room: Map<String, Any?>): J = obj(
    "id" to room["id"], "roomId" to room["id"], "address" to room["address"], "cityId" to room["cityId"], "countryId" to room["countryId"],
    "stateId" to room["stateId"], "zipCode" to room["zipCode"], "latitude" to room["latitude"], "longitude" to room["longitude"],
    "creationStep" to room["creationStep"], "roomTypeId" to room["roomTypeId"], "area" to room["area"], "bedRoom" to room["bedRoom"],
    "personCapacity" to room["personCapacity"], "extraPersonCapacity" to room["extraPersonCapacity"], "minNights" to room["minNights"],
    "maxNights" to room["maxNights"], "fullTimeReception" to room["fullTimeReception"], "floorType" to room["floorType"],
    "hasDirtRoad" to room["hasDirtRoad"], "hasFootPath" to room["hasFootPath"], "roomAreas" to room["roomAreas"],
)

/** An image of the room with the room's other images in galleryImages (the registration reads the main image ahead of its gallery). */
fun mediaDto(store: Store, roomId: Long?, image: Map<String, Any?>?): J {
    fun item(it: Map<String, Any?>) = obj("id" to it["id"], "mediaId" to it["mediaId"], "order" to it["order"], "fileName" to it["fileName"], "mediaType" to it["mediaType"])
    return obj("id" to image?.get("id"), "mediaId" to image?.get("mediaId"), "order" to image?.get("order"), "fileName" to image?.get("fileName"),
        "mediaType" to image?.get("mediaType"), "galleryImages" to store.roomImages(roomId).filter { it["id"] != image?.get("id") }.map(::item),
        "ownerTypeImages" to store.ownerDocuments(roomId).map(::item))
}

/** new_room_registration RoomDetailDto: the room as registration reads it back. */
fun registrationDetail(store: Store, room: Map<String, Any?>): J {
    val cancel = cancelRule(store, room)
    val images = store.roomImages(room.long("id"))
    return obj(
        "id" to room["id"], "roomId" to room["id"], "hostId" to room["hostId"], "roomName" to room["roomName"], "roomStatus" to room["roomStatus"],
        "roomTypeId" to room["roomTypeId"], "creationStep" to room["creationStep"], "description" to room["description"],
        "descriptionTitle" to room["descriptionTitle"], "address" to room["address"], "zipCode" to room["zipCode"],
        "countryId" to room["countryId"], "stateId" to room["stateId"], "cityId" to room["cityId"],
        "latitude" to room["latitude"], "longitude" to room["longitude"], "area" to room["area"], "bedRoom" to room["bedRoom"],
        "personCapacity" to room["personCapacity"], "extraPersonCapacity" to room["extraPersonCapacity"],
        "minNights" to room["minNights"], "maxNights" to room["maxNights"], "checkIn" to room["checkIn"], "checkOut" to room["checkOut"],
        "checkInStart" to room["checkInStart"], "checkInEnd" to room["checkInEnd"], "fullTimeReception" to room["fullTimeReception"],
        "floorType" to room["floorType"], "ownerType" to room.str("ownerType"), "rentType" to room["rentType"], "seoTitle" to room["seoTitle"],
        "hasFootPath" to room["hasFootPath"], "footPathDescription" to room["footPathDescription"],
        "hasDirtRoad" to room["hasDirtRoad"], "dirtRoadDescription" to room["dirtRoadDescription"],
        "cancelType" to room["cancelType"], "cancelRuleType" to room["cancelType"], "cancelRuleTypeTitle" to cancel?.get("title"),
        "cancelRuleTypeDescription" to cancel?.get("hostPenaltyDescription"),
        "roomAreas" to room["roomAreas"],
        "roomDraleRoAccesses" to room.maps("facilities").flatMap { f -> f.maps("draleRo").map { d ->
            obj("id" to f["id"], "roomId" to room["id"], "draleRoId" to d["id"], "draleRo" to obj("id" to d["id"], "name" to d["name"], "isPrimary" to d["isPrimary"], "isRequired" to d["isRequired"]),
                "walkingDistanceTime" to f["walkingDistanceTime"], "drivingDistanceTime" to f["drivingDistanceTime"]) } },
        "torviDex" to room.maps("torviDex").map { r -> obj("ruleId" to r["ruleId"], "syveMexId" to r["ruleId"], "ruleValueId" to r["ruleValueId"],
            "ruleKey" to r["ruleKey"], "ruleValue" to r["ruleValue"], "name" to r["name"], "shortName" to r["shortName"], "status" to r["status"],
            "description" to r["description"], "icon" to r["icon"], "ruleSetType" to r["ruleSetType"]) },
        "roomPrice" to room["roomPrice"],
        "roomMedia" to mediaDto(store, room.long("id"), images.firstOrNull()),
    )
}
