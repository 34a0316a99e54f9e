/*
 * STAND-IN (see ApiStandIn.kt): bookings. A guest books a room's free nights (checked against its
 * capacity, minimum and maximum nights and calendar); the host accepts or rejects it (instant
 * nights are accepted at once); the guest pays from the wallet or through the stand-in's gateway
 * step, or cancels. Prices come from the room's prices, day prices and discounts. An identity
 * inquiry answers from the users' profiles (national code and birthday).
 */
package stubs.server

import java.time.LocalDate

fun bookingRoutes(r: Router) {
    r.post("api/v3/Bookings/CreateBooking") { c -> bookingInfo(c.store, createBooking(c, c.json)) }
    r.post("api/v3/Bookings/EditBooking") { c ->
        val b = c.json
        val booking = guestBooking(c, b.needLong("bookingId"))
        if (booking.str("bookingStatus") !in setOf("NewBooking", "AcceptBookingByHost")) bad("این رزرو قابل ویرایش نیست", "BookingNotEditable")
        val edited = priceBooking(c.store, c.store.room(booking.long("roomId")), b, booking.long("id"))
        booking.putAll(edited.filterKeys { it != "id" && it != "code" && it != "createdOn" })
        bookingInfo(c.store, booking)
    }
    r.post("api/v3/Bookings/GetLateCheckoutInfo") { c ->
        val room = c.store.room(c.json.needLong("roomId"))
        val late = room.map("lanroLio") ?: emptyMap()
        obj("lanroLioBasePrice" to late["lanroLioBasePrice"], "lanroLioExtraHourlyPrice" to late["lanroLioExtraHourlyPrice"],
            "maxLanroLioHours" to (late["lanroLioMaxExtraHours"] ?: 0), "minLanroLioHours" to 1)
    }
    r.post("api/v2/Bookings/CreateBooking") { c -> obj("bookingId" to createBooking(c, c.json)["id"]) }
    r.post("api/v1/Booking/PreviewBooking") { c ->
        val b = c.json
        // The asking guest's own booking of these nights (a booking's preview) doesn't take them from the guest.
        val uid = c.userOrNull()?.long("id")
        val own = c.store.bookings.values.firstOrNull { uid != null && it.long("guestId") == uid && it.long("roomId") == b.long("roomId") &&
            it.str("bookingStatus") in Store.liveStatuses && it["fromDate"] == parseDay(b["fromDateTime"])?.toString() && it["toDate"] == parseDay(b["toDateTime"])?.toString() }
        val p = priceBooking(c.store, c.store.room(b.needLong("roomId")), b, own?.long("id"))
        val room = c.store.room(b.needLong("roomId"))
        val coupon = couponDiscount(c.store, b.str("couponCode"), p.dbl("totalPaymentAmount") ?: 0.0)
        obj("grossAmount" to p["grossAmount"], "totalAmount" to p["totalAmount"], "extraPersonAmount" to p["extraPersonAmount"],
            "totalDiscountAmount" to (p.dbl("totalDiscountAmount") ?: 0.0) + coupon, "totalPaymentAmount" to (p.dbl("totalPaymentAmount") ?: 0.0) - coupon,
            "roomDiscountDetail" to discountItems(p, coupon), "itemPrices" to p["itemPrices"], "isInstantBooking" to p["isInstant"],
            "cancelRuleType" to (room.str("cancelType") ?: "Medium"), "cancelRuleTypeDetails" to cancelRule(c.store, room)?.let { obj("cancelTypeDetails" to it["cancelTypeDetails"]) },
            "isLanroLio" to p["hasLanroLio"], "lanroLioHours" to p["lanroLioHours"], "lanroLioAmount" to p["lanroLioAmount"],
            "cashBackGiftAmount" to 0.0, "hasNonCashGift" to false)
    }
    r.post("api/v1/Booking/CheckBookingIsValid") { c ->
        val booking = guestBooking(c, c.qLong("bookingId"))
        val valid = booking.str("bookingStatus") == "AcceptBookingByHost" && booking.str("paymentStatus") != "Paid" &&
            free(c.store, c.store.room(booking.long("roomId")), parseDay(booking["fromDate"])!!, parseDay(booking["toDate"])!!, booking.long("id"))
        obj("validationStatus" to if (valid) "Valid" else "Invalid")
    }
    r.post("api/v1/Booking/CalculateBookingPayment") { c ->
        val b = c.json
        val booking = guestBooking(c, b.needLong("bookingId"))
        bill(c.store, booking, b.bool("payByCredit") ?: false, b.str("couponCode"))
    }
    r.post("api/v1/Booking/BookingPayment") { c ->
        val b = c.json
        val booking = guestBooking(c, b.needLong("bookingId"))
        if (booking.str("bookingStatus") != "AcceptBookingByHost") bad("این رزرو آماده پرداخت نیست", "BookingNotPayable")
        val bill = bill(c.store, booking, b.bool("payByCredit") ?: false, b.str("couponCode"))
        val byGateway = bill.dbl("payByGateway") ?: 0.0
        val byWallet = (bill.dbl("payByCredit") ?: 0.0) + (bill.dbl("payByGift") ?: 0.0)
        val uid = c.userId()
        if (byGateway > 0) {
            val gateway = b.long("gatewayId") ?: bad("درگاه پرداخت انتخاب نشده است", "GatewayRequired")
            c.store.gateways.firstOrNull { it.long("bankGatewayId") == gateway } ?: bad("درگاه پرداخت نامعتبر است", "InvalidGateway")
            val code = "P${c.store.nextId()}"
            booking["pendingPayment"] = obj("code" to code, "byCredit" to byWallet, "byGateway" to byGateway, "couponCode" to b["couponCode"], "coupon" to couponOff(booking, bill))
            obj("paymentCode" to code, "paymentType" to "Gateway", "referToGateway" to true)
        } else {
            payBooking(c.store, booking, uid, byWallet, 0.0, b.str("couponCode"), couponOff(booking, bill))
            obj("paymentCode" to booking["paymentReferenceNumber"], "paymentType" to "Credit", "referToGateway" to false)
        }
    }
    // The gateway's page: completes a payment that BookingPayment referred to it.
    r.get("standin/gateway/{code}") { c ->
        val code = c.p("code")
        val booking = c.store.bookings.values.firstOrNull { it.map("pendingPayment")?.str("code") == code } ?: notFound("payment $code")
        val p = booking.map("pendingPayment")!!
        c.store.addTransaction(booking.long("guestId")!!, p.dbl("byGateway")!!, 0.0, "Deposit", "پرداخت از درگاه", booking.long("id"))
        payBooking(c.store, booking, booking.long("guestId")!!, p.dbl("byCredit") ?: 0.0, p.dbl("byGateway")!!, p.str("couponCode"), p.dbl("coupon") ?: 0.0)
        obj("paid" to true, "bookingId" to booking["id"])
    }
    r.get("api/v2/BankPayment/GetBankGatewayList") { c ->
        c.store.gateways.map { LinkedHashMap(it).apply { putIfAbsent("eligible", true) } }
    }
    r.post("api/v1/Booking/CancelBooking") { c ->
        val b = c.json
        val booking = guestBooking(c, b.needLong("bookingId"))
        val status = booking.str("bookingStatus")
        if (status !in setOf("NewBooking", "AcceptBookingByHost", "ConfirmBooking")) bad("این رزرو قابل لغو نیست", "BookingNotCancelable")
        if (status == "ConfirmBooking" && !LocalDate.now().isBefore(parseDay(booking["fromDate"])!!)) bad("این رزرو قابل لغو نیست", "BookingNotCancelable")
        booking["bookingStatus"] = "CancelBookingByGuest"
        booking["cancelReason"] = b["reason"]; booking["cancelDescription"] = b["description"]
        if (booking.str("paymentStatus") == "Paid") {
            c.store.addTransaction(booking.long("guestId")!!, booking.dbl("paidAmount") ?: 0.0, 0.0, "Refund", "بازگشت وجه رزرو لغو شده", booking.long("id"))
            booking["paymentStatus"] = "Refunded"
        }
        notify(c.store, booking.long("hostId"), "رزرو ${booking["code"]} توسط مهمان لغو شد")
        obj()
    }
    r.post("api/v1/Booking/GetBookingStatus") { c ->
        val booking = guestBooking(c, c.qLong("bookingId"))
        obj("bookingStatus" to booking["bookingStatus"], "isCancelable" to cancelable(booking), "isInstantBooking" to booking["isInstant"])
    }
    r.post("api/v1/Booking/GetBookingDetails") { c ->
        val booking = c.store.bookings[c.qLong("bookingId")] ?: notFound("booking")
        val uid = c.userId()
        if (uid != booking.long("guestId") && uid != booking.long("hostId")) throw ApiError(403, "Forbidden", "Not your booking")
        bookingDetail(c.store, booking)
    }
    r.get("odata/Cyvimex/UserTrips/GetUserTrips") { c ->
        val uid = c.userId()
        val items = c.store.bookings.values.filter { it.long("guestId") == uid }.sortedByDescending { it.long("createdOn") }.map { tripItem(c.store, it) }
        odataList(items, c.query)
    }
    r.get("api/v1/BookingFactor/GetCurrentUserRoleInFactor") { c ->
        val booking = c.store.bookings[factorBookingId(c)] ?: notFound("booking")
        val uid = c.userId()
        obj("userRole" to when (uid) { booking.long("hostId") -> "Host"; booking.long("guestId") -> "Guest"; else -> throw ApiError(403, "Forbidden", "Not your booking") })
    }
    r.get("api/v1/BookingFactor/GetGuestBookingFactorDetails") { c ->
        val booking = guestBooking(c, factorBookingId(c))
        val room = c.store.room(booking.long("roomId"))
        val host = c.store.users[booking.long("hostId")]
        obj("bookingId" to booking["id"], "roomId" to room["id"], "roomImageId" to c.store.mainImageId(room.long("id")), "roomTitle" to room["roomName"],
            "personCapacity" to booking["personCount"], "fromDateTime" to parseDay(booking["fromDate"]), "toDateTime" to parseDay(booking["toDate"]),
            "totalAmount" to booking["totalAmount"], "totalAmountWithoutMarkup" to booking["totalAmount"], "totalPaymentAmount" to guestPayment(booking),
            "totalDiscountAmount" to guestDiscount(booking), "paymentReferenceNumber" to booking["paymentReferenceNumber"],
            "hostFirstName" to host?.get("firstName"), "hostLastName" to host?.get("lastName"),
            "bookingTransactions" to factorTransactions(c.store, booking, booking.long("guestId")!!), "totalNights" to booking.list("itemPrices").size,
            "canceledNightsCount" to booking.maps("canceledNights").size, "canceledNights" to booking["canceledNights"])
    }
    r.get("api/v1/BookingFactor/GetHostBookingFactorDetails") { c ->
        val booking = hostBooking(c, factorBookingId(c))
        val room = c.store.room(booking.long("roomId"))
        val guest = c.store.users[booking.long("guestId")]
        obj("bookingId" to booking["id"], "roomId" to room["id"], "roomImageId" to c.store.mainImageId(room.long("id")), "roomTitle" to room["roomName"],
            "personCapacity" to booking["personCount"], "fromDate" to parseDay(booking["fromDate"]), "toDate" to parseDay(booking["toDate"]),
            "totalAmount" to booking["totalAmount"], "totalAmountWithoutMarkup" to booking["totalAmount"], "totalPaymentAmount" to booking["totalPaymentAmount"],
            "discountAmount" to booking["totalDiscountAmount"], "hostShareAmount" to hostShare(c.store, booking),
            "guestFirstName" to guest?.get("firstName"), "guestLastName" to guest?.get("lastName"),
            "bookingTransactions" to factorTransactions(c.store, booking, booking.long("hostId")!!), "totalNights" to booking.list("itemPrices").size,
            "canceledNightsCount" to booking.maps("canceledNights").size, "canceledNights" to booking["canceledNights"])
    }

    // ---- the host's side ----
    r.get("odata/Cyvimex/HostBookingRequestsList/GetAll") { c ->
        val uid = c.userId()
        odataList(c.store.bookings.values.filter { it.long("hostId") == uid }.sortedByDescending { it.long("createdOn") }.map { ticket(c.store, it) }, c.query)
    }
    r.get("odata/Cyvimex/HostBookingRequestDetail/GetDetail(bookingId={BOOKING_TICKET_ID})") { c -> ticketDetail(c.store, hostBooking(c, c.pLong("BOOKING_TICKET_ID"))) }
    r.post("api/v1/HostBookingRequests/accept") { c ->
        val booking = hostBooking(c, c.json.needLong("bookingId"))
        if (booking.str("bookingStatus") != "NewBooking") bad("این درخواست قبلا پاسخ داده شده است", "BookingAlreadyAnswered")
        booking["bookingStatus"] = "AcceptBookingByHost"; booking["answeredOn"] = System.currentTimeMillis()
        notify(c.store, booking.long("guestId"), "رزرو ${booking["code"]} توسط میزبان تایید شد")
        ticketDetail(c.store, booking)
    }
    // the reasons a host may give for rejecting a request (the stand-in's bookingRejectReasons)
    r.get("api/v1/HostBookingRequests/GetRejectReasons") { c -> c.userId(); c.store.bookingRejectReasons.map { LinkedHashMap(it) } }
    r.post("api/v1/HostBookingRequests/reject") { c ->
        val b = c.json
        val booking = hostBooking(c, b.needLong("bookingId"))
        if (booking.str("bookingStatus") != "NewBooking") bad("این درخواست قبلا پاسخ داده شده است", "BookingAlreadyAnswered")
        val reason = b.needStr("reason")
        if (c.store.bookingRejectReasons.none { it.str("reasonId") == reason }) bad("دلیل رد نامعتبر است", "InvalidRejectReason")
        booking["bookingStatus"] = "RejectBookingByHost"; booking["rejectReason"] = b["reason"]; booking["answeredOn"] = System.currentTimeMillis()
        notify(c.store, booking.long("guestId"), "رزرو ${booking["code"]} توسط میزبان رد شد")
        ticketDetail(c.store, booking)
    }

    // ---- gift cards and credit ----
    r.post("api/v1/Etebar/ApplyGiftCard") { c ->
        val b = c.json
        val code = b.needStr("giftCardCode")
        val uid = c.userId()
        val card = c.store.giftCards[code] ?: bad("کد هدیه نامعتبر است", "InvalidGiftCard")
        if (card.long("usedBy") != null) bad("این کد هدیه قبلا استفاده شده است", "GiftCardUsed")
        // A card applied to a booking is that booking's gift: its bill pays with it first.
        val booking = b.long("bookingId")?.let { guestBooking(c, it) }
        card["usedBy"] = uid
        c.store.addTransaction(uid, card.dbl("amount") ?: 0.0, 0.0, "Gift", "کارت هدیه $code", booking?.long("id")).also { it["isGift"] = true }
        obj("resultMessage" to "کارت هدیه ثبت شد")
    }
    r.get("api/v1/Etebar/GetUserGiftBalance") { c ->
        val uid = c.userId()
        c.store.giftCredit(uid)
    }
    r.get("api/v1/Etebar/GetUserEtebar") { c -> obj("amount" to c.store.walletBalance(c.userId())) }
    r.get("api/v1/Etebar/GetUserOrganizationEtebar") { c -> c.userId(); obj("amount" to 0.0) }
    r.get("api/v1/BankPayment/SnappPayEligibleByToman") { c ->
        val amount = c.q("amount")?.toDoubleOrNull() ?: bad("amount is required")
        val ok = amount in 100_000.0..50_000_000.0
        obj("eligible" to ok, "title_Message" to if (ok) "پرداخت اقساطی" else "خارج از سقف", "description" to null)
    }
    r.post("api/v1/BankPayment/LoanEligiblility") { c ->
        val b = c.json
        val code = b.needStr("nationalCode")
        if (!Regex("^\\d{10}$").matches(code)) bad("کد ملی نادرست است", "InvalidNationalCode")
        obj("isEligible" to (b.long("bankId") != null))
    }
    r.post("api/v1/Booking/IdentityInquiry") { c ->
        val b = c.json
        val code = b.needStr("nationalCode")
        if (!Regex("^\\d{10}$").matches(code)) bad("کد ملی نادرست است", "InvalidNationalCode")
        val birthDate = parseDay(b.need("birthDate")) ?: bad("birthDate must be a date")
        // The identities the stand-in keeps: the users' profiles with their national code and birthday.
        val u = c.store.users.values.firstOrNull { it.str("nationalCode") == code } ?: bad("هویتی با این کد ملی یافت نشد", "IdentityNotFound")
        if (parseDay(u["birthday"]) != birthDate) bad("تاریخ تولد با کد ملی مطابقت ندارد", "IdentityMismatch")
        obj("firstName" to u["firstName"], "lastName" to u["lastName"], "nationalCode" to code, "fatherName" to u["fatherName"],
            "birthDate" to birthDate.toString(), "birthPlace" to u["birthPlace"])
    }
    r.get("api/v2/BankPayment/GetGatewayMarketingMessage") { _ -> obj("enabled" to false) }
}

private fun guestBooking(c: Call, id: Long): J {
    val booking = c.store.bookings[id] ?: notFound("booking $id")
    if (booking.long("guestId") != c.userId()) throw ApiError(403, "Forbidden", "Not your booking")
    return booking
}

private fun hostBooking(c: Call, id: Long): J {
    val booking = c.store.bookings[id] ?: notFound("booking $id")
    if (booking.long("hostId") != c.userId()) throw ApiError(403, "Forbidden", "Not your booking")
    return booking
}

/** Checks a stay against the room and prices it night by night. */
fun priceBooking(store: Store, room: J, b: Map<String, Any?>, exceptBooking: Long?): J {
    val from = parseDay(b.need("fromDateTime")) ?: bad("fromDateTime must be a date")
    val to = parseDay(b.need("toDateTime")) ?: bad("toDateTime must be a date")
    if (!to.isAfter(from)) bad("تاریخ خروج باید بعد از تاریخ ورود باشد", "InvalidDates")
    if (from.isBefore(LocalDate.now())) bad("تاریخ ورود گذشته است", "InvalidDates")
    if (room.str("roomStatus") != "Active") bad("این اقامتگاه فعال نیست", "RoomNotActive")
    val persons = b.int("personCount") ?: bad("personCount is required")
    val extra = b.int("extraPersonCount") ?: 0
    if (persons < 1) bad("تعداد نفرات نادرست است", "InvalidPersonCount")
    if (persons > (room.int("personCapacity") ?: 0) || extra > (room.int("extraPersonCapacity") ?: 0))
        bad("تعداد نفرات بیش از ظرفیت اقامتگاه است", "CapacityExceeded")
    val stay = nights(from, to)
    if (stay.size < store.minNightsOn(room, from)) bad("حداقل مدت اقامت ${store.minNightsOn(room, from)} شب است", "MinNights")
    room.int("maxNights")?.let { if (it > 0 && stay.size > it) bad("حداکثر مدت اقامت $it شب است", "MaxNights") }
    if (!free(store, room, from, to, exceptBooking)) bad("اقامتگاه در این تاریخ‌ها خالی نیست", "RoomNotAvailable")
    val extraPrice = store.price(room).dbl("extraPersonPrice") ?: 0.0
    val gross = stay.sumOf { store.basePriceOn(room, it) }
    val net = stay.sumOf { store.priceOn(room, it) }
    val extraAmount = extraPrice * extra * stay.size
    val late = if (b.bool("hasLanroLio") == true) {
        val cfg = room.map("lanroLio") ?: bad("این اقامتگاه خروج دیرهنگام ندارد", "NoLateCheckout")
        val hours = b.int("lanroLioHours") ?: 1
        if (hours > (cfg.int("lanroLioMaxExtraHours") ?: 0)) bad("ساعت خروج دیرهنگام بیش از حد مجاز است", "LateCheckoutHours")
        (cfg.dbl("lanroLioBasePrice") ?: 0.0) + (hours - 1) * (cfg.dbl("lanroLioExtraHourlyPrice") ?: 0.0)
    } else 0.0
    return obj(
        "roomId" to room["id"], "hostId" to room["hostId"], "fromDate" to from.toString(), "toDate" to to.toString(),
        "personCount" to persons, "extraPersonCount" to extra, "isInstant" to stay.all { store.isInstantOn(room, it) },
        "itemPrices" to stay.map { obj("dateTime" to it, "price" to store.priceOn(room, it), "priceWithoutMarkup" to store.priceOn(room, it), "markupAmount" to 0.0) },
        "grossAmount" to gross + extraAmount, "totalAmount" to gross + extraAmount + late, "extraPersonAmount" to extraAmount,
        "totalDiscountAmount" to gross - net, "totalPaymentAmount" to net + extraAmount + late,
        "hasLanroLio" to (late > 0), "lanroLioHours" to if (late > 0) b.int("lanroLioHours") ?: 1 else null, "lanroLioAmount" to late,
    )
}

private fun createBooking(c: Call, b: Map<String, Any?>): J {
    val uid = c.userId()
    val room = c.store.room(b.needLong("roomId"))
    if (room.long("hostId") == uid) bad("رزرو اقامتگاه خودتان ممکن نیست", "OwnRoom")
    val booking = priceBooking(c.store, room, b, null)
    val id = c.store.nextId()
    val guest = b.map("guest")
    booking.putAll(obj("id" to id, "code" to "CV$id", "guestId" to uid, "createdOn" to System.currentTimeMillis(),
        "bookingStatus" to if (booking.bool("isInstant") == true) "AcceptBookingByHost" else "NewBooking", "paymentStatus" to "Unpaid",
        "isBookingForUser" to (b.bool("isBookingForUser") ?: true), "guestDetailId" to (b.long("guestId") ?: guest?.long("guestId")),
        "userNationalCode" to b["userNationalCode"], "utmSource" to b["utmSource"],
        "guestFullName" to (guest?.str("fullName") ?: guest?.let { "${it.str("firstName") ?: ""} ${it.str("lastName") ?: ""}".trim() })))
    c.store.bookings[id] = booking
    notify(c.store, room.long("hostId"), "درخواست رزرو تازه برای ${room["roomName"]}")
    return booking
}

private fun payBooking(store: Store, booking: J, uid: Long, byCredit: Double, byGateway: Double, couponCode: String?, coupon: Double) {
    // The booking keeps the coupon that its bill took off: the guest's amounts read it (guestPayment, guestDiscount), the host's share doesn't.
    if (coupon > 0) { booking["couponCode"] = couponCode; booking["couponAmount"] = coupon }
    if (byCredit + byGateway > 0) store.addTransaction(uid, 0.0, byCredit + byGateway, "BookingPayment", "پرداخت رزرو ${booking["code"]}", booking.long("id"))
    booking["bookingStatus"] = "ConfirmBooking"; booking["paymentStatus"] = "Paid"
    booking["paidAmount"] = byCredit + byGateway; booking["paymentReferenceNumber"] = "R${store.nextId()}"
    booking.remove("pendingPayment")
    store.addTransaction(booking.long("hostId")!!, hostShare(store, booking), 0.0, "HostShare", "سهم میزبان از رزرو ${booking["code"]}", booking.long("id"))
    notify(store, booking.long("hostId"), "رزرو ${booking["code"]} پرداخت شد")
}

/** What a [bill] took off for its coupon. */
private fun couponOff(booking: Map<String, Any?>, bill: J): Double = (bill.dbl("totalDiscountAmount") ?: 0.0) - (booking.dbl("totalDiscountAmount") ?: 0.0)

/** The booking's amount and discount as its guest paid them: the booking's own, less (plus) the coupon that its payment took. */
private fun guestPayment(b: Map<String, Any?>): Double = (b.dbl("totalPaymentAmount") ?: 0.0) - (b.dbl("couponAmount") ?: 0.0)
private fun guestDiscount(b: Map<String, Any?>): Double = (b.dbl("totalDiscountAmount") ?: 0.0) + (b.dbl("couponAmount") ?: 0.0)

fun hostShare(store: Store, booking: Map<String, Any?>): Double = (booking.dbl("totalPaymentAmount") ?: 0.0) * store.hostSharePercent / 100

private fun bill(store: Store, booking: Map<String, Any?>, payByCredit: Boolean, couponCode: String?): J {
    // The coupon comes off first, then the booking's gift cards (credited to the wallet) pay; what is left to pay is the guest's, by wallet or gateway.
    // The wallet pays from what GetUserWallet offers (its balance): no money that a pending withdraw request holds, no gift.
    val price = booking.dbl("totalPaymentAmount") ?: 0.0
    val coupon = couponDiscount(store, couponCode, price)
    val total = price - coupon
    val gifts = store.transactions.filter { it.long("bookingId") == booking.long("id") && it.bool("isGift") == true }.sumOf { it.dbl("credit") ?: 0.0 }
    val gift = minOf(total, gifts)
    val credit = if (payByCredit) minOf(total - gift, maxOf(0.0, store.withdrawable(booking.long("guestId")!!))) else 0.0
    return obj("payByGift" to gift, "payByCredit" to credit, "payByGateway" to total - gift - credit, "payByEtebar" to 0.0,
        "totalDiscountAmount" to (booking.dbl("totalDiscountAmount") ?: 0.0) + coupon, "totalPaymentAmount" to total - gift, "markupAmount" to 0.0,
        "gatewayTotalMarkupAmount" to 0.0, "cashBackGiftAmount" to 0.0, "bookingDiscountDetail" to discountItems(booking, coupon))
}

/** A coupon's discount on [amount] (its percent or its amount, no more than [amount]); no code, none. An unknown code is refused. */
private fun couponDiscount(store: Store, code: String?, amount: Double): Double {
    if (code.isNullOrBlank()) return 0.0
    val coupon = store.coupons[code.trim().uppercase()] ?: bad("کد تخفیف نامعتبر است", "InvalidCoupon")
    return minOf(amount, coupon.dbl("amount") ?: amount * (coupon.dbl("percent") ?: 0.0) / 100)
}

private fun discountItems(b: Map<String, Any?>, coupon: Double = 0.0) =
    listOfNotNull(if ((b.dbl("totalDiscountAmount") ?: 0.0) > 0) obj("discountType" to "Host", "totalDiscountAmount" to b["totalDiscountAmount"]) else null,
        if (coupon > 0) obj("discountType" to "Coupon", "totalDiscountAmount" to coupon) else null)

fun cancelable(b: Map<String, Any?>): Boolean = b.str("bookingStatus") in setOf("NewBooking", "AcceptBookingByHost") ||
    b.str("bookingStatus") == "ConfirmBooking" && LocalDate.now().isBefore(parseDay(b["fromDate"])!!)

fun notify(store: Store, userId: Long?, text: String, link: String? = null) {
    if (userId == null) return
    store.notifications += obj("id" to store.nextId(), "userId" to userId, "notificationType" to "Booking", "notificationStatus" to "New",
        "title" to text, "description" to text, "redirectUrl" to link)
}

fun bookingInfo(store: Store, b: Map<String, Any?>): J = obj(
    "bookingId" to b["id"], "id" to b["id"], "bookingStatus" to b["bookingStatus"], "personCount" to b["personCount"],
    "extraPersonCount" to b["extraPersonCount"], "roomId" to b["roomId"], "isInstantBooking" to b["isInstant"],
    "stayingDays" to b.list("itemPrices").size, "totalAmount" to b["totalAmount"], "totalAmountWithoutMarkup" to b["totalAmount"],
    "totalDiscountAmount" to b["totalDiscountAmount"], "totalPaymentAmount" to b["totalPaymentAmount"], "markupAmount" to 0.0,
    "hasLanroLio" to b["hasLanroLio"], "lanroLioHours" to b["lanroLioHours"], "lanroLioAmount" to b["lanroLioAmount"],
    "hostDeadLineTime" to instantJson((b.long("createdOn") ?: 0) + 3_600_000), "hostDeadLineTimeTotalSecond" to 3600,
    "guestPaymentTime" to instantJson((b.long("createdOn") ?: 0) + 7_200_000), "guestPaymentTimeTotalSecond" to 7200,
)

private fun parties(store: Store, b: Map<String, Any?>): J {
    val room = store.room(b.long("roomId"))
    val host = store.users[b.long("hostId")]
    val guest = store.users[b.long("guestId")]
    val city = store.city(room.long("cityId"))
    val chatOpen = b.str("bookingStatus") in setOf("NewBooking", "AcceptBookingByHost", "ConfirmBooking")
    return obj("bookingId" to b["id"], "bookingCode" to b["code"], "bookingStatus" to b["bookingStatus"], "paymentStatus" to b["paymentStatus"],
        "fromDateTime" to parseDay(b["fromDate"]), "toDateTime" to parseDay(b["toDate"]), "isInstantBooking" to b["isInstant"],
        "personCount" to b["personCount"], "extraPersonCount" to b["extraPersonCount"], "totalPaymentAmount" to guestPayment(b),
        "totalAmount" to b["totalAmount"], "totalAmountWithoutMarkup" to b["totalAmount"], "totalDiscountAmount" to guestDiscount(b),
        "roomId" to room["id"], "roomTitle" to room["roomName"], "roomImageId" to store.mainImageId(room.long("id")), "roomScore" to store.roomRate(room.long("id")),
        "roomTypeName" to store.roomType(room.long("roomTypeId"))?.get("faName"), "roomTypeId" to room.str("roomTypeId"),
        "roomAddress" to room["address"], "roomLatitude" to room["latitude"], "roomLongitude" to room["longitude"],
        "cityFaName" to city?.get("faName"), "cityEnName" to city?.get("code"),
        "hostId" to b["hostId"], "hostFirstName" to host?.get("firstName"), "hostLastName" to host?.get("lastName"),
        "hostProfileImageId" to host?.get("profileImageId"), "hostCellPhone" to if (b.str("paymentStatus") == "Paid") host?.get("userName") else null,
        "guestId" to b["guestId"], "guestFirstName" to guest?.get("firstName"), "guestLastName" to guest?.get("lastName"),
        "guestProfileImageId" to guest?.get("profileImageId"), "guestEmail" to guest?.get("email"),
        "guestMobileNumber" to if (b.str("paymentStatus") == "Paid") guest?.get("userName") else null,
        "isAllowSendMessage" to chatOpen,
        "allowChatStatus" to "Allowed",
        "allowChatStatusDescription" to if (chatOpen) "گفتگوی این رزرو باز است" else "گفتگوی این رزرو بسته است",
        "isAllowComment" to (b.str("bookingStatus") == "ConfirmBooking" && !LocalDate.now().isBefore(parseDay(b["toDate"])!!) ||
            b.str("bookingStatus") == "FinishedBooking"),
        "stayingTime" to b.list("itemPrices").size)
}

fun tripItem(store: Store, b: Map<String, Any?>): J = parties(store, b)

fun activeBooking(store: Store, b: Map<String, Any?>): J = parties(store, b).apply {
    put("id", b["id"]); put("isExpired", false); put("isAllowedPayOrder", b.str("bookingStatus") == "AcceptBookingByHost")
    put("hostDeadLineTime", instantJson((b.long("createdOn") ?: 0) + 3_600_000))
    // The seconds really left (as bookingInfo's times count them): the host's while the booking waits on the host, the guest's while it waits on the payment.
    put("hostDeadLineTimeTotalSecond", if (b.str("bookingStatus") == "NewBooking") secondsLeft(b, 3_600_000) else 0L)
    put("guestPaymentTimeTotalSecond", if (b.str("bookingStatus") == "AcceptBookingByHost" && b.str("paymentStatus") != "Paid") secondsLeft(b, 7_200_000) else 0L)
}

/** The seconds left until [afterMillis] past the booking's creation, none once it has passed. */
private fun secondsLeft(b: Map<String, Any?>, afterMillis: Long): Long = maxOf(0L, ((b.long("createdOn") ?: 0) + afterMillis - System.currentTimeMillis()) / 1000)

fun ticket(store: Store, b: Map<String, Any?>): J = parties(store, b).apply {
    put("hostShareAmount", hostShare(store, b)); put("discountAmount", b["totalDiscountAmount"])
    put("totalAmountAfterDiscountBeforeMarkup", b["totalPaymentAmount"]) // the stand-in adds no markup
}

fun ticketDetail(store: Store, b: Map<String, Any?>): J = ticket(store, b).apply {
    // the stay's nights, and the nights cancelled since (as the store keeps them) marked isCancel
    put("bookingItemPrices", b.maps("itemPrices").map { obj("dateTime" to it["dateTime"], "isCancel" to false) } +
        b.maps("canceledNights").map { obj("dateTime" to it["dateTime"], "isCancel" to true) })
    put("canceledNightsCount", b.maps("canceledNights").size)
    put("commentPermissionStatus", if (this["isAllowComment"] == true) "Allowed" else "NotAllowed")
}

fun bookingDetail(store: Store, b: Map<String, Any?>): J {
    val room = store.room(b.long("roomId"))
    val images = store.roomImages(room.long("id"))
    val rules = room.maps("torviDex").associate { (it.str("ruleKey") ?: "") to (it.bool("status") ?: false) }
    return parties(store, b).apply {
        put("checkInTime", room.str("checkIn") ?: "14:00"); put("checkOutTime", room.str("checkOut") ?: "12:00")
        put("extraPersonAmount", b["extraPersonAmount"]); put("markupAmount", 0.0)
        put("bookingItemPrices", b["itemPrices"]); put("bookingDiscounts", discountItems(b, b.dbl("couponAmount") ?: 0.0))
        put("payByCredit", if (b.str("paymentStatus") == "Paid") b["paidAmount"] else 0.0); put("payByGateway", 0.0)
        put("roomMedia", obj("mainImageId" to images.firstOrNull()?.get("mediaId"), "galleryImages" to images.map { obj("imageId" to it["mediaId"]) }))
        put("roomRate", store.roomRate(room.long("id"))); put("rentType", room["rentType"] ?: "Whole"); put("roomTypeId", room.long("roomTypeId"))
        put("stateFaName", store.state(room.long("stateId"))?.get("faName")); put("area", room["area"])
        put("stayingDays", b.list("itemPrices").size); put("isCancelable", cancelable(b))
        put("canceledNights", b["canceledNights"]) // the nights of the stay cancelled since (as the store keeps them)
        put("guestNationalCode", b["userNationalCode"]); put("guestFullName", b["guestFullName"])
        put("paymentReferenceNumber", b["paymentReferenceNumber"]); put("isNationalCodeRequired", false)
        put("cancelRuleType", room.str("cancelType") ?: "Medium")
        put("cancelRuleTypeDetails", cancelRule(store, room)?.let { obj("cancelTypeDetails" to it["cancelTypeDetails"]) })
        put("syveMex", obj("petsAllowed" to rules["PetsAllowed"], "smokingAllowed" to rules["SmokingAllowed"], "partiesAllowed" to rules["PartiesAllowed"]))
        put("commentPermissionStatus", if (this["isAllowComment"] == true) "Allowed" else "NotAllowed")
    }
}

/** The factor's booking: the query's bookingId, or the booking of the query's transactionId. */
private fun factorBookingId(c: Call): Long = c.q("bookingId")?.let { c.qLong("bookingId") }
    ?: c.store.transactions.firstOrNull { it.long("transactionId") == c.qLong("transactionId") }?.long("bookingId")
    ?: notFound("transaction")

private fun factorTransactions(store: Store, b: Map<String, Any?>, userId: Long) =
    store.transactions.filter { it.long("bookingId") == b.long("id") && it.long("userId") == userId }.map {
        LinkedHashMap(it).apply { put("createdOn", instantJson(it.long("createdOn"))); remove("userId"); remove("bookingId"); remove("isGift") }
    }
