/*
 * Converts an object of six nullable Boolean flags, petsAllowed through marriageDocumentRequired,
 * between JSON and BookingDetail.Response.SyveMex. fromJson stores each recognised flag in a local
 * and clears its bit in mask0. It then calls the constructor by name when all six were present, or
 * otherwise a cached defaults constructor that receives the mask. toJson writes the six keys back
 * in options order, and the cached constructor is the only state kept across calls.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

/**
 * Reads six nullable flags. Any absent key takes SyveMex's constructor default for that
 * parameter.
 */
class BookingDetail_Response_SyveMexJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingDetail.Response.SyveMex>() {
    @Volatile
    private var constructorRef: Constructor<BookingDetail.Response.SyveMex>? = null
    /**
     * Index order fixes the bit each flag clears, from petsAllowed at 0x1 up to
     * marriageDocumentRequired at 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "petsAllowed",
        "smokingAllowed",
        "partiesAllowed",
        "shoesAllowed",
        "useGardenAllowed",
        "marriageDocumentRequired",
    )
    /**
     * One adapter serves all six flags and reads JSON true, false or null; the name passed appears
     * only in Moshi's error messages.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        (Boolean::class.javaObjectType),
        emptySet(),
        "petsAllowed",
    )

    public override fun fromJson(reader: JsonReader): BookingDetail.Response.SyveMex? {
        reader.beginObject()
        var petsAllowed: Boolean? = null
        var smokingAllowed: Boolean? = null
        var partiesAllowed: Boolean? = null
        var shoesAllowed: Boolean? = null
        var useGardenAllowed: Boolean? = null
        var marriageDocumentRequired: Boolean? = null
        // All bits start set. A flag given as JSON null still clears its bit, so it ends null
        // rather than defaulted.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped together with its value so the reader stays
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    petsAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    smokingAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                2 -> {
                    partiesAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }

                3 -> {
                    shoesAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }

                4 -> {
                    useGardenAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }

                5 -> {
                    marriageDocumentRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }
            }
        }
        reader.endObject()
        // Reading all six keys clears bits 0 to 5, turning -1 into -64. If shoesAllowed and
        // useGardenAllowed are absent, mask0 is -64 or 0x18, that is -40, and those two take their
        // defaults.
        val result: BookingDetail.Response.SyveMex
        // Every property was read; otherwise the defaults constructor fills in the missing ones
        if (mask0 == -64) {
            // Named arguments, so their order here does not have to follow the declaration.
            result = BookingDetail.Response.SyveMex(
                petsAllowed = petsAllowed,
                smokingAllowed = smokingAllowed,
                partiesAllowed = partiesAllowed,
                shoesAllowed = shoesAllowed,
                useGardenAllowed = useGardenAllowed,
                marriageDocumentRequired = marriageDocumentRequired
            )
        } else {
            // Reads the shared field once into a local so the null check and the call below see
            // one value.
            var localConstructor: Constructor<BookingDetail.Response.SyveMex>? = constructorRef
            if (localConstructor == null) {
                // The lookup lists six Boolean wrapper types, then the Int mask and the marker.
                // This must match SyveMex's constructor, or the lookup throws.
                val tmpLocalConstructor =
                    BookingDetail.Response.SyveMex::class.java.getDeclaredConstructor(
                        (Boolean::class.javaObjectType),
                        (Boolean::class.javaObjectType),
                        (Boolean::class.javaObjectType),
                        (Boolean::class.javaObjectType),
                        (Boolean::class.javaObjectType),
                        (Boolean::class.javaObjectType),
                        (Int::class.javaPrimitiveType!!),
                        (ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER),
                    )
                constructorRef = tmpLocalConstructor
                localConstructor = tmpLocalConstructor
            }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker slot.
            @Suppress("UNCHECKED_CAST")
            result = localConstructor.newInstance(
                petsAllowed,
                smokingAllowed,
                partiesAllowed,
                shoesAllowed,
                useGardenAllowed,
                marriageDocumentRequired,
                mask0,
                null,
            ) as BookingDetail.Response.SyveMex
        }
        return result
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: BookingDetail.Response.SyveMex?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each flag goes through the nullable adapter, so a null flag is written as null when the
        // writer serializes nulls; the keys match the options list.
        writer.beginObject()
        writer.name("petsAllowed")
        nullableBooleanAdapter.toJson(writer, value_.petsAllowed)
        writer.name("smokingAllowed")
        nullableBooleanAdapter.toJson(writer, value_.smokingAllowed)
        writer.name("partiesAllowed")
        nullableBooleanAdapter.toJson(writer, value_.partiesAllowed)
        writer.name("shoesAllowed")
        nullableBooleanAdapter.toJson(writer, value_.shoesAllowed)
        writer.name("useGardenAllowed")
        nullableBooleanAdapter.toJson(writer, value_.useGardenAllowed)
        writer.name("marriageDocumentRequired")
        nullableBooleanAdapter.toJson(writer, value_.marriageDocumentRequired)
        writer.endObject()
    }

    public override fun toString(): String =
        "GeneratedJsonAdapter(BookingDetail.Response.SyveMex)"
}
