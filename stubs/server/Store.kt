/*
 * STAND-IN (see ApiStandIn.kt): the in-memory store of the backend's stand-in. It holds what the
 * app sends (accounts, rooms, media, prices, calendars, bookings, wallets, comments, chats) and
 * the reference data seeded from stubs/server/seed.json.
 */
package stubs.server

import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate

class Otp(val code: String, val expiresAt: Long, var checked: Boolean = false)

class Store {
    private var lastId = 1000L
    fun nextId(): Long = ++lastId

    // reference data
    val countries = mutableListOf<J>()
    val states = mutableListOf<J>()
    val cities = mutableListOf<J>()
    val roomTypes = mutableListOf<J>()
    val attributeSets = mutableListOf<J>()
    val attributes = mutableListOf<J>()
    val rules = mutableListOf<J>()
    val cancelTypes = mutableListOf<J>()
    val cityFacilities = mutableListOf<J>()
    val banks = mutableListOf<J>()
    val gateways = mutableListOf<J>()
    val bookingRejectReasons = mutableListOf<J>()
    val holidays = mutableSetOf<LocalDate>()
    var hostSharePercent = 90.0
    /** The stay guarantee that the room page shows (its RoomGuarantee section): name and description. */
    var roomGuarantee: J? = null
    var otpSeconds = 120

    // what the app sends
    val users = linkedMapOf<Long, J>()
    val tokens = mutableMapOf<String, Long>()
    val otps = mutableMapOf<String, Otp>()
    val rooms = linkedMapOf<Long, J>()
    val media = linkedMapOf<Long, J>()
    val bookings = linkedMapOf<Long, J>()
    val comments = linkedMapOf<Long, J>()
    val points = mutableListOf<J>()
    val messages = mutableListOf<J>()
    val favorites = mutableMapOf<Long, MutableSet<Long>>()
    val roomReports = mutableListOf<J>()
    val roomScores = mutableMapOf<Long, J>()
    val bankAccounts = linkedMapOf<Long, J>()
    val withdraws = linkedMapOf<Long, J>()
    val transactions = mutableListOf<J>()
    val guests = linkedMapOf<Long, J>()
    val userRequests = linkedMapOf<Long, J>()
    val notifications = mutableListOf<J>()
    val notes = mutableMapOf<Pair<Long, LocalDate>, String>()
    val deviceTokens = mutableMapOf<String, Long>()
    val discounts = linkedMapOf<Long, J>()
    val giftCards = linkedMapOf<String, J>()
    /** Coupon codes (upper case): a `percent` or an `amount` off a booking's bill. */
    val coupons = linkedMapOf<String, J>()
    val pendingCharges = mutableMapOf<String, J>()

    @Suppress("UNCHECKED_CAST")
    fun seed(file: File) {
        val seed = moshiAny.fromJson(file.readText()) as Map<String, Any?>
        fun load(key: String, into: MutableList<J>) = seed.maps(key).forEach { into += LinkedHashMap(it) }
        load("countries", countries); load("states", states); load("cities", cities)
        load("roomTypes", roomTypes); load("attributeSets", attributeSets); load("attributes", attributes)
        load("rules", rules); load("cancelTypes", cancelTypes); load("cityFacilities", cityFacilities)
        load("banks", banks); load("gateways", gateways); load("bookingRejectReasons", bookingRejectReasons)
        seed.maps("giftCards").forEach { giftCards[it.str("code")!!] = LinkedHashMap(it) }
        seed.maps("coupons").forEach { coupons[it.str("code")!!.uppercase()] = LinkedHashMap(it) }
        seed.list("holidays").mapNotNullTo(holidays) { parseDay(it) }
        seed.dbl("hostSharePercent")?.let { hostSharePercent = it }
        (seed["roomGuarantee"] as? Map<String, Any?>)?.let { roomGuarantee = LinkedHashMap(it) }
        for (u in seed.maps("users")) {
            val user = deepCopy(u); user["id"] = user.long("id") ?: nextId()
            users[user.long("id")!!] = user
        }
        // The seed's rooms share one creation time, so the newest-first lists keep the seed's order
        // however slowly the seed loads.
        val seededOn = System.currentTimeMillis()
        for (r in seed.maps("rooms")) {
            val room = newRoom(r.long("hostId")!!)
            room["createdOn"] = seededOn
            room.putAll(deepCopy(r))
            room["id"] = r.long("id") ?: room["id"]
            room["days"] = linkedMapOf<String, J>()
            rooms[room.long("id")!!] = room
            for ((i, name) in r.list("images").withIndex()) {
                val id = nextId()
                media[id] = obj("id" to id, "mediaId" to id, "roomId" to room.long("id"), "order" to i,
                    "fileName" to name, "mediaType" to "Image", "ownerType" to "Room")
            }
        }
        val top = (users.keys + rooms.keys).maxOrNull() ?: 0
        if (top >= lastId) lastId = top + 1
    }

    @Suppress("UNCHECKED_CAST")
    fun deepCopy(v: Map<String, Any?>): J = linkedMapOf<String, Any?>().also { out ->
        v.forEach { (k, x) -> out[k] = copyValue(x) }
    }
    @Suppress("UNCHECKED_CAST")
    private fun copyValue(x: Any?): Any? = when (x) {
        is Map<*, *> -> deepCopy(x as Map<String, Any?>)
        is List<*> -> x.map { copyValue(it) }.toMutableList()
        else -> x
    }

    // ---- users ----
    fun userByName(userName: String): J? = users.values.firstOrNull { it.str("userName") == userName }
    fun displayName(userId: Long?): String =
        users[userId]?.let { listOfNotNull(it.str("firstName"), it.str("lastName")).joinToString(" ") }.orEmpty()

    /** Issues a fresh code for [userName]; a test reads it with ApiStandIn.lastCode. */
    fun issueOtp(userName: String): Otp {
        val code = (10000 + java.util.Random().nextInt(90000)).toString()
        val otp = Otp(code, System.currentTimeMillis() + otpSeconds * 1000L)
        otps[userName] = otp
        println("API stand-in: one-time code for $userName is $code")
        return otp
    }

    /** True when [code] is the live code issued for [userName]. */
    fun otpMatches(userName: String?, code: String?): Boolean {
        val otp = otps[userName ?: return false] ?: return false
        return code != null && otp.code == code.trim() && System.currentTimeMillis() <= otp.expiresAt
    }

    fun newToken(userId: Long): String {
        // Shaped as the API's tokens are: a JWT (header.payload.signature) whose subject is the user.
        val part = { json: String -> java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray()) }
        val token = part("{\"alg\":\"none\"}") + "." + part("{\"sub\":\"$userId\",\"jti\":\"${java.util.UUID.randomUUID()}\"}") + ".x"
        tokens[token] = userId
        return token
    }

    // ---- rooms ----
    fun newRoom(hostId: Long): J {
        val id = nextId()
        return obj(
            "id" to id, "hostId" to hostId, "roomStatus" to "Draft", "creationStep" to null,
            "roomAreas" to mutableListOf<J>(), "torviDex" to mutableListOf<J>(), "facilities" to mutableListOf<J>(),
            "roomPrice" to obj(), "days" to linkedMapOf<String, J>(), "createdOn" to System.currentTimeMillis(),
            "lastModified" to System.currentTimeMillis(), "views" to 0, "isInstant" to false,
        )
    }

    fun room(id: Long?): J = rooms[id ?: notFound("room")] ?: notFound("room $id")
    fun hostRoom(id: Long?, userId: Long): J = room(id).also {
        if (it.long("hostId") != userId) throw ApiError(403, "Forbidden", "The room is not yours")
    }

    fun state(id: Long?) = states.firstOrNull { it.long("id") == id }
    fun city(id: Long?) = cities.firstOrNull { it.long("id") == id }
    fun roomType(id: Long?) = roomTypes.firstOrNull { it.long("id") == id }

    @Suppress("UNCHECKED_CAST")
    fun days(room: Map<String, Any?>): MutableMap<String, J> = room["days"] as MutableMap<String, J>
    fun day(room: Map<String, Any?>, d: LocalDate): J = days(room).getOrPut(d.toString()) { obj() }
    fun dayOrNull(room: Map<String, Any?>, d: LocalDate): Map<String, Any?>? = days(room)[d.toString()]

    fun price(room: Map<String, Any?>): Map<String, Any?> = room.map("roomPrice") ?: emptyMap()

    /** The night's price before discount: a price set for the day, else the room's default for its kind. */
    fun basePriceOn(room: Map<String, Any?>, d: LocalDate): Double {
        dayOrNull(room, d)?.dbl("price")?.let { return it }
        val p = price(room)
        val base = p.dbl("basePrice") ?: 0.0
        val weekend = d.dayOfWeek == DayOfWeek.THURSDAY || d.dayOfWeek == DayOfWeek.FRIDAY
        return when {
            d in holidays -> p.dbl("holidayPrice")?.takeIf { it > 0 } ?: base
            d.monthValue == 3 && d.dayOfMonth in 20..31 || d.monthValue == 4 && d.dayOfMonth <= 2 -> p.dbl("nowruzPrice")?.takeIf { it > 0 } ?: base
            d.monthValue in 6..8 -> p.dbl("summerPrice")?.takeIf { it > 0 } ?: if (weekend) p.dbl("weekendPrice") ?: base else base
            weekend -> p.dbl("weekendPrice")?.takeIf { it > 0 } ?: base
            else -> base
        }
    }

    /** The discount percent on [d]: a host discount, or a last-second discount on that day. */
    fun discountOn(room: Map<String, Any?>, d: LocalDate): Double {
        val day = dayOrNull(room, d) ?: return 0.0
        return maxOf(day.dbl("discount") ?: 0.0, day.dbl("lastSecondDiscount") ?: 0.0)
    }

    fun priceOn(room: Map<String, Any?>, d: LocalDate): Double = basePriceOn(room, d) * (100 - discountOn(room, d)) / 100

    /** Blocked by the host, or taken by a live booking. */
    fun blockedType(room: Map<String, Any?>, d: LocalDate, exceptBooking: Long? = null): String? {
        dayOrNull(room, d)?.str("blockedType")?.let { return it }
        val taken = bookings.values.any {
            it.long("roomId") == room.long("id") && it.long("id") != exceptBooking && it.str("bookingStatus") in liveStatuses &&
                !d.isBefore(parseDay(it["fromDate"])!!) && d.isBefore(parseDay(it["toDate"])!!)
        }
        return if (taken) "BlockedByBooking" else null
    }

    fun isInstantOn(room: Map<String, Any?>, d: LocalDate): Boolean =
        dayOrNull(room, d)?.bool("isInstant") ?: room.bool("isInstant") ?: false

    fun minNightsOn(room: Map<String, Any?>, d: LocalDate): Int =
        dayOrNull(room, d)?.int("minNights") ?: room.int("minNights") ?: 1

    fun roomImages(roomId: Long?): List<J> =
        media.values.filter { it.long("roomId") == roomId && (it.str("ownerType") ?: "Room") == "Room" }.sortedBy { it.int("order") ?: 0 }

    /** The room's ownership documents: images sent for an owner type (IsOwner, HasAdvocacy, Rental), not for the room. */
    fun ownerDocuments(roomId: Long?): List<J> =
        media.values.filter { it.long("roomId") == roomId && (it.str("ownerType") ?: "Room") !in setOf("Room", "Profile") }.sortedBy { it.int("order") ?: 0 }

    fun mainImageId(roomId: Long?): Long? = roomImages(roomId).firstOrNull()?.long("mediaId")

    fun roomRate(roomId: Long?): Double? {
        val list = points.filter { it.long("roomId") == roomId }.mapNotNull { it.dbl("overallValue") }
        return if (list.isEmpty()) null else list.average()
    }

    fun commentCount(roomId: Long?): Int = comments.values.count { it.long("roomId") == roomId && it.long("replyTo") == null }

    fun walletBalance(userId: Long): Double =
        transactions.filter { it.long("userId") == userId }.sumOf { (it.dbl("credit") ?: 0.0) - (it.dbl("debit") ?: 0.0) }

    /** What a user's withdraw requests still waiting for approval hold of the wallet. */
    fun blockedAmount(userId: Long): Double =
        withdraws.values.filter { it.long("userId") == userId && it.str("requestStatus") == "WaittingForApproval" }.sumOf { it.dbl("amount") ?: 0.0 }

    /** A user's gift credit: the gift cards that no booking has paid with yet. */
    fun giftCredit(userId: Long): Double = transactions.filter { t ->
        t.long("userId") == userId && t.bool("isGift") == true && t.long("bookingId")?.let { bookings[it]?.str("paymentStatus") == "Unpaid" } != false
    }.sumOf { it.dbl("credit") ?: 0.0 }

    /** What a user can spend or withdraw: the balance less what pending withdraw requests hold and the gift credit. */
    fun withdrawable(userId: Long): Double = walletBalance(userId) - blockedAmount(userId) - giftCredit(userId)

    fun addTransaction(userId: Long, credit: Double, debit: Double, reason: String, description: String, bookingId: Long? = null): J {
        val t = obj("transactionId" to nextId(), "userId" to userId, "credit" to credit, "debit" to debit,
            "paymentReasonType" to reason, "paymentReasonTypeTitle" to description, "description" to description,
            "createdOn" to System.currentTimeMillis(), "bookingId" to bookingId, "paymentType" to "Wallet",
            "paymentTypeTitle" to "Wallet", "referenceNumber" to nextId().toString())
        transactions += t
        return t
    }

    companion object {
        /** Statuses whose nights are held in the calendar. */
        val liveStatuses = setOf("NewBooking", "AcceptBookingByHost", "UnpaidBooking", "ConfirmBooking", "FinishedBooking")
    }
}
