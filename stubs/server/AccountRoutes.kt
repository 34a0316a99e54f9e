/*
 * STAND-IN (see ApiStandIn.kt): accounts. Sign-up and sign-in with a one-time code that it issues
 * and checks, or a password; profile, device tokens, notifications, referral, a user's guests and
 * the app's update check.
 */
package stubs.server

fun accountRoutes(r: Router) {
    // ---- sign-in and sign-up (auth/api/AuthApi) ----
    r.post("odata/Cyvimex/Users/ReadyForLogin") { c ->
        val userName = c.json.needStr("userName")
        val known = c.store.userByName(userName) != null
        val otp = c.store.issueOtp(userName)
        obj("isShortOtp" to false, "shouldSignIn" to known, "shouldSignUp" to !known,
            "timeExpiration" to ((otp.expiresAt - System.currentTimeMillis()) / 1000).toInt(), "userName" to userName)
    }
    r.post("odata/Cyvimex/Users/SendVerificationCode") { c ->
        val otp = c.store.issueOtp(c.json.needStr("userName"))
        obj("timeExpiration" to ((otp.expiresAt - System.currentTimeMillis()) / 1000).toInt())
    }
    r.post("odata/Cyvimex/Users/CheckVerificationCode") { c ->
        val userName = c.json.needStr("userName")
        val code = c.json.str("code") ?: c.json.str("otpValue")
        if (!c.store.otpMatches(userName, code)) bad("کد تایید اشتباه است", "InvalidVerificationCode")
        c.store.otps[userName]!!.checked = true
        obj("userName" to userName, "isValid" to true)
    }
    r.post("odata/Cyvimex/Users/Register") { c ->
        val b = c.json
        val userName = b.needStr("userName")
        val firstName = b.needStr("firstName")
        val lastName = b.needStr("lastName")
        val password = b.needStr("password")
        if (c.store.userByName(userName) != null) bad("این شماره قبلا ثبت شده است", "DuplicateUserName")
        if (c.store.otps[userName]?.checked != true) bad("شماره موبایل تایید نشده است", "PhoneNotVerified")
        val id = c.store.nextId()
        val user = obj("id" to id, "userName" to userName, "phoneNumber" to userName, "firstName" to firstName,
            "lastName" to lastName, "password" to password, "isHost" to false, "companyId" to b.long("companyId"),
            "createdOn" to System.currentTimeMillis(),
            "referrerId" to c.store.users.values.firstOrNull { userName in it.list("invites") }?.get("id"))
        c.store.users[id] = user
        obj("firstName" to firstName, "lastName" to lastName, "isHost" to false, "password" to password,
            "phoneNumber" to userName, "cellphone" to userName, "id" to id, "userId" to id, "userName" to userName)
    }
    r.post("api/v1/identity/login") { c ->
        val b = c.json
        val user = c.store.userByName(b.needStr("userName"))
        val otpCode = b.map("arcValues")?.str("OtpCode") ?: b.map("arcValue")?.str("OtpCode")
        val ok = user != null && if (!otpCode.isNullOrBlank()) c.store.otpMatches(user.str("userName"), otpCode)
        else b.str("password") != null && b.str("password") == user.str("password")
        if (!ok) throw ApiError(400, "invalid_grant", "The user name or password is wrong")
        c.store.otps.remove(user!!.str("userName"))
        obj("access_token" to c.store.newToken(user.long("id")!!), "refresh_token" to c.store.newToken(user.long("id")!!),
            "token_type" to "Bearer", "expires_in" to 86400)
    }
    r.post("odata/Cyvimex/Users/ForgetPassword") { c ->
        val userName = c.json.needStr("userName")
        c.store.userByName(userName) ?: bad("کاربری با این شماره یافت نشد", "UserNotFound")
        val otp = c.store.issueOtp(userName)
        obj("timeExpiration" to ((otp.expiresAt - System.currentTimeMillis()) / 1000).toInt(), "cellPhoneNumber" to userName)
    }
    r.post("odata/Cyvimex/Users/ResetPassword") { c ->
        val b = c.json
        val userName = b.needStr("userName")
        val user = c.store.userByName(userName) ?: bad("کاربری با این شماره یافت نشد", "UserNotFound")
        if (!c.store.otpMatches(userName, b.str("verifyCode"))) bad("کد تایید اشتباه است", "InvalidVerificationCode")
        user["password"] = b.needStr("newPassword")
        c.store.otps.remove(userName)
        obj()
    }

    // ---- profile ----
    r.get("odata/Cyvimex/Users/UserInfo") { c ->
        val u = c.user()
        obj("id" to u["id"], "firstName" to u["firstName"], "lastName" to u["lastName"], "email" to u["email"],
            "userName" to u["userName"], "profileImageId" to u["profileImageId"], "isHost" to isHost(c.store, u),
            "nationalCode" to u["nationalCode"], "biography" to u["biography"],
            "referralUrl" to "http://127.0.0.1/r/${u["id"]}", "fullName" to c.store.displayName(u.long("id")))
    }
    r.get("api/v1/UserProfile/GetUserProfileInfo") { c -> profile(c.store, c.user()) }
    r.put("api/v1/UserProfile/UpdateUserProfile") { c ->
        val u = c.user()
        val b = c.json
        val newPassword = b.str("newPassword")
        if (!newPassword.isNullOrEmpty() && b.str("currentPassword") != u.str("password"))
            bad("رمز عبور فعلی اشتباه است", "WrongPassword")
        for (k in listOf("firstName", "lastName", "email", "biography", "nationalCode", "gender", "marriageStatus",
                "language", "job", "emergencyPhoneNumber", "address", "cityId", "stateId")) if (b.containsKey(k)) u[k] = b[k]
        if (b.containsKey("birthday")) u["birthday"] = parseDay(b["birthday"])
        if (!newPassword.isNullOrEmpty()) u["password"] = newPassword
        profile(c.store, u)
    }
    r.post("api/v1/UserProfile/SetProfileImages") { c ->
        val u = c.user()
        // The uploaded image is not kept here. For a file part, parseMultipart records only its
        // length under "files", so this media entry has no image bytes behind it. The real service
        // keeps the uploaded picture.
        val id = c.store.nextId()
        c.store.media[id] = obj("id" to id, "mediaId" to id, "ownerType" to "Profile", "userId" to u["id"], "mediaType" to "Image")
        u["profileImageId"] = id
        obj("mediaId" to id)
    }
    r.get("api/v1/UserProfile/GetUserPublicProfileInfo") { c ->
        val id = c.qLong("userId")
        val u = c.store.users[id] ?: notFound("user $id")
        val rooms = c.store.rooms.values.filter { it.long("hostId") == id && it.str("roomStatus") == "Active" }
        val comments = c.store.comments.values.filter { cm -> cm.long("replyTo") == null && rooms.any { it.long("id") == cm.long("roomId") } }
        val city = c.store.city(u.long("cityId"))
        obj("userFirstName" to u["firstName"], "userLastName" to u["lastName"], "registeredDate" to instantJson(u.long("createdOn")),
            "stateFaName" to c.store.state(u.long("stateId"))?.get("faName"), "cityFaName" to city?.get("faName"),
            "hostResponseTime" to 30, "hostResponsesPercentage" to hostResponsePercent(c.store, id),
            "profileImageId" to u["profileImageId"], "hostStatus" to if (isHost(c.store, u)) "Host" else "Guest",
            "biography" to u["biography"], "garviFen" to rooms.take(10).map { roomCard(c.store, it, null, null) },
            "topComments" to comments.take(5).map { commentJson(c.store, it) }, "commentsCount" to comments.size,
            "garviFenCount" to rooms.size)
    }
    r.get("api/v1/UserProfile/GetUserProfileRequiredInfo") { c -> hostEssentials(c.store, c.user()) }
    r.put("api/v1/UserProfile/UpdateUserProfileRequiredInfo/{id}") { c ->
        val u = c.user()
        val b = c.json
        b.str("iban")?.let { if (!Regex("^(IR)?\\d{24}$").matches(it.replace(" ", ""))) bad("شماره شبا نادرست است", "InvalidIban") }
        for (k in listOf("bankType", "emergencyPhoneNumber", "holderFirstName", "holderLastName", "iban", "imageId"))
            if (b.containsKey(k)) u["essential_$k"] = b[k]
        hostEssentials(c.store, u)
    }

    // ---- device tokens, notifications, referral ----
    r.post("odata/Cyvimex/Users/SaveUserToken") { c -> c.store.deviceTokens[c.json.needStr("token")] = c.userId(); obj() }
    r.post("odata/Cyvimex/Users/DeleteUserToken") { c -> c.store.deviceTokens.remove(c.json.needStr("token")); obj() }
    r.get("api/v1/UserNotifications/CheckHasNewNotification") { c ->
        val id = c.userOrNull()?.long("id") ?: c.qLong("userId")
        obj("hasNew" to c.store.notifications.any { it.long("userId") == id && it.str("notificationStatus") == "New" })
    }
    r.get("api/v1/UserNotifications/GetAllNotifications") { c ->
        val id = c.userId()
        c.store.notifications.filter { it.long("userId") == id }.reversed().map { n ->
            val out = LinkedHashMap(n); n["notificationStatus"] = "Seen"; out.remove("userId"); out
        }
    }
    r.get("odata/Cyvimex/HostReferralInfo/GetHostReferralInfo") { c ->
        val id = c.userId()
        obj("id" to id, "referralLink" to "http://127.0.0.1/r/$id",
            "referrerUserCount" to c.store.users.values.count { it.long("referrerId") == id })
    }
    r.get("odata/Cyvimex/HostReferral/GetHostReferralUsers") { c ->
        val id = c.userId()
        odataList(c.store.users.values.filter { it.long("referrerId") == id }.map { u ->
            obj("userId" to u["id"], "userDisplayName" to c.store.displayName(u.long("id")),
                "hasRoomRegistered" to c.store.rooms.values.any { it.long("hostId") == u.long("id") },
                "hasFirstBooking" to c.store.bookings.values.any { it.long("guestId") == u.long("id") })
        }, c.query)
    }
    @Suppress("UNCHECKED_CAST")
    r.post("odata/Cyvimex/Users/SendReferralLink") { c ->
        val phone = c.json.needStr("UserName")
        if (!Regex("^09\\d{9}$").matches(phone)) bad("شماره موبایل نادرست است", "InvalidPhoneNumber")
        val invites = c.user().getOrPut("invites") { mutableListOf<String>() } as MutableList<String>
        if (phone in invites) bad("این شماره قبلا دعوت شده است", "AlreadyInvited")
        invites += phone
        obj()
    }

    // ---- the user's guests (passengers) ----
    r.post("odata/Cyvimex/Guest/CreateNewGuest") { c ->
        val uid = c.userId()
        val b = c.json
        val first = b.needStr("firstName")
        val last = b.needStr("lastName")
        b.str("nationalCode")?.let { if (!Regex("^\\d{10}$").matches(it)) bad("کد ملی نادرست است", "InvalidNationalCode") }
        val id = c.store.nextId()
        val g = obj("guestId" to id, "firstName" to first, "lastName" to last, "nationalCode" to b["nationalCode"],
            "phoneNumber" to b["phoneNumber"], "email" to b["email"], "fullName" to "$first $last",
            "sendSms" to (b.bool("sendSms") ?: false), "sendEmail" to (b.bool("sendEmail") ?: false),
            "displayInList" to (b.bool("displayInList") ?: true))
        c.store.guests[id] = LinkedHashMap(g).also { it["userId"] = uid }
        g
    }
    r.get("odata/Cyvimex/Guest/GetAllUserGuests") { c ->
        val uid = c.userId()
        odataList(c.store.guests.values.filter { it.long("userId") == uid && it.bool("displayInList") != false }
            .map { LinkedHashMap(it).apply { remove("userId") } }, c.query)
    }

    // ---- app settings ----
    r.get("api/v1/AppConfig/CheckUpdate") { c ->
        obj("isForceUpdate" to false, "isOptionalUpdate" to false, "appBradaDorType" to "Normal", "updateLinks" to emptyList<String>(),
            "logLevel" to "Error", "gpsMapType" to 0, "callCenterPhoneNumber" to "02100000000", "gatewayDirectAccess" to true,
            "allowRoomEdit" to true, "nextNormalDay" to dayJson(java.time.LocalDate.now().plusDays(1)))
    }
}

fun isHost(store: Store, u: Map<String, Any?>): Boolean =
    u.bool("isHost") == true || store.rooms.values.any { it.long("hostId") == u.long("id") }

fun hostResponsePercent(store: Store, hostId: Long): Int {
    val all = store.bookings.values.filter { it.long("hostId") == hostId }
    if (all.isEmpty()) return 100
    return all.count { it.str("bookingStatus") != "NewBooking" } * 100 / all.size
}

fun profile(store: Store, u: Map<String, Any?>): J = obj(
    "userId" to u["id"], "firstName" to u["firstName"], "lastName" to u["lastName"], "email" to u["email"],
    "userName" to u["userName"], "profileImageId" to u["profileImageId"], "biography" to u["biography"],
    "birthday" to u["birthday"], "nationalCode" to u["nationalCode"], "gender" to u["gender"],
    "marriageStatus" to u["marriageStatus"], "language" to u["language"], "job" to u["job"],
    "emergencyPhoneNumber" to u["emergencyPhoneNumber"], "phoneNumber" to (u["phoneNumber"] ?: u["userName"]),
    "address" to u["address"], "cityId" to u["cityId"], "cityFaName" to store.city(u.long("cityId"))?.get("faName"),
    "stateId" to u["stateId"], "stateFaName" to store.state(u.long("stateId"))?.get("faName"),
)

fun hostEssentials(store: Store, u: Map<String, Any?>): J {
    val bank = store.banks.firstOrNull { it.str("bankType") == u.str("essential_bankType") }
    return obj("bankType" to u["essential_bankType"], "bankTypeTitle" to bank?.get("bankTypeTitle"),
        "emergencyPhoneNumber" to (u["essential_emergencyPhoneNumber"] ?: u["emergencyPhoneNumber"]),
        "holderFirstName" to u["essential_holderFirstName"], "holderLastName" to u["essential_holderLastName"],
        "iban" to u["essential_iban"], "imageId" to u["essential_imageId"], "userId" to u["id"])
}
