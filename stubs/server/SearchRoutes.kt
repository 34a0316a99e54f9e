/*
 * STAND-IN (see ApiStandIn.kt): places, room types, search and room pages. Lists, searches and
 * filters are answered from the store: the seeded rooms and those that hosts registered.
 */
package stubs.server

import java.time.LocalDate
import java.time.temporal.ChronoUnit

fun searchRoutes(r: Router) {
    // ---- places ----
    r.get("api/v1/Country/GetAllCountriesAsync") { c -> c.store.countries }
    r.get("api/v1/State/GetByCountryIdAsync") { c ->
        val id = c.qLong("countryId")
        c.store.states.filter { it.long("countryId") == id }.map { s ->
            LinkedHashMap(s).apply { put("stateId", s["id"]); put("countryFaName", c.store.countries.firstOrNull { it.long("id") == id }?.get("faName")) }
        }
    }
    r.get("api/v1/City/GetByStateIdAsync") { c ->
        val id = c.qLong("stateId")
        c.store.cities.filter { it.long("stateId") == id }.map { cityDto(c.store, it) }
    }
    r.get("odata/Cyvimex/Cities") { c -> odataList(c.store.cities.map { cityDto(c.store, it) }, c.query) }
    r.get("odata/Cyvimex/States") { c -> odataList(c.store.states, c.query) }
    r.get("api/v1/Rooms/GetProvinceFilters") { c ->
        c.store.states.map { s ->
            obj("faName" to s["faName"], "code" to s["code"], "children" to c.store.cities.filter { it.long("stateId") == s.long("id") }
                .map { obj("faName" to it["faName"], "code" to it["code"], "roomCount" to activeRooms(c.store).count { r -> r.long("cityId") == it.long("id") }) })
        }
    }
    r.get("api/v1/Calendar/GetCalendar") { c ->
        val from = c.qDay("startDate")
        val to = c.qDay("endDate")
        if (to.isBefore(from)) bad("endDate is before startDate")
        generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }
            .map { obj("date" to it, "isPublicHoliday" to (it in c.store.holidays || it.dayOfWeek == java.time.DayOfWeek.FRIDAY)) }.toList()
    }

    // ---- room types, attributes, rules ----
    r.get("odata/Cyvimex/RoomTypes") { c ->
        odataList(c.store.roomTypes.map { obj("roomTypeId" to it["id"], "faName" to it["faName"], "icon" to it["icon"], "listOrder" to it["listOrder"]) }, c.query)
    }
    r.get("odata/ExampleApp/RoomTypes/GetAllBradaDorType") { c ->
        obj("@odata.context" to "${'$'}metadata#RoomTypes", "value" to c.store.roomTypes.map {
            LinkedHashMap(it).apply { put("roomTypeId", it["id"]); put("allowedToRegister", true); put("isArchived", false) }
        })
    }
    r.get("api/v2/Attribute/GetAllAttributesAsync") { c -> c.store.attributes.map { attributeDto(c.store, it) } }
    r.get("odata/Cyvimex/Attribute/GetAttributeOfRoomSearchFilter") { c ->
        obj("value" to c.store.attributeSets.map { set ->
            obj("name" to set["name"], "attributes" to c.store.attributes.filter { it.long("attributeSetId") == set.long("id") && it.bool("displayInSearchFilter") != false }
                .map { obj("id" to it["id"], "name" to it["name"], "icon" to it["icon"], "listOrder" to it["listOrder"]) })
        })
    }
    r.get("odata/Cyvimex/RoomSearchRule/GetRuleOfRoomSearchFilter") { c ->
        obj("value" to c.store.rules.map { obj("ruleId" to it["ruleId"], "name" to it["name"], "icon" to it["icon"]) })
    }
    r.get("api/v2/Rooms/GetRoomCancelTypes") { c -> c.store.cancelTypes }

    // ---- search ----
    r.post("api/v3/RoomSearch/SearchRooms") { c ->
        val b = c.json
        val found = search(c.store, b)
        val skip = b.int("skip") ?: 0
        val take = b.int("take") ?: 20
        val from = parseDay(b["checkIn"]); val to = parseDay(b["checkOut"])
        obj("count" to found.size, "id" to 0, "minPrice" to found.minOfOrNull { c.store.priceOn(it, from ?: LocalDate.now()) },
            "rooms" to found.drop(skip * take).take(take).map { roomCard(c.store, it, from, to) })
    }
    r.post("odata/Cyvimex/RoomsSearch/SearchRooms") { c ->
        val b = c.json
        val from = parseDay(b["checkIn"]); val to = parseDay(b["checkOut"])
        val query = LinkedHashMap<String, Any?>(b - "filter")   // its filter is OData, not search text
        // the app's filter is "<clauses>&$skip=N&$top=M": the clauses, then the page; a room
        // matches its city's code (the app's "cityCode eq '...'" clauses)
        val filter = b.str("filter")?.split('&')
        val found = search(c.store, query).filter { room -> filter?.let { odataMatch(roomCard(c.store, room, from, to) + room + ("cityCode" to c.store.city(room.long("cityId"))?.get("code")), it.first()) } ?: true }
        val paging = filter.orEmpty().drop(1).associate { it.substringBefore('=') to it.substringAfter('=') }
        val page = odata(found.map { roomCard(c.store, it, from, to) }, c.query + paging)
        obj("rooms" to page, "count" to found.size, "minPrice" to found.minOfOrNull { c.store.priceOn(it, from ?: LocalDate.now()) })
    }
    r.get("api/v3/RoomSearch/GetSearchFilter") { c -> searchFilters(c.store) }
    r.get("odata/Cyvimex/RoomSearchConfig/GetSearchPageConfig(code='{searchCode}',searchType=Cyvimex.Model.Enum.SearchType'{searchType}')") { c ->
        val code = c.pathParams["searchCode"].orEmpty()
        val title = c.store.cities.firstOrNull { it.str("code") == code }?.str("faName")
            ?: c.store.states.firstOrNull { it.str("code") == code }?.str("faName") ?: "اقامتگاه‌ها"
        // a room type's landing (the home's quick access) is titled with the type's name
        val typeName = landingType(c.store, code)?.str("faName")
        obj("title" to if (typeName != null) "اجاره $typeName" else "اجاره ویلا و اقامتگاه در $title", "aroundLocationFilterStatus" to "DefaultIsOff",
            "primeFilterStatus" to "DefaultIsOff", "instantFilterStatus" to "DefaultIsOff")
    }
    r.get("api/v1/PlpItemFilters/GetPlpItemFilterAsync") { c ->
        c.store.roomTypes.map { t ->
            obj("id" to t["id"], "enName" to t["enName"], "faName" to t["faName"], "valueType" to "RoomType", "isGeneral" to true,
                "isArchived" to false, "subset" to t["id"].toString(), "cityDistrictDtos" to emptyList<Any>())
        }
    }
    r.get("api/v1/Search/GetSearchSuggestion") { c ->
        obj("popularCities" to c.store.cities.sortedByDescending { ct -> activeRooms(c.store).count { it.long("cityId") == ct.long("id") } }.take(8).map {
            obj("faName" to it["faName"], "enName" to it["code"], "roomCount" to activeRooms(c.store).count { r -> r.long("cityId") == it.long("id") },
                "state" to c.store.state(it.long("stateId"))?.get("code"))
        }, "popularTags" to emptyList<Any>())
    }
    r.get("api/v1/Search/GetSearchResult") { c ->
        val text = c.q("input")?.trim().orEmpty()
        if (text.isEmpty()) return@get emptyList<Any>()
        val cities = c.store.cities.filter { placeNamed(it, text) }.map {
            val state = c.store.state(it.long("stateId"))
            obj("typeCode" to "City", "name" to it["faName"], "cityCode" to it["code"], "city" to it["faName"], "stateCode" to state?.get("code"),
                "state" to state?.get("faName"), "count" to activeRooms(c.store).count { r -> r.long("cityId") == it.long("id") })
        }
        val states = c.store.states.filter { placeNamed(it, text) }.map {
            obj("typeCode" to "State", "name" to it["faName"], "stateCode" to it["code"], "state" to it["faName"],
                "count" to activeRooms(c.store).count { r -> r.long("stateId") == it.long("id") })
        }
        val rooms = activeRooms(c.store).filter { roomNamed(it, text) }.take(10).map {
            obj("typeCode" to "Room", "name" to it["roomName"], "roomId" to it["id"], "personCapacity" to it["personCapacity"],
                "city" to c.store.city(it.long("cityId"))?.get("faName"), "cityCode" to c.store.city(it.long("cityId"))?.get("code"))
        }
        states + cities + rooms
    }
    r.post("odata/Cyvimex/RoomSearchTag/GetTagsOfSearchRoomBoxResult") { c ->
        val tags = activeRooms(c.store).flatMap { it.list("tagCodes") }.map { it.toString() }.distinct()
        obj("value" to tags.mapIndexed { i, t -> obj("tagCode" to t, "tagName" to t, "tagId" to i + 1L, "tagIcon" to null) })
    }
    r.get("odata/Bit/RoomSearchSeo/GetSearchInfo(route='{route}',code='{code}',houseType={houseType})") { c -> obj("agency" to null) }

    // ---- home ----
    r.get("api/v3/Home/GetHomePage") { c ->
        val rooms = activeRooms(c.store)
        val newest = rooms.sortedByDescending { it.long("createdOn") }
        // A room as a home link: its name, city and page (the stand-in keeps file names, no image addresses).
        fun roomLink(it: J) = obj("title" to it["roomName"], "summary" to c.store.city(it.long("cityId"))?.get("faName"), "link" to "/room/${it["id"]}")
        val cities = c.store.cities.filter { ct -> rooms.any { it.long("cityId") == ct.long("id") } }
        listOfNotNull(
            obj("order" to 1, "displayType" to "QuickAccess", "links" to c.store.roomTypes.map { t ->
                obj("title" to t["faName"], "link" to "search/landing/${t.str("enName")!!.lowercase()}", "count" to rooms.count { it.long("roomTypeId") == t.long("id") })
            }),
            // What the quick-access sheet lists: the cities with live rooms, by province.
            obj("order" to 2, "displayType" to "QuickAccessDetails", "links" to cities.map { ct ->
                obj("title" to ct["faName"], "link" to "search/city/${ct["code"]}", "categoryTitle" to c.store.state(ct.long("stateId"))?.get("faName"))
            }),
            obj("title" to "اقامتگاه‌های تازه", "order" to 3, "displayType" to "Rooms", "cardType" to "Room",
                "rooms" to newest.take(10).map { roomCard(c.store, it, null, null) }),
            // The app draws a multi-banner of three links (one large, two below).
            if (newest.size >= 3) obj("order" to 4, "displayType" to "MultiBanners", "links" to newest.take(3).map(::roomLink)) else null,
            obj("title" to "شهرهای پرطرفدار", "order" to 5, "displayType" to "PopularCities", "cardType" to "City",
                "links" to c.store.cities.take(8).map { ct ->
                    obj("title" to ct["faName"], "link" to "search/city/${ct["code"]}", "count" to rooms.count { it.long("cityId") == ct.long("id") })
                }),
            obj("order" to 6, "displayType" to "CoreValues", "links" to c.store.attributes.filter { it["displayInSearchFilter"] == true }.take(4).map {
                obj("title" to it["name"])
            }),
            newest.firstOrNull()?.let { obj("title" to it["roomName"], "order" to 7, "displayType" to "Banner", "link" to "/room/${it["id"]}") },
            obj("title" to "محبوب‌ترین اقامتگاه‌ها", "order" to 8, "displayType" to "PopularRooms",
                "links" to rooms.sortedByDescending { c.store.commentCount(it.long("id")) }.take(10).map(::roomLink)),
            obj("title" to "راهنمای سفر", "order" to 9, "displayType" to "Blog", "blogPosts" to cities.map { ct ->
                obj("title" to "سفر به ${ct["faName"]}", "summary" to "${rooms.count { it.long("cityId") == ct.long("id") }} اقامتگاه",
                    "link" to "https://www.stays.example/blog/${ct["code"]}")
            }),
            obj("order" to 10, "displayType" to "SliderBanner", "links" to newest.take(5).map(::roomLink)),
            // The guests' newest comments: the guest's name over the comment.
            obj("order" to 11, "displayType" to "Comments", "links" to c.store.comments.values.filter { it.long("replyTo") == null }.reversed().take(5).map {
                obj("title" to c.store.displayName(it.long("userId")), "summary" to it["body"])
            }),
        )
    }
    r.get("api/v2/Bookings/GetUserActiveBookingRequests") { c ->
        val uid = c.userOrNull()?.long("id") ?: return@get emptyList<Any>()
        c.store.bookings.values.filter { it.long("guestId") == uid && it.str("bookingStatus") in setOf("NewBooking", "AcceptBookingByHost") &&
            !parseDay(it["toDate"])!!.isBefore(LocalDate.now()) }.map { activeBooking(c.store, it) }
    }

    // ---- room pages ----
    r.get("api/v3/Rooms/GetRoomDetail") { c ->
        val room = c.store.room(c.qLong("roomId"))
        room["views"] = (room.int("views") ?: 0) + 1
        roomDetails(c.store, room, c.userOrNull()?.long("id"), parseDay(c.q("checkInDate")), parseDay(c.q("checkOutDate")))
    }
    r.get("api/v3/Rooms/GetRoomPdp") { c ->
        val room = c.store.room(c.qLong("roomId"))
        room["views"] = (room.int("views") ?: 0) + 1
        roomPdp(c.store, room, c.userOrNull()?.long("id"), parseDay(c.q("checkInDate")), parseDay(c.q("checkOutDate")))
    }
    r.get("api/v3/Rooms/GetRoomPdpAttributes") { c ->
        val room = c.store.room(c.qLong("roomId"))
        attributeGroups(c.store, room).map { (set, attrs) ->
            obj("name" to set["name"], "icon" to set["icon"], "items" to attrs.map { obj("name" to it["name"], "icon" to it["icon"], "description" to amenityNote(it)) })
        }
    }
    r.get("api/v3/Rooms/GetRoomPdpIntrackData") { c ->
        val room = c.store.room(c.qLong("roomId"))
        obj("roomId" to room["id"], "roomName" to room["roomName"], "cityName" to c.store.city(room.long("cityId"))?.get("faName"),
            "basePrice" to c.store.price(room).dbl("basePrice"))
    }
    r.post("api/v1/Rooms/GetSimilarRooms") { c ->
        val b = c.json
        val room = c.store.room(b.needLong("roomId"))
        val from = parseDay(b["checkIn"]); val to = parseDay(b["checkOut"])
        val persons = b.int("personCount") ?: 1
        val similar = activeRooms(c.store).filter {
            it.long("id") != room.long("id") && it.long("cityId") == room.long("cityId") &&
                (it.int("personCapacity") ?: 0) + (it.int("extraPersonCapacity") ?: 0) >= persons && (from == null || to == null || free(c.store, it, from, to))
        }
        obj("viewAllLink" to "search/city/${c.store.city(room.long("cityId"))?.get("code")}", "rooms" to similar.take(10).map { roomCard(c.store, it, from, to) })
    }
    r.get("api/v1/RoomCalendar/GetRoomCalendarDetails") { c ->
        val room = c.store.room(c.qLong("roomId"))
        days(c.qDay("startDate"), c.qDay("endDate")).map { calendarDay(c.store, room, it) }
    }
    r.get("odata/Cyvimex/RoomCalendarDetail/GetRoomCalendarDetails(roomId={roomId},startDate={startDate},endDate={endDate})") { c ->
        val room = c.store.room(c.pLong("roomId"))
        val from = parseDay(c.p("startDate")) ?: bad("startDate must be a date")
        val to = parseDay(c.p("endDate")) ?: bad("endDate must be a date")
        obj("value" to days(from, to).map { calendarDay(c.store, room, it) })
    }

    // ---- favorites ----
    r.post("api/v1/Rooms/AddFavorite") { c ->
        val uid = c.userId()
        val roomId = c.store.room(c.json.needLong("roomId")).long("id")!!
        val set = c.store.favorites.getOrPut(uid) { linkedSetOf() }
        val favored = if (roomId in set) { set.remove(roomId); false } else { set.add(roomId); true }
        obj("isFavored" to favored)
    }
    // ---- a guest's report of a room: kept ----
    r.post("api/v1/Rooms/AddRoomReport") { c ->
        val roomId = c.store.room(c.json.needLong("roomId")).long("id")
        val description = c.json.str("description")?.trim().orEmpty()
        if (description.isEmpty()) bad("description is required")
        c.store.roomReports.add(obj("userId" to c.userId(), "roomId" to roomId, "description" to description))
        obj("roomId" to roomId)
    }
    r.get("odata/Cyvimex/UserFavorites/GetUserFavoriteRooms") { c ->
        val uid = c.userId()
        val rooms = c.store.favorites[uid].orEmpty().mapNotNull { c.store.rooms[it] }
        if (c.q("\$select") != null) obj("value" to rooms.map { obj("roomId" to it["id"]) })
        else {
            // a favourite's id is its place in the order of favouriting (a card's id is the room's): "id desc" lists the latest first
            val cards = rooms.map { roomCard(c.store, it, null, null) }
            odataList(if (c.q("\$orderby")?.trim().equals("id desc", true)) cards.reversed() else cards, c.query - "\$orderby")
        }
    }
}

fun activeRooms(store: Store): List<J> = store.rooms.values.filter { it.str("roomStatus") == "Active" }

fun days(from: LocalDate, to: LocalDate): List<LocalDate> {
    if (to.isBefore(from)) bad("endDate is before startDate")
    if (ChronoUnit.DAYS.between(from, to) > 400) bad("The date range is too long")
    return generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.toList()
}

fun nights(from: LocalDate, to: LocalDate): List<LocalDate> = generateSequence(from) { it.plusDays(1) }.takeWhile { it.isBefore(to) }.toList()

fun free(store: Store, room: Map<String, Any?>, from: LocalDate, to: LocalDate, exceptBooking: Long? = null): Boolean =
    nights(from, to).none { store.blockedType(room, it, exceptBooking) != null }

fun cityDto(store: Store, city: Map<String, Any?>): J = LinkedHashMap(city).apply {
    put("stateFaName", store.state(city.long("stateId"))?.get("faName")); put("isArchived", false)
}

fun attributeDto(store: Store, a: Map<String, Any?>): J {
    val set = store.attributeSets.firstOrNull { it.long("id") == a.long("attributeSetId") }
    return LinkedHashMap(a).apply {
        put("attributeId", a["id"]); put("attributeName", a["code"]); put("attribute", a["code"])
        put("attributeSetName", set?.get("name")); put("attributeSet", set); put("isArchived", false)
    }
}

/** The search of both search calls: place, guests, free dates, price range, types, attributes, map bounds, sort. */
fun search(store: Store, b: Map<String, Any?>): List<J> {
    val cityCodes = b.list("cities").map { it.toString() }
    val stateCodes = b.list("stateCodes").map { it.toString() }
    val persons = b.int("person") ?: b.int("personCount") ?: 0
    val from = parseDay(b["checkIn"]); val to = parseDay(b["checkOut"])
    val minPrice = b.dbl("minPrice"); val maxPrice = b.dbl("maxPrice")
    val types = (b.list("roomTypes") + b.list("roomTypeIds")).mapNotNull { (it as? Number)?.toLong() ?: it.toString().toLongOrNull() }
    val attrs = b.list("attributes").mapNotNull { (it as? Number)?.toLong() ?: it.toString().toLongOrNull() }
    val bedRooms = b.int("bedRoom") ?: b.int("bedRooms")
    val bounds = b.map("roomLocations")
    // the app's text search sends its text as filter; the picked quick-filter chips as {enName, valueType}
    val text = b.str("filter")?.trim().orEmpty()
    val chipTypes = b.maps("quickFilters").filter { it.str("valueType") == "RoomType" }.mapNotNull { it.str("enName") }
    // a landing (boxCode) that names a room type keeps that type's rooms
    val boxType = b.str("boxCode")?.let { landingType(store, it) }
    var list = activeRooms(store).filter { room ->
        (text.isEmpty() || matchesText(store, room, text)) &&
            (chipTypes.isEmpty() || store.roomType(room.long("roomTypeId"))?.str("enName") in chipTypes) &&
            (cityCodes.isEmpty() || store.city(room.long("cityId"))?.str("code") in cityCodes) &&
            (stateCodes.isEmpty() || store.state(room.long("stateId"))?.str("code") in stateCodes) &&
            (room.int("personCapacity") ?: 0) + (room.int("extraPersonCapacity") ?: 0) >= persons &&
            (from == null || to == null || free(store, room, from, to)) &&
            (types.isEmpty() || room.long("roomTypeId") in types) &&
            (boxType == null || room.long("roomTypeId") == boxType.long("id")) &&
            (attrs.isEmpty() || roomAttributeIds(room).containsAll(attrs)) &&
            (bedRooms == null || (room.int("bedRoom") ?: 0) >= bedRooms) &&
            (b.bool("isInstant") != true || (from != null && to != null && nights(from, to).all { store.isInstantOn(room, it) }) || (from == null && room.bool("isInstant") == true)) &&
            (minPrice == null || store.priceOn(room, from ?: LocalDate.now()) >= minPrice) &&
            (maxPrice == null || store.priceOn(room, from ?: LocalDate.now()) <= maxPrice) &&
            (bounds == null || inBounds(room, bounds))
    }
    val day = from ?: LocalDate.now()
    // the search screen sends its SortOption's name (app.filter.SortOption)
    list = when (b.str("sortingType")) {
        "Cheapest", "LowestPrice", "PriceAsc", "MinPricePriority" -> list.sortedBy { store.priceOn(it, day) }
        "MostExpensive", "HighestPrice", "PriceDesc", "MaxPricePriority" -> list.sortedByDescending { store.priceOn(it, day) }
        "Newest", "MostRecent" -> list.sortedByDescending { it.long("createdOn") }
        "HighestRate", "MostPopular", "MostRated" -> list.sortedByDescending { store.roomRate(it.long("id")) ?: 0.0 }
        "MostDiscounted" -> list.sortedByDescending { store.discountOn(it, day) }
        else -> list
    }
    return list
}

/** The room type whose landing code (its enName, any case) is [code], if any. */
private fun landingType(store: Store, code: String) = store.roomTypes.firstOrNull { it.str("enName").equals(code, true) }

/** A search text matches what GetSearchResult matches: the room's name (or id), its city's or province's name. */
private fun matchesText(store: Store, room: Map<String, Any?>, text: String): Boolean =
    roomNamed(room, text) || store.city(room.long("cityId"))?.let { placeNamed(it, text) } == true ||
        store.state(room.long("stateId"))?.let { placeNamed(it, text) } == true

/** The autocomplete's matches: a room by its name or id, a city or province by its names. */
private fun roomNamed(room: Map<String, Any?>, text: String) = room.str("roomName").orEmpty().contains(text, true) || room.long("id").toString() == text
private fun placeNamed(place: Map<String, Any?>, text: String) = place.str("faName")!!.contains(text, true) || place.str("enName").orEmpty().contains(text, true)

private fun inBounds(room: Map<String, Any?>, b: Map<String, Any?>): Boolean {
    val lat = room.dbl("latitude") ?: return false
    val lon = room.dbl("longitude") ?: return false
    return lat <= (b.dbl("northLatitude") ?: 90.0) && lat >= (b.dbl("southLatitude") ?: -90.0) &&
        lon <= (b.dbl("eastLongitude") ?: 180.0) && lon >= (b.dbl("westLongitude") ?: -180.0)
}

fun roomAttributeIds(room: Map<String, Any?>): Set<Long> =
    room.maps("roomAreas").flatMap { it.maps("cynoVo") }.filter { it.str("value") != "false" }.mapNotNull { it.long("attributeId") }.toSet() +
        room.list("attributeIds").mapNotNull { (it as? Number)?.toLong() }

fun searchFilters(store: Store): J = obj("sections" to listOf(
    obj("type" to "CustomInterval", "sectionName" to "price", "title" to "محدوده قیمت", "isInFilter" to true, "children" to listOf(
        obj("fieldName" to "minPrice", "defaultValue" to 0.0, "dataType" to "Double", "title" to "حداقل"),
        obj("fieldName" to "maxPrice", "defaultValue" to 50_000_000.0, "dataType" to "Double", "title" to "حداکثر"))),
    obj("type" to "Counter", "sectionName" to "person", "fieldName" to "person", "title" to "تعداد نفرات", "defaultValue" to 0.0, "maximumSelectableNumber" to 20, "isInFilter" to true),
    obj("type" to "Radio", "sectionName" to "bedRoom", "fieldName" to "bedRoom", "title" to "تعداد اتاق خواب", "isInFilter" to true,
        "children" to (1..4).map { obj("title" to "$it+", "value" to it.toDouble(), "fieldName" to "bedRoom") }),
    obj("type" to "BooleanGroup", "sectionName" to "instant", "title" to "رزرو آنی", "isInFilter" to true,
        "children" to listOf(obj("fieldName" to "isInstant", "title" to "فقط رزرو آنی", "defaultValue" to false, "dataType" to "Boolean"))),
    obj("type" to "MultiSelect", "sectionName" to "roomTypes", "fieldName" to "roomTypes", "title" to "نوع اقامتگاه", "isInFilter" to true,
        "children" to store.roomTypes.map { obj("fieldName" to "roomTypes", "name" to it["faName"], "title" to it["faName"], "value" to it["id"]) }),
    obj("type" to "MultiSelect", "sectionName" to "attributes", "fieldName" to "attributes", "title" to "امکانات", "isInFilter" to true,
        "children" to store.attributes.filter { it.bool("displayInSearchFilter") != false }.map { obj("fieldName" to "attributes", "name" to it["name"], "title" to it["name"], "value" to it["id"]) }),
))

/** A room as the lists show it (room/Room, search_v2 RoomDto and home RoomDto share these keys). */
fun roomCard(store: Store, room: Map<String, Any?>, from: LocalDate?, to: LocalDate?): J {
    val id = room.long("id")
    val images = store.roomImages(id)
    val day = from ?: LocalDate.now()
    val stay = if (from != null && to != null && to.isAfter(from)) nights(from, to) else listOf(day)
    val total = stay.sumOf { store.priceOn(room, it) }
    val totalBase = stay.sumOf { store.basePriceOn(room, it) }
    val discount = store.discountOn(room, day)
    val city = store.city(room.long("cityId"))
    val type = store.roomType(room.long("roomTypeId"))
    return obj(
        "roomId" to id, "roomName" to room["roomName"], "personCapacity" to room["personCapacity"],
        "extraPersonCapacity" to room["extraPersonCapacity"], "totalPersonCapacity" to (room.int("personCapacity") ?: 0) + (room.int("extraPersonCapacity") ?: 0),
        "isInstantBook" to stay.all { store.isInstantOn(room, it) }, "roomTypeName" to type?.get("faName"),
        "roomMedia" to obj("mainImageId" to images.firstOrNull()?.get("mediaId"), "galleryImagesId" to images.map { it["mediaId"] }),
        "roomMediaTitles" to obj("mainImageTitle" to images.firstOrNull()?.get("fileName"), "galleryImagesTitles" to images.map { it["fileName"] }),
        "mainImageTitle" to images.firstOrNull()?.get("fileName"),
        "bedCount" to room["bedCount"], "bedRoom" to room["bedRoom"], "rate" to store.roomRate(id),
        "basePrice" to store.basePriceOn(room, day), "afterDiscount" to store.priceOn(room, day), "totalDiscountValue" to discount,
        "hasDiscount" to (discount > 0), "averagePrice" to totalBase / stay.size, "afterDiscountAverage" to total / stay.size,
        "totalPrice" to total, "totalNights" to if (from != null && to != null) stay.size else null,
        "stateFaName" to store.state(room.long("stateId"))?.get("faName"), "cityFaName" to city?.get("faName"),
        "tagCodes" to room.list("tagCodes"), "latitude" to room["latitude"], "longitude" to room["longitude"],
        "isNew" to (store.bookings.values.none { it.long("roomId") == id }), "commentsCount" to store.commentCount(id),
        "isPrimeRoom" to (room.bool("isPrimeRoom") ?: false), "isNightly" to false, "roomFeatureIcons" to emptyList<String>(),
        "badgeCodes" to emptyList<Any>(), "seoTitle" to room["roomName"], "videoUrl" to room["videoUrl"],
    )
}

/** Attribute sets with the room's attributes in each (from its areas' saved attributes). */
fun attributeGroups(store: Store, room: Map<String, Any?>): List<Pair<Map<String, Any?>, List<J>>> {
    val saved = room.maps("roomAreas").flatMap { it.maps("cynoVo") } +
        room.list("attributeIds").map { obj("attributeId" to it, "value" to "true") }
    // The registration keeps an attribute by its code, the seed by its catalogue number.
    val byAttr = saved.groupBy { v -> v.long("attributeId") ?: store.attributes.firstOrNull { it.str("code") == v.str("attributeId") }?.long("id") }
    return store.attributeSets.mapNotNull { set ->
        val attrs = store.attributes.filter { it.long("attributeSetId") == set.long("id") && byAttr.containsKey(it.long("id")) }.map { a ->
            val v = byAttr[a.long("id")]!!.first()
            obj("id" to a["id"], "icon" to a["icon"], "code" to a["code"], "name" to a["name"], "status" to (v.str("value") != "false"),
                "unit" to a["attributeUnitName"], "value" to v.str("value"), "description" to v.str("description"))
        }
        if (attrs.isEmpty()) null else set to attrs
    }
}

/** What an amenity's box shows under its name: a ticked one nothing, a counted one its number and unit. */
fun amenityNote(a: Map<String, Any?>): String? =
    a.str("description") ?: a.str("value")?.takeIf { it != "true" && it != "false" }?.let { listOfNotNull(it, a.str("unit")).joinToString(" ") }

/** A registration's distance (LessThan5Min) as the app's distance sheet words it. */
private fun distanceText(how: String, v: Any?): String? =
    v?.toString()?.let { Regex("LessThan(\\d+)Min").matchEntire(it)?.let { m -> "$how کمتر از ${m.groupValues[1]} دقیقه" } ?: "$how $it" }

fun cancelRule(store: Store, room: Map<String, Any?>): Map<String, Any?>? =
    store.cancelTypes.firstOrNull { it.str("type") == (room.str("cancelType") ?: "Medium") }

/** remote/model/room/detail/RoomDetails. */
fun roomDetails(store: Store, room: Map<String, Any?>, userId: Long?, from: LocalDate?, to: LocalDate?): J {
    val id = room.long("id")
    val host = store.users[room.long("hostId")]
    val card = roomCard(store, room, from, to)
    val groups = attributeGroups(store, room)
    val cancel = cancelRule(store, room)
    return obj(
        "roomId" to id, "roomName" to room["roomName"], "roomType" to store.roomType(room.long("roomTypeId"))?.get("faName"),
        "cityName" to store.city(room.long("cityId"))?.get("faName"), "checkIn" to (room.str("checkIn") ?: "14:00"),
        "checkOut" to (room.str("checkOut") ?: "12:00"), "fullTimeReception" to room["fullTimeReception"], "rate" to store.roomRate(id),
        "roomStatus" to room["roomStatus"], "descriptionTitle" to room["descriptionTitle"], "shortDescription" to room.str("description")?.take(120),
        "description" to room["description"], "personCapacity" to room["personCapacity"], "extraPersonCapacity" to room["extraPersonCapacity"],
        "extraPersonPrice" to store.price(room).dbl("extraPersonPrice"), "totalDiscountValue" to card["totalDiscountValue"],
        "basePrice" to card["basePrice"], "afterDiscount" to card["afterDiscount"],
        "roomMedia" to obj("fileName" to card["mainImageTitle"], "galleryImages" to store.roomImages(id).map { obj("fileName" to it["fileName"], "imageDescription" to null) }),
        "hostName" to store.displayName(room.long("hostId")), "hostId" to room["hostId"], "hostImageId" to host?.get("profileImageId"),
        "hostStatus" to "Host", "beHostDateTime" to instantJson(host?.long("createdOn")),
        "isFavorite" to (userId != null && store.favorites[userId].orEmpty().contains(id)),
        "hostConfirmationPercentage" to hostResponsePercent(store, room.long("hostId") ?: 0),
        "successfulBookingCount" to store.bookings.values.count { it.long("roomId") == id && it.str("bookingStatus") in setOf("ConfirmBooking", "FinishedBooking") },
        "area" to room["area"], "rentType" to (room["rentType"] ?: "Whole"), "bedRoom" to room["bedRoom"],
        "locationAccess" to room.maps("facilities").map { f -> obj("locationAccess" to f.list("draleRo").joinToString { (it as? Map<*, *>)?.get("name")?.toString() ?: "" },
            "walkingDistanceTime" to f["walkingDistanceTime"], "drivingDistanceTime" to f["drivingDistanceTime"]) },
        "topRoomMainInfo" to groups.take(2).map { (s, a) -> obj("id" to s["id"], "name" to s["name"], "icon" to s["icon"], "countable" to s["countable"], "attributes" to a) },
        "fullRoomMainInfo" to groups.map { (s, a) -> obj("id" to s["id"], "name" to s["name"], "icon" to s["icon"], "countable" to s["countable"], "attributes" to a) },
        "allAttributes" to groups.map { (s, a) -> obj("id" to s["id"], "name" to s["name"], "icon" to s["icon"], "countable" to s["countable"], "attributes" to a) },
        "topAttributes" to groups.flatMap { it.second }.take(6),
        "torviDex" to room.maps("torviDex").map { rule -> obj("ruleId" to rule["ruleId"], "name" to rule["name"], "shortName" to rule["shortName"],
            "status" to rule["status"], "icon" to rule["icon"], "ruleSetType" to rule["ruleSetType"], "description" to rule["description"]) },
        "latitude" to room.str("latitude"), "longitude" to room.str("longitude"), "isNew" to card["isNew"],
        "commentsCount" to card["commentsCount"], "recommendationsCount" to store.points.count { it.long("roomId") == id && it.str("recommendationType") == "Recommend" },
        "cancelRuleTypeDetails" to cancel?.let { obj("cancelTypeDetails" to it["cancelTypeDetails"]) },
        "cancelRuleType" to (room.str("cancelType") ?: "Medium"), "isNightly" to false, "isPrimeRoom" to card["isPrimeRoom"],
        "topRoomTags" to emptyList<Any>(), "fullRoomTags" to emptyList<Any>(), "showDeliveryGuarantee" to false,
    )
}

/** room_detail_v2 RoomDetailDto: the page in sections. */
fun roomPdp(store: Store, room: Map<String, Any?>, userId: Long?, from: LocalDate?, to: LocalDate?): J {
    val id = room.long("id")
    val card = roomCard(store, room, from, to)
    val host = store.users[room.long("hostId")]
    // The page's amenities: the room's ticked attributes (one saved as false is not there).
    val groups = attributeGroups(store, room).map { (s, a) -> s to a.filter { it["status"] != false } }.filter { it.second.isNotEmpty() }
    val cancel = cancelRule(store, room)
    val images = store.roomImages(id)
    val comments = store.comments.values.filter { it.long("roomId") == id && it.long("replyTo") == null }.reversed()
    val city = store.city(room.long("cityId"))
    fun item(name: Any?, icon: Any? = null, description: Any? = null, title: Any? = null, items: Any? = null) =
        obj("name" to name, "icon" to icon, "description" to description, "title" to title, "items" to items)
    // A rule's row as the page shows it (its name only): the name with what the host chose.
    fun ruleText(r: Map<String, Any?>) = r.str("name")?.let { n ->
        when (r.bool("status")) { null -> n; true -> if (r.str("ruleSetType") == "Document") "$n: لازم است" else "$n: مجاز"
            false -> if (r.str("ruleSetType") == "Document") "$n: لازم نیست" else "$n: ممنوع" } } ?: r.str("description")
    val (hostRules, rules) = room.maps("torviDex").partition { it.str("ruleSetType") == "HostRule" }
    var order = 0
    fun section(type: String, vararg extra: Pair<String, Any?>) = obj("sectionType" to type, "order" to ++order, *extra)
    val sections = listOfNotNull(
        section("Images", "media" to images.mapIndexed { i, m -> obj("name" to m["fileName"], "order" to i) }, "count" to images.size),
        section("Header", "name" to room["roomName"], "description" to "${city?.get("faName") ?: ""}، ${store.roomType(room.long("roomTypeId"))?.get("faName") ?: ""}",
            "items" to listOfNotNull(store.roomRate(id)?.let { item("امتیاز ${"%.1f".format(java.util.Locale.US, it)}") }, item("${store.commentCount(id)} نظر"))),
        section("HostFullProfile", "tabName" to "میزبان", "hostId" to room.int("hostId"),
            "profile" to obj("hostId" to room["hostId"], "name" to store.displayName(room.long("hostId")), "profileImageId" to host?.int("profileImageId"), "description" to host?.get("biography"))),
        // The about-room rows show each label with its number (the page draws a row's name only).
        section("AboutRoom", "tabName" to "درباره اقامتگاه", "name" to "درباره اقامتگاه", "items" to listOf(
            item("ظرفیت: ${room.str("personCapacity") ?: 0} نفر"), item("اتاق خواب: ${room.str("bedRoom") ?: 0}"),
            item("متراژ: ${room.str("area") ?: 0} متر مربع"))),
        section("RoomDescription", "name" to room["descriptionTitle"], "description" to room["description"]),
        // The stay's guarantee (its row opens the guarantee sheet), as the seed has it: RoomGuarantee's name and description.
        store.roomGuarantee?.let { section("RoomGuarantee", "name" to it["name"], "description" to it["description"]) },
        // The first attribute sets, each a titled list of its amenities' names.
        section("PromotedCynoVo", "items" to groups.take(2).map { (s, a) -> item(s["name"], s["icon"], items = a.map { item(it["name"], it["icon"]) }) }),
        // Each amenity's box: its name (title) over its note (nothing for a ticked one).
        section("RoomAreas", "tabName" to "امکانات", "name" to "امکانات", "roomAreas" to groups.mapIndexed { i, (s, a) ->
            obj("name" to s["name"], "icon" to s["icon"], "order" to i, "items" to a.map { item(it["name"], it["icon"], amenityNote(it), it["name"]) }) }),
        section("RoomTime", "name" to "ساعت ورود و خروج", "items" to listOf(item(null, description = room.str("checkIn") ?: "14:00", title = "ورود"),
            item(null, description = room.str("checkOut") ?: "12:00", title = "خروج"))),
        // The room's priced calendar (the app loads its days apart, api/v1/RoomCalendar).
        section("RoomCalendar"),
        section("TorviDex", "tabName" to "قوانین", "name" to "قوانین اقامتگاه",
            "items" to rules.mapNotNull { r -> ruleText(r)?.let { item(it, r["icon"], r["description"] ?: r["ruleValue"]) } }),
        // The host's own rules (the registration's HostRule text), one row each; none, no section.
        (hostRules.mapNotNull { it.str("description") } + listOfNotNull(room.str("hostRules"))).takeIf { it.isNotEmpty() }?.let { own ->
            section("RoomHostRule", "name" to "سایر قوانین و مقررات", "description" to room["hostRules"], "items" to own.map { item(it) }) },
        section("BTS", "name" to cancel?.get("title")?.let { "قانون لغو: $it" }, "cancelRuleTitle" to cancel?.get("title"),
            "cancelRuleDescription" to cancel?.get("hostPenaltyDescription"), "items" to cancel?.maps("cancelTypeDetails")?.map {
                obj("name" to it["title"], "title" to it["title"], "description" to it["description"], "typeDuration" to it["typeDuration"]) }),
        // The room's point on the map (the page's map section; its full map opens on a tap).
        section("Map", "latitude" to room["latitude"], "longitude" to room["longitude"]),
        // The places nearby: each one's names (title) with its distances on foot and by car, worded.
        section("DraleRo", "tabName" to "موقعیت", "name" to "دسترسی‌ها", "latitude" to room["latitude"], "longitude" to room["longitude"],
            "items" to room.maps("facilities").map { f -> f.list("draleRo").joinToString { (it as? Map<*, *>)?.get("name")?.toString() ?: "" }.let { names ->
                obj("name" to names, "title" to names, "footPathDescription" to distanceText("پیاده", f["walkingDistanceTime"]),
                    "drivePathDescription" to distanceText("با خودرو", f["drivingDistanceTime"])) } }),
        section("RoomRate", "tabName" to "نظرات", "count" to comments.size, "comments" to comments.take(10).map { pdpComment(store, it) }),
        // The comments' own section (the page's comment cards and "see all"); the cards load from GetAllByRoomId.
        section("RoomComments", "count" to comments.size),
        // Titled over the host's rooms that the app lists (all the host's live rooms).
        activeRooms(store).filter { it.long("hostId") == room.long("hostId") }.let { all ->
            section("HostOtherRooms", "hostId" to room.int("hostId"), "count" to all.count { it.long("id") != id },
                "name" to "اقامتگاه‌های ${store.displayName(room.long("hostId"))}", "description" to "${all.size} اقامتگاه") },
    )
    return obj(
        "pdpSections" to sections,
        "price" to obj("basePrice" to card["basePrice"], "afterDiscount" to card["afterDiscount"], "currencyId" to 1,
            "extraPersonPrice" to store.price(room).dbl("extraPersonPrice"), "totalDiscountValue" to card["totalDiscountValue"]),
        "roomInfo" to obj("roomId" to id, "roomName" to room["roomName"], "description" to room["description"], "descriptionTitle" to room["descriptionTitle"],
            "hostId" to room["hostId"], "isActive" to (room.str("roomStatus") == "Active"),
            "isFavorite" to (userId != null && store.favorites[userId].orEmpty().contains(id)),
            "personCount" to room["personCapacity"], "extraPersonCount" to room["extraPersonCapacity"]),
        "seoInfo" to obj("area" to room["area"], "bedRoomCount" to room["bedRoom"], "commentCount" to store.commentCount(id),
            "isInstant" to card["isInstantBook"], "isLastSecondDiscount" to false, "isPrime" to card["isPrimeRoom"],
            "rate" to store.roomRate(id), "rateCount" to store.points.count { it.long("roomId") == id }, "rentType" to (room["rentType"] ?: "Whole")),
        "breadCrumb" to obj("cityName" to city?.get("faName"), "cityEnName" to city?.get("enName"),
            "stateName" to store.state(room.long("stateId"))?.get("faName"), "roomType" to store.roomType(room.long("roomTypeId"))?.get("faName")),
    )
}

fun calendarDay(store: Store, room: Map<String, Any?>, d: LocalDate): J {
    val blocked = store.blockedType(room, d)
    return obj("date" to d, "price" to store.priceOn(room, d), "beforeDiscountPrice" to store.basePriceOn(room, d),
        "hasDiscount" to (store.discountOn(room, d) > 0), "isInstant" to store.isInstantOn(room, d), "isBlocked" to (blocked != null),
        "blockedType" to blocked, "minNights" to store.minNightsOn(room, d), "maxNights" to (room.int("maxNights") ?: 30),
        "isPublicHoliday" to (d in store.holidays), "hasLanroLio" to (store.dayOrNull(room, d)?.bool("hasLanroLio") ?: false),
        "doM" to d.dayOfMonth, "doW" to d.dayOfWeek.value, "id" to d.toEpochDay())
}
