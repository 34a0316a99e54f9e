/*
 * Reads and writes a CancelRuleDetail as a JSON object whose only known key, cancelTypeDetails,
 * holds a list of CancelRuleItem stored in the items property. The list adapter is requested from
 * Moshi for List<CancelRuleItem>, so each element goes through whatever adapter Moshi resolves for
 * CancelRuleItem.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.room.detail.RoomDetails.CancelRuleDetail

class RoomDetails_CancelRuleDetailJsonAdapter(moshi: Moshi) : JsonAdapter<CancelRuleDetail>() {
    private val options = JsonReader.Options.of("cancelTypeDetails")

    private val nullableListOfNullableCancelRuleItemAdapter =
        moshi.adapter<List<ir.cyvimex.remote.model.room.detail.RoomDetails.CancelRuleItem>?>(
            Types.newParameterizedType(List::class.java, ir.cyvimex.remote.model.room.detail.RoomDetails.CancelRuleItem::class.java),
            emptySet(),
            "items")

    override fun toString(): String = "GeneratedJsonAdapter(RoomDetails.CancelRuleDetail)"

    override fun fromJson(reader: JsonReader): CancelRuleDetail {
        // Stays null if the key is missing or its value is JSON null; no default is applied, so
        // those two inputs give the same object.
        var items: List<ir.cyvimex.remote.model.room.detail.RoomDetails.CancelRuleItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfNullableCancelRuleItemAdapter.fromJson(reader)
                }
                -1 -> {
                    // Any other key is skipped along with its value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CancelRuleDetail(items = items)
    }

    /**
     * Only a null CancelRuleDetail itself is refused; a null items list is passed on to the list
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CancelRuleDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cancelTypeDetails")
        nullableListOfNullableCancelRuleItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
