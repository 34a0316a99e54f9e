/*
 * Reads and writes PassengerList.Response, whose only content is the JSON key value, mapped to the
 * passengers property. The list itself is handled by a Moshi List adapter that passes each element
 * to the PassengerInfo adapter. This class only opens the object, routes the one key and closes
 * it.
 */
package ir.cyvimex.remote.model.velrilor.passenger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PassengerList_ResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PassengerList.Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * Types.newParameterizedType builds the List<PassengerInfo> type so Moshi can pick its
     * collection adapter; a JSON null for value reads as null.
     */
    private val nullableListOfNullablePassengerInfoAdapter: JsonAdapter<List<PassengerInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PassengerInfo::class.java), emptySet(),
            "passengers")

    override fun fromJson(reader: JsonReader): PassengerList.Response {
        var _reader = reader
        _reader.beginObject()
        // Stays null when value is absent, so callers see null rather than an empty list.
        var passengers: List<PassengerInfo>? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> passengers = nullableListOfNullablePassengerInfoAdapter.fromJson(_reader)
            }
        }
        _reader.endObject()
        return PassengerList.Response(
                passengers = passengers,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PassengerList.Response?) {
        var _writer = writer
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        // The list goes out under value, the same key fromJson reads.
        _writer.name("value")
        nullableListOfNullablePassengerInfoAdapter.toJson(_writer, value_.passengers)
        _writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(PassengerList.Response)")
    }
}
