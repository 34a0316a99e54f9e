/*
 * STAND-IN (see ApiStandIn.kt): wallet and bank records. Balance from the user's transactions,
 * bank accounts, withdraw requests, charging through the stand-in's gateway step, reports.
 */
package stubs.server

import app.util.date.TimestampDate

fun walletRoutes(r: Router) {
    r.get("odata/Cyvimex/Wallets/GetUserWallet") { c ->
        val uid = c.userId()
        val blocked = c.store.blockedAmount(uid)
        val total = c.store.walletBalance(uid)
        val gift = c.store.giftCredit(uid)
        obj("gift" to gift, "total" to total, "blocked" to blocked, "balance" to total - blocked - gift)
    }
    r.get("odata/Cyvimex/AccountBalance/GetCurrentUserAccountBalanceTransactions") { c ->
        val uid = c.userId()
        var running = 0.0
        val items = c.store.transactions.filter { it.long("userId") == uid }.map { t ->
            running += (t.dbl("credit") ?: 0.0) - (t.dbl("debit") ?: 0.0)
            obj("transactionId" to t["transactionId"], "paymentReasonType" to t["paymentReasonType"], "paymentReasonTypeTitle" to t["paymentReasonTypeTitle"],
                "note" to null, "debit" to t["debit"], "credit" to t["credit"], "total" to running, "createdOn" to instantJson(t.long("createdOn")),
                "description" to t["description"], "relationType" to if (t.long("bookingId") != null) "Booking" else "Wallet")
        }.reversed()
        odataList(items, c.query)
    }
    r.get("odata/Cyvimex/BankType/GetAllBanksType") { c -> obj("value" to c.store.banks) }
    r.get("odata/Cyvimex/UserBankAccounts/GetCurrentUserBankAccounts") { c ->
        val uid = c.userId()
        obj("value" to c.store.bankAccounts.values.filter { it.long("userId") == uid && it.bool("isArchived") != true }.map { account(c.store, it) })
    }
    r.post("odata/Cyvimex/UserBankAccounts") { c ->
        val b = c.json
        val uid = c.userId()
        val sheba = b.needStr("shebaNumber").replace(" ", "").uppercase().let { if (it.startsWith("IR")) it else "IR$it" }
        if (!Regex("^IR\\d{24}$").matches(sheba)) bad("شماره شبا نادرست است", "InvalidSheba")
        b.str("cardNumber")?.takeIf { it.isNotBlank() }?.let { if (!Regex("^\\d{16}$").matches(it.replace("-", "").replace(" ", ""))) bad("شماره کارت نادرست است", "InvalidCardNumber") }
        val bankType = b.needStr("bankType")
        c.store.banks.firstOrNull { it.str("bankType") == bankType } ?: bad("بانک نامعتبر است", "InvalidBank")
        b.needStr("holderFirstName"); b.needStr("holderLastName")
        if (c.store.bankAccounts.values.any { it.long("userId") == uid && it.str("shebaNumber") == sheba && it.bool("isArchived") != true })
            bad("این حساب قبلا ثبت شده است", "DuplicateAccount")
        val id = c.store.nextId()
        val account = obj("userBankAccountId" to id, "userId" to uid, "shebaNumber" to sheba, "cardNumber" to b["cardNumber"],
            "accountNumber" to b["accountNumber"], "bankType" to bankType, "holderFirstName" to b["holderFirstName"],
            "holderLastName" to b["holderLastName"], "isArchived" to false, "createdOn" to System.currentTimeMillis())
        c.store.bankAccounts[id] = account
        account(c.store, account)
    }
    r.delete("odata/Cyvimex/UserBankAccounts({accountId})") { c ->
        val account = c.store.bankAccounts[c.pLong("accountId")]?.takeIf { it.long("userId") == c.userId() } ?: notFound("bank account")
        if (c.store.withdraws.values.any { it.long("userBankAccountId") == account.long("userBankAccountId") && it.str("requestStatus") == "WaittingForApproval" })
            bad("برای این حساب درخواست برداشت باز وجود دارد", "AccountInUse")
        account["isArchived"] = true; obj()
    }
    r.post("odata/Cyvimex/Wallets/SetCurrentUserWithdrawRequest") { c ->
        val b = c.json
        val uid = c.userId()
        val amount = b.dbl("amount") ?: bad("amount is required")
        val accountId = b.long("userBankAccountId") ?: bad("userBankAccountId is required")
        val account = c.store.bankAccounts[accountId]?.takeIf { it.long("userId") == uid && it.bool("isArchived") != true } ?: bad("حساب بانکی نامعتبر است", "InvalidAccount")
        if (amount <= 0) bad("مبلغ نادرست است", "InvalidAmount")
        if (amount > c.store.withdrawable(uid)) bad("موجودی کافی نیست", "InsufficientBalance")
        val id = c.store.nextId()
        val w = obj("withdrawId" to id, "userId" to uid, "userBankAccountId" to accountId, "amount" to amount, "requestStatus" to "WaittingForApproval",
            "withdrawTypeTitle" to "برداشت به حساب", "createdOn" to System.currentTimeMillis(),
            "description" to "واریز به حساب ${account["shebaNumber"]}")
        c.store.withdraws[id] = w
        withdraw(w)
    }
    r.get("odata/Cyvimex/Wallets/GetCurrentUserWithdrawRequest") { c ->
        val uid = c.userId()
        odataList(c.store.withdraws.values.filter { it.long("userId") == uid }.reversed().map { withdraw(it) }, c.query - "\$orderby")
    }
    // Cancels one of the user's requests while it still waits for approval.
    r.delete("odata/Cyvimex/Wallets/CurrentUserWithdrawRequest({withdrawId})") { c ->
        val w = c.store.withdraws[c.pLong("withdrawId")]?.takeIf { it.long("userId") == c.userId() } ?: notFound("withdraw request")
        if (w.str("requestStatus") != "WaittingForApproval") bad("این درخواست قابل لغو نیست", "NotCancelable")
        c.store.withdraws.remove(c.pLong("withdrawId")); obj()
    }
    r.get("api/v1/ChargeUserCredit/SetChargeCurrentUserCredit") { c ->
        val uid = c.userId()
        val amount = c.q("amount")?.toDoubleOrNull() ?: bad("amount is required")
        if (amount < 10_000) bad("حداقل مبلغ شارژ ۱۰٬۰۰۰ تومان است", "InvalidAmount")
        val gateway = c.qLong("gatewayId")
        c.store.gateways.firstOrNull { it.long("bankGatewayId") == gateway } ?: bad("درگاه پرداخت نامعتبر است", "InvalidGateway")
        val code = "C${c.store.nextId()}"
        c.store.pendingCharges[code] = obj("userId" to uid, "amount" to amount)
        obj("paymentCode" to code, "referToGateway" to true)
    }
    // The gateway's page for a wallet charge.
    r.get("standin/charge/{code}") { c ->
        val p = c.store.pendingCharges.remove(c.p("code")) ?: notFound("payment")
        c.store.addTransaction(p.long("userId")!!, p.dbl("amount")!!, 0.0, "Deposit", "شارژ کیف پول")
        obj("paid" to true)
    }
    r.get("odata/Cyvimex/EtebarDetail/GetUserOrganizationTransactionsReport") { c -> c.userId(); obj("value" to emptyList<Any>()) }
    r.get("odata/Cyvimex/EtebarDetail/GetUserOrganizationDetailTransactionsReport") { c -> c.userId(); odataList(emptyList(), c.query) }
    r.get("odata/Cyvimex/EtebarDetail/GetUserGiftReport") { c ->
        val uid = c.userId()
        obj("value" to c.store.transactions.filter { it.long("userId") == uid && it.bool("isGift") == true }.map {
            obj("id" to it["transactionId"], "amount" to it["credit"], "title" to it["description"], "description" to it["description"],
                "isGiftCard" to true, "isCashback" to false, "hasExpireDate" to false)
        })
    }
    r.get("odata/Cyvimex/EtebarDetail/GetUserGiftTransactionsDetailReport") { c ->
        val uid = c.userId()
        var remaining = 0.0
        odataList(c.store.transactions.filter { it.long("userId") == uid && it.bool("isGift") == true }.map {
            remaining += it.dbl("credit") ?: 0.0
            obj("transactionId" to it["transactionId"], "createdOn" to instantJson(it.long("createdOn")), "deposit" to it["credit"], "withdraw" to 0.0,
                "remaining" to remaining, "title" to it["description"], "description" to it["description"], "isActive" to true, "isArchived" to false)
        }, c.query)
    }
}

private fun account(store: Store, a: Map<String, Any?>): J {
    val bank = store.banks.firstOrNull { it.str("bankType") == a.str("bankType") }
    return obj("userBankAccountId" to a["userBankAccountId"], "userId" to a["userId"], "cardNumber" to a["cardNumber"], "shebaNumber" to a["shebaNumber"],
        "accountNumber" to a["accountNumber"], "isArchived" to a["isArchived"], "createdOn" to instantJson(a.long("createdOn")),
        "holderFirstName" to a["holderFirstName"], "holderLastName" to a["holderLastName"], "bankType" to a["bankType"],
        "bankTypeTitle" to bank?.get("bankTypeTitle"), "bankIconLink" to bank?.get("bankIconLink"))
}

private fun withdraw(w: Map<String, Any?>) = obj("withdrawId" to w["withdrawId"], "amount" to w["amount"], "requestStatus" to w["requestStatus"],
    "withdrawTypeTitle" to w["withdrawTypeTitle"], "createdOn" to instantJson(w.long("createdOn")), "description" to w["description"], "note" to w["note"],
    "createdOnPersian" to w.long("createdOn")?.let { TimestampDate(it) }?.let { "${it.day} ${it.monthName()} ${it.year}" })
