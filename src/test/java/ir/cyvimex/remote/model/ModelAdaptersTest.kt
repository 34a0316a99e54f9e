/*
 * Checks every model in models against the adapter Moshi picks for it, and asserts that this
 * adapter is a generated one. value and full build an instance whose every constructor argument
 * comes from its parameter index. jsonKeys gives the keys the adapter should write. The single
 * test writes, reads and rewrites each model, then probes the defaults with a partial body and an
 * empty one. Comparisons are made on the written JSON, not on the models' equals.
 */
package ir.cyvimex.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import ir.cyvimex.remote.model.host_profile_info.HostEssentialInfoDto
import ir.cyvimex.remote.model.hosting.City
import ir.cyvimex.remote.model.hosting.CancellationMethodJsonAdapter
import ir.cyvimex.remote.model.hosting.HostRoom
import ir.cyvimex.remote.model.hosting.HostRoomImage
import ir.cyvimex.remote.model.hosting.HostingNote
import ir.cyvimex.remote.model.hosting.LanbeRel
import ir.cyvimex.remote.model.hosting.LanbeRelEvents
import ir.cyvimex.remote.model.hosting.LanbeRelRoom
import ir.cyvimex.remote.model.hosting.LanbeRelRoomInOut
import ir.cyvimex.remote.model.hosting.Province
import ir.cyvimex.remote.model.hosting.RoomType
import ir.cyvimex.remote.model.hosting.TimeItemJsonAdapter
import ir.cyvimex.remote.model.rate.RoomRateDto
import ir.cyvimex.remote.model.referral.GuestReferralInfoEntity
import ir.cyvimex.remote.model.referral.HostReferralInfo
import ir.cyvimex.remote.model.referral.HostReferralUser
import ir.cyvimex.remote.model.referral.HostReferralUserList
import ir.cyvimex.remote.model.referral.SendReferralSms
import ir.cyvimex.remote.model.wallet.Balance
import ir.cyvimex.remote.model.wallet.BankAccountCheck
import ir.cyvimex.remote.model.wallet.BankAccountList
import ir.cyvimex.remote.model.wallet.BankList
import ir.cyvimex.remote.model.wallet.CancelWithdrawTicket
import ir.cyvimex.remote.model.wallet.Credit
import ir.cyvimex.remote.model.wallet.Deposit
import ir.cyvimex.remote.model.wallet.GiftTransactionsReport
import ir.cyvimex.remote.model.wallet.JalvaVioEligibleDto
import ir.cyvimex.remote.model.wallet.NewBankAccount
import ir.cyvimex.remote.model.wallet.NewWithdrawTicket
import ir.cyvimex.remote.model.wallet.OrganizationTransactionsReport
import ir.cyvimex.remote.model.wallet.PaymentGateway
import ir.cyvimex.remote.model.wallet.TransactionList
import ir.cyvimex.remote.model.wallet.TransactionsReport
import ir.cyvimex.remote.model.wallet.ValidateBankAccount
import ir.cyvimex.remote.model.wallet.WithdrawTicketList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.jvmErasure

/**
 * Every model of the part goes through the adapter that Moshi finds for it by name: a value with
 * every property set is written under the model's JSON keys and read back; a JSON object without
 * its first key reads through the defaults path; an empty object gives the defaults or, where a
 * property has none, a JsonDataException.
 */
class ModelAdaptersTest {
    /**
     * TimeItem and the cancellation method get their own adapters here. The date adapter is
     * wrapped with nullSafe, so null dates are written and read as null.
     */
    private val moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(HostRoom.Response.TimeItem::class.java, TimeItemJsonAdapter())
        .add(CancellationMethodJsonAdapter())
        .build()
    private val anyAdapter = moshi.adapter(Any::class.java)

    private val models: List<KClass<*>> = listOf(
        LanbeRel.Request::class, LanbeRel.Response::class, LanbeRelEvents.Response::class,
        LanbeRelRoom.ResponseItem::class, LanbeRelRoomInOut.Response::class, HostingNote.Request::class,
        HostingNote.Response::class, HostRoom.Response::class, HostRoomImage.Response::class,
        City.Response::class, Province.Response::class, RoomType.Response::class,
        HostEssentialInfoDto::class, RoomRateDto::class, GuestReferralInfoEntity::class,
        HostReferralInfo::class, HostReferralUser::class, HostReferralUserList.Response::class,
        SendReferralSms::class, Balance.Response::class, BankAccountCheck.Response::class,
        BankAccountList.Response::class, BankList.Response::class, CancelWithdrawTicket.Request::class,
        Credit.Response::class, Deposit.Response::class, GiftTransactionsReport.Response::class,
        JalvaVioEligibleDto::class, NewBankAccount.Request::class, NewWithdrawTicket.Request::class,
        OrganizationTransactionsReport.Response::class, PaymentGateway.Response::class,
        TransactionList.Response::class, TransactionsReport.Response::class,
        ValidateBankAccount.Response::class, WithdrawTicketList.Response::class,
    )

    /**
     * Builds a value from the parameter's index i, not from a counter: index 2 gives "s2", 102L,
     * 12, 2.5 or true by type. Parameters of one type at different indices therefore differ. An
     * enum gets its first constant, and any other class is built by full.
     */
    private fun value(type: KType, i: Int): Any? {
        val k = type.jvmErasure
        return when {
            k == String::class -> "s$i"
            k == Long::class -> 100L + i
            k == Int::class -> 10 + i
            k == Double::class -> i + 0.5
            k == Boolean::class -> i % 2 == 0
            k == Date::class -> Date(1_700_000_000_000L + i * 1000L)
            k == List::class -> listOf(value(type.arguments[0].type!!, i))
            k.java.isEnum -> k.java.enumConstants[0]
            else -> full(k)
        }
    }

    /**
     * isAccessible lets the test call constructors that are not public. call passes every argument
     * by position, so no default is used.
     */
    private fun full(k: KClass<*>): Any {
        val c = k.primaryConstructor!!.apply { isAccessible = true }
        return c.call(*c.parameters.map { value(it.type, it.index) }.toTypedArray())!!
    }

    /**
     * Keys come in constructor order: a Json name on the parameter, else one on the Java field of
     * the same name, else the parameter's name. declaredFields.first throws if no field has that
     * name.
     */
    private fun jsonKeys(k: KClass<*>) = k.primaryConstructor!!.parameters.map { p ->
        p.findAnnotation<Json>()?.name
            ?: k.java.declaredFields.first { it.name == p.name }.getAnnotation(Json::class.java)?.name
            ?: p.name!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun tree(json: String) = anyAdapter.fromJson(json) as Map<String, Any?>

    @Test
    fun everyModelWritesItsKeysAndReadsThemBack() {
        for (k in models) {
            val adapter = moshi.adapter<Any>(k.java)
            // The adapter's text must start with GeneratedJsonAdapter(, so only a generated
            // adapter passes.
            assertTrue("$k: ${adapter}", adapter.toString().startsWith("GeneratedJsonAdapter("))
            val json = adapter.toJson(full(k))
            // Comparing lists rather than sets also checks that keys are written in constructor
            // order.
            assertEquals("$k keys", jsonKeys(k), tree(json).keys.toList())
            // Writing what was read must reproduce the same text.
            assertEquals("$k read back", json, adapter.toJson(adapter.fromJson(json)))

            val params = k.primaryConstructor!!.parameters
            // Only the first parameter with a default is dropped, and its key comes from jsonKeys
            // by that parameter's index.
            val optional = params.firstOrNull { it.isOptional }
            if (optional != null) {
                val partial = anyAdapter.toJson(tree(json) - jsonKeys(k)[optional.index])
                // The maps are compared without regard to order. Writing omits nulls and partial
                // lacks the key, so this passes only when that default writes nothing, that is,
                // when it is null.
                assertEquals("$k without ${optional.name}", tree(partial), tree(adapter.toJson(adapter.fromJson(partial))))
            }
            if (params.all { it.isOptional }) {
                // When every parameter is optional, the constructor's all-default instance must
                // write the same JSON as reading {}.
                val defaults = k.primaryConstructor!!.apply { isAccessible = true }.callBy(emptyMap())!!
                assertEquals("$k from {}", adapter.toJson(defaults), adapter.toJson(adapter.fromJson("{}")))
            } else {
                // Otherwise {} must fail with Moshi's message for a missing required property, not
                // with another exception.
                val e = runCatching { adapter.fromJson("{}") }.exceptionOrNull()
                assertTrue("$k from {}: $e", e is JsonDataException && e.message!!.startsWith("Required value '"))
            }
        }
    }
}
