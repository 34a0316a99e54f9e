/*
 * Converts one TransactionReportDto row to and from JSON with Moshi; Moshi uses it for each
 * element of the list read by the Response adapter. Each property goes through a nullable adapter
 * for its type. These adapters are created once in the constructor and shared by every property of
 * that type. fromJson records which of the twelve keys appeared by clearing bits in mask0. It then
 * builds the object either through the ordinary constructor or through the cached Kotlin defaults
 * constructor. toJson writes all twelve keys in declaration order.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.wallet.OrganizationTransactionsReport.Response
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import java.util.Date

internal class OrganizationTransactionsReport_Response_TransactionReportDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<Response.TransactionReportDto>() {
    override fun toString(): String = buildString(82) {
        append("GeneratedJsonAdapter(").append("OrganizationTransactionsReport.Response.TransactionReportDto")
        append(')')
    }

    /**
     * Cached so that the reflective constructor lookup happens once per adapter instance. Volatile
     * makes the cached value visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Response.TransactionReportDto>? = null

    /**
     * The order of names here fixes the indexes that selectName returns, and so the when branches
     * below: createdBy is 0 and withdraw is 11. A name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdBy",
        "createdOn",
        "createdOnPersian",
        "deposit",
        "description",
        "isActive",
        "isArchived",
        "note",
        "remaining",
        "title",
        "transactionId",
        "withdraw")

    /**
     * Each adapter is asked for the boxed Java type (javaObjectType), so JSON null can be read and
     * written as a Kotlin null rather than a primitive. The last argument only names the property
     * in Moshi's error reporting.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "createdBy")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered, or constructing this adapter fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "createdOn")

    /**
     * Shared by createdOnPersian, description, note and title, even though only the first of these
     * is named in the call.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "createdOnPersian")

    /**
     * Shared by deposit, remaining and withdraw.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "deposit")

    /**
     * Shared by isActive and isArchived.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "transactionId")

    public override fun fromJson(reader: JsonReader): Response.TransactionReportDto {
        var createdBy: Int? = null
        var createdOn: Date? = null
        var createdOnPersian: String? = null
        var deposit: Double? = null
        var description: String? = null
        var isActive: Boolean? = null
        var isArchived: Boolean? = null
        var note: String? = null
        var remaining: Double? = null
        var title: String? = null
        var transactionId: Long? = null
        var withdraw: Double? = null
        // mask0 starts as -1, with all bits set. Each branch clears the bit at its option index,
        // so bit n still set at the end means key n never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats within one object, it is read again: the later value replaces
                // the earlier one and the bit stays cleared.
                0 -> {
                    // createdBy
                    createdBy = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).inv()
                }

                1 -> {
                    // createdOn
                    createdOn = nullableDateAdapter.fromJson(reader)
                    // Example: an object holding only createdBy and createdOn leaves mask0 as -1
                    // with bits 0 and 1 cleared, which is 0xfffffffc.
                    mask0 = mask0 and (0x00000002).inv()
                }

                2 -> {
                    // createdOnPersian
                    createdOnPersian = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004).inv()
                }

                3 -> {
                    // deposit
                    deposit = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008).inv()
                }

                4 -> {
                    // description
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000010).inv()
                }

                5 -> {
                    // isActive
                    isActive = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000020).inv()
                }

                6 -> {
                    // isArchived
                    isArchived = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000040).inv()
                }

                7 -> {
                    // note
                    note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000080).inv()
                }

                8 -> {
                    // remaining
                    remaining = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000100).inv()
                }

                9 -> {
                    // title
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000200).inv()
                }

                10 -> {
                    // transactionId
                    transactionId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000400).inv()
                }

                11 -> {
                    // withdraw
                    withdraw = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000800).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 is -1 with its twelve low bits cleared, which means every key was present,
        // even if some held null. Only then is the ordinary constructor called directly.
        return if (mask0 == 0xfffff000.toInt()) {
            Response.TransactionReportDto(
                createdBy = createdBy,
                createdOn = createdOn,
                createdOnPersian = createdOnPersian,
                deposit = deposit,
                description = description,
                isActive = isActive,
                isArchived = isArchived,
                note = note,
                remaining = remaining,
                title = title,
                transactionId = transactionId,
                withdraw = withdraw
            )
        } else {
            // Some fields were absent: use the defaults constructor, cached after the first lookup
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Response.TransactionReportDto> = this.constructorRef
                ?: Response.TransactionReportDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Date::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,
                    Double::class.javaObjectType,
                    kotlin.Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            // The defaults constructor takes the twelve values, then mask0, then null for the
            // DefaultConstructorMarker parameter. For each set bit among the low twelve, it uses
            // that property's declared default of null instead of the passed value.
            localConstructor.newInstance(
                createdBy,
                createdOn,
                createdOnPersian,
                deposit,
                description,
                isActive,
                isArchived,
                note,
                remaining,
                title,
                transactionId,
                withdraw,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the twelve names in declaration order and hands null properties to the value adapters
     * as null.
     */
    public override fun toJson(writer: JsonWriter, value_: Response.TransactionReportDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdBy")
        nullableIntAdapter.toJson(writer, value_.createdBy)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, value_.createdOn)
        writer.name("createdOnPersian")
        nullableStringAdapter.toJson(writer, value_.createdOnPersian)
        writer.name("deposit")
        nullableDoubleAdapter.toJson(writer, value_.deposit)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("isActive")
        nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.name("isArchived")
        nullableBooleanAdapter.toJson(writer, value_.isArchived)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("remaining")
        nullableDoubleAdapter.toJson(writer, value_.remaining)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("transactionId")
        nullableLongAdapter.toJson(writer, value_.transactionId)
        writer.name("withdraw")
        nullableDoubleAdapter.toJson(writer, value_.withdraw)
        writer.endObject()
    }
}
