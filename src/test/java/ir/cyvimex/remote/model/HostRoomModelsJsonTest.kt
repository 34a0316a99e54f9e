/*
 * Runs every host room model in models through the same property-based checks. full builds an
 * instance with a distinct value in each constructor parameter. The tests write that instance,
 * compare the written keys with the constructor's names or Json names, and read it back, also
 * after adding an unknown key, dropping keys or nulling them. key and required decide, per
 * parameter, which JSON key it has and whether a read must fail without it. The last three tests
 * check single models against hand-written bodies.
 */
package ir.cyvimex.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import ir.cyvimex.remote.model.hostroom.activation.RoomActivation
import ir.cyvimex.remote.model.hostroom.calendar.HostRoomCalendar
import ir.cyvimex.remote.model.hostroom.dashboard.DashboardInfoDto
import ir.cyvimex.remote.model.hostroom.dashboard.HostBookingsSummaryDto
import ir.cyvimex.remote.model.hostroom.details.HostRoomDetailInfo
import ir.cyvimex.remote.model.hostroom.details.HostRoomManagementInfo
import ir.cyvimex.remote.model.hostroom.details.HostRoomScore
import ir.cyvimex.remote.model.hostroom.discount.DiactivateDiscount
import ir.cyvimex.remote.model.hostroom.discount.DiscountCommonResponse
import ir.cyvimex.remote.model.hostroom.discount.DiscountList
import ir.cyvimex.remote.model.hostroom.discount.NewDiscount
import ir.cyvimex.remote.model.hostroom.discount.ToggleDiscount
import ir.cyvimex.remote.model.hostroom.discount.UpdateDiscount
import ir.cyvimex.remote.model.hostroom.host_request.ActivationRequestBody
import ir.cyvimex.remote.model.hostroom.host_request.DeactivationRequestBody
import ir.cyvimex.remote.model.hostroom.host_request.HostRequestResultDto
import ir.cyvimex.remote.model.hostroom.host_request.PrimePackageRequestBody
import ir.cyvimex.remote.model.hostroom.lastsecond.DeactivateLastSecond
import ir.cyvimex.remote.model.hostroom.lastsecond.LastSecondActivation
import ir.cyvimex.remote.model.hostroom.lastsecond.LastSecondInfo
import ir.cyvimex.remote.model.hostroom.lastsecond.SetLastSecond
import ir.cyvimex.remote.model.hostroom.late_checkout.LanroLio
import ir.cyvimex.remote.model.hostroom.list.GarviFenDto
import ir.cyvimex.remote.model.hostroom.list.HostRoomList
import ir.cyvimex.remote.model.hostroom.list.HostRoomListBody
import ir.cyvimex.remote.model.hostroom.list.RoomItemDto
import ir.cyvimex.remote.model.hostroom.price.HostRoomPrice
import ir.cyvimex.remote.model.hostroom.price.HostShareAmount
import ir.cyvimex.remote.model.hostroom.price.LanroLioPrices
import ir.cyvimex.remote.model.hostroom.price.PreCheckNewPriceDto
import ir.cyvimex.remote.model.hostroom.price.PrecheckNewPriceBody
import ir.cyvimex.remote.model.hostroom.price.RoomLanroLioConfig
import ir.cyvimex.remote.model.hostroom.price.UpdateDailyAvailability
import ir.cyvimex.remote.model.hostroom.price.UpdateDailyPrice
import ir.cyvimex.remote.model.hostroom.price.UpdateDefaultRoomPrice
import ir.cyvimex.remote.model.hostroom.requests.NewUserRequest
import ir.cyvimex.remote.model.hostroom.requests.UserRequests
import ir.cyvimex.remote.model.hostroom.restriction.ReserveRestriction
import ir.cyvimex.remote.model.hostroom.zensavik.DeactivateInstant
import ir.cyvimex.remote.model.hostroom.zensavik.InstantCommonResponse
import ir.cyvimex.remote.model.hostroom.zensavik.InstantList
import ir.cyvimex.remote.model.hostroom.zensavik.NewInstant
import ir.cyvimex.remote.model.hostroom.zensavik.ToggleInstant
import ir.cyvimex.remote.model.hostroom.zensavik.UpdateInstant
import ir.cyvimex.remote.model.hostroom.zensavik.Zensavik
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.util.Date
import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.KType
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.jvmErasure

/**
 * Every model of the host room API goes through the adapter that Moshi finds for it by name: a
 * value with every property set is written and read back, and the keys are those the model names.
 */
class HostRoomModelsJsonTest {
    /**
     * nullSafe lets a JSON null or a null Date pass without reaching the RFC 3339 adapter. The
     * nulls test needs this for nullable Date properties.
     */
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
    /**
     * Reads any JSON into maps, lists, strings, numbers and booleans and writes them back. The
     * tests edit bodies as maps through it.
     */
    private val anyAdapter = moshi.adapter(Any::class.java)

    private val models: List<KClass<*>> = listOf(
        HostRoomCalendar.ResponseItem::class, DashboardInfoDto::class, HostBookingsSummaryDto::class,
        HostRoomDetailInfo.Response::class, HostRoomManagementInfo.Response::class,
        HostRoomScore.Response::class, DiactivateDiscount.Request::class, DiscountCommonResponse::class,
        DiscountList.Response::class, NewDiscount.Request::class, ToggleDiscount.Response::class,
        UpdateDiscount.Request::class, ActivationRequestBody::class, DeactivationRequestBody::class,
        HostRequestResultDto::class, PrimePackageRequestBody::class, DeactivateLastSecond.Request::class,
        LastSecondActivation.Response::class, LastSecondInfo.Response::class, SetLastSecond.Request::class,
        LanroLio.Request::class, LanroLioPrices.Request::class, LanroLioPrices.Response::class, GarviFenDto::class, HostRoomList.Response::class,
        HostRoomListBody::class, RoomItemDto::class, HostRoomPrice.Request::class,
        HostRoomPrice.Response::class, HostShareAmount.Request::class, HostShareAmount.Response::class,
        PreCheckNewPriceDto::class, PrecheckNewPriceBody::class, RoomLanroLioConfig.Response::class,
        UpdateDailyAvailability.Request::class,
        UpdateDailyAvailability.Response::class, UpdateDailyPrice.Request::class,
        UpdateDailyPrice.Response::class, UpdateDefaultRoomPrice::class, NewUserRequest.Request::class,
        NewUserRequest.Response::class, UserRequests.Item::class, ReserveRestriction.Request::class,
        DeactivateInstant.Request::class, InstantCommonResponse::class, InstantList.Response::class,
        NewInstant.Request::class, ToggleInstant.Request::class, UpdateInstant.Request::class,
        Zensavik.Request::class,
    )

    /**
     * A counter shared by every sample call within one test. JUnit makes a new instance per test
     * method, so each test starts from 0, and later models in a test get larger numbers than its
     * first.
     */
    private var n = 0

    // Each call gives another value, so two properties of one type that trade places show up.
    private fun sample(type: KType): Any? = when (val c = type.jvmErasure) {
        // In a fresh test, asking for Int and then Long gives 1 and then 100 + 2 = 102.
        Long::class -> 100L + ++n
        Int::class -> ++n
        // The added 0.5 and 0.25 are exact binary fractions, so the numbers survive the trip
        // through JSON text and the Double-holding maps unchanged.
        Double::class -> ++n + 0.5
        Float::class -> ++n + 0.25f
        // An even counter gives true and an odd one gives false.
        Boolean::class -> ++n % 2 == 0
        String::class -> "s${++n}"
        // Whole seconds plus 123 ms, so a value read back is only equal if the adapter keeps
        // milliseconds.
        Date::class -> Date(1_700_000_000_123L + 1000L * ++n)
        // A list gets one sampled element of its argument type, so nested lists are filled too.
        // Any other class, such as a nested model, goes to full.
        List::class -> listOf(sample(type.arguments[0].type!!))
        else -> full(c)
    }

    /**
     * Calls the primary constructor with a sampled value for every parameter, optional ones
     * included. No default is used, and every property is non-null.
     */
    private fun full(c: KClass<*>): Any {
        val ctor = c.primaryConstructor!!
        return ctor.callBy(ctor.parameters.associateWith { sample(it.type) })
    }

    /**
     * A parameter's JSON key is the name in a Json annotation on the parameter itself, or else the
     * parameter's own name.
     */
    private fun key(p: KParameter) = p.findAnnotation<Json>()?.name ?: p.name!!

    /**
     * A parameter is required when it has no default and is not nullable. Only such keys must be
     * present for a read to succeed.
     */
    private fun required(p: KParameter) = !p.isOptional && !p.type.isMarkedNullable

    /**
     * The unchecked cast turns the adapter for a class known only at run time into one that
     * accepts Any, so toJson can take the value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun json(c: KClass<*>, value: Any) = (moshi.adapter(c.java) as com.squareup.moshi.JsonAdapter<Any>).toJson(value)

    @Suppress("UNCHECKED_CAST")
    private fun toMap(json: String) = anyAdapter.fromJson(json) as MutableMap<String, Any?>

    @Test
    fun everyModelWritesItsOwnKeysAndReadsBackWhatItWrote() {
        for (c in models) {
            val value = full(c)
            val written = json(c, value)
            // Every property is non-null, so each must be written. The written key set therefore
            // equals the constructor's keys exactly, no more and no fewer.
            assertEquals(c.toString(), c.primaryConstructor!!.parameters.map(::key).toSet(), toMap(written).keys)
            // A key the model does not know is skipped with its value.
            val withUnknown = anyAdapter.toJson(toMap(written) + ("unknown" to mapOf("a" to listOf(1))))
            // The value must come back equal after its JSON went through the map and gained an
            // unknown key.
            assertEquals(c.toString(), value, moshi.adapter(c.java).fromJson(withUnknown))
        }
    }

    @Test
    fun absentKeysTakeTheDeclaredDefaultsAndExplicitNullsStayNull() {
        for (c in models) {
            val ctor = c.primaryConstructor!!
            val params = ctor.parameters
            val value = full(c)
            val all = toMap(json(c, value))
            // Only the keys that have neither a default nor a nullable type.
            val minimal = all.filterKeys { k -> params.any { required(it) && key(it) == k } }
            // Required parameters get the original's value, read through the member of the same
            // name. Nullable parameters without defaults get null, and optional ones are left out
            // so their defaults apply. Example: for (a: Long, b: String?, c: Int = 3), minimal is
            // {"a":…} and expected is (a = value.a, b = null, c = 3).
            val expected = ctor.callBy(params.filter { !it.isOptional }
                .associateWith { p -> if (required(p)) c.members.first { it.name == p.name }.call(value) else null })
            assertEquals(c.toString(), expected, moshi.adapter(c.java).fromJson(anyAdapter.toJson(minimal)))
            // A JSON null on a nullable property overrides its default.
            val nulls = all.mapValues { (k, v) -> if (params.any { key(it) == k && it.type.isMarkedNullable }) null else v }
            // serializeNulls keeps the null entries in the text; without it they would vanish and
            // the defaults would apply instead.
            val read = moshi.adapter(c.java).fromJson(anyAdapter.serializeNulls().toJson(nulls))!!
            val nullable = params.filter { it.type.isMarkedNullable }.map { it.name }
            // Only members taking just the receiver are called, which are the property getters.
            // Each nullable property must read as null.
            c.members.filter { it.name in nullable && it.parameters.size == 1 }
                .forEach { assertEquals("$c.${it.name}", null, it.call(read)) }
        }
    }

    @Test
    fun aRequiredKeyThatIsMissingOrNullIsRefused() {
        for (c in models) {
            val params = c.primaryConstructor!!.parameters
            val all = toMap(json(c, full(c)))
            // For each non-nullable parameter, a null value is refused even when the parameter has
            // a default. An absent key is refused only when there is no default, since otherwise
            // the default fills it.
            for (p in params.filter { !it.type.isMarkedNullable }) {
                val withNull = all.toMutableMap().apply { put(key(p), null) }
                assertRefused("$c null ${p.name}", c, anyAdapter.serializeNulls().toJson(withNull))
                if (!p.isOptional) {
                    assertRefused("$c missing ${p.name}", c, anyAdapter.toJson(all - key(p)))
                }
            }
        }
    }

    /**
     * Passes only on JsonDataException. fail's AssertionError is not caught, so a read that
     * succeeds fails the test.
     */
    private fun assertRefused(what: String, c: KClass<*>, json: String) {
        try {
            moshi.adapter(c.java).fromJson(json)
            fail("$what was read")
        } catch (expected: JsonDataException) {
        }
    }

    @Test
    fun roomActivationRequiresItsStatus() {
        // This model is not in models and is checked alone. x is skipped, roomStatus is the only
        // key written, and it may be neither missing nor null.
        val adapter = moshi.adapter(RoomActivation.Response::class.java)
        assertEquals(RoomActivation.Response("Active"), adapter.fromJson("""{"roomStatus":"Active","x":1}"""))
        assertEquals("""{"roomStatus":"Active"}""", adapter.toJson(RoomActivation.Response("Active")))
        assertRefused("missing roomStatus", RoomActivation.Response::class, "{}")
        assertRefused("null roomStatus", RoomActivation.Response::class, """{"roomStatus":null}""")
    }

    @Test
    fun aDiscountListOfTheServerIsReadIntoItsItems() {
        // The list type needs Types.newParameterizedType, because List::class.java alone loses the
        // element type. An empty array reads as an empty list.
        val type = Types.newParameterizedType(List::class.java, DiscountCommonResponse::class.java)
        assertTrue(moshi.adapter<List<DiscountCommonResponse>>(type).fromJson("[]")!!.isEmpty())
        val list = moshi.adapter(DiscountList.Response::class.java).fromJson(
            """{"value":[{"discountId":5,"fromDateTime":"2024-03-01T00:00:00Z","discountPercent":20,"isActive":false}]}"""
        )!!
        // The third property is absent from the body and reads as null. The expected Date is the
        // epoch milliseconds of the string's instant.
        assertEquals(DiscountCommonResponse(5L, Date(1_709_251_200_000L), null, 20, false), list.value!!.single())
    }

    @Test
    fun lateCheckoutPricesBecomeWholeAmountsAndKeepTheirNulls() {
        val prices = moshi.adapter(LanroLioPrices.Response::class.java).fromJson(
            """{"id":1,"roomId":7,"lanroLioBasePrice":150000.7,"lanroLioExtraHourlyPrice":null,"lanroLioMaxExtraHours":3}"""
        )!!.toDomain()
        assertEquals(7L, prices.roomId)
        assertEquals(150000, prices.lanroLioBasePrice!!.value)
        // A null hourly price stays null instead of becoming 0.
        assertEquals(null, prices.lanroLioExtraHourlyPrice)
        assertEquals(3, prices.lanroLioMaxExtraHours)
    }
}
