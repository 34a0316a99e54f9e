/*
 * Encodes SearchInfoEntity.Availability as one of three JSON strings: the two Available states
 * differ only by their boolean default, and Unavailable has its own string.
 */
package app.factory

import app.model.SearchInfoEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class VisibilityJsonAdapter : JsonAdapter<SearchInfoEntity.Availability>() {

    override fun fromJson(reader: JsonReader): SearchInfoEntity.Availability? {
        // For example, "DefaultIsOff" decodes to Available(false), and an unrecognized string
        // decodes to null, the same as JSON null.
        return if (reader.peek() == JsonReader.Token.NULL)  reader.nextNull() else when (reader.nextString()) {
            "DefaultIsOn" -> SearchInfoEntity.Availability.Available(true)
            "DefaultIsOff" -> SearchInfoEntity.Availability.Available(false)
            "DontDisplay" -> SearchInfoEntity.Availability.Unavailable
            else -> null
        }
    }

    override fun toJson(writer: JsonWriter, insertData: SearchInfoEntity.Availability?) {
        when (insertData) {
            is SearchInfoEntity.Availability.Available -> {
                // Available(true) and Available(false) write back the same strings they were read
                // from.
                if (insertData.defaultValue) writer.value("DefaultIsOn") else writer.value("DefaultIsOff")
            }
            SearchInfoEntity.Availability.Unavailable -> writer.value("DontDisplay")
            null -> writer.nullValue()
        }
    }
}
