/*
 * Reads and writes CancellationTypeEntity as one of five fixed JSON strings that match the value
 * names, with JSON null mapped to null in both directions.
 */
package app.factory

import app.model.CancellationTypeEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class LevelJsonAdapter : JsonAdapter<CancellationTypeEntity>(){
    override fun fromJson(reader: JsonReader): CancellationTypeEntity? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // Any string outside the five names, for example "easy" in lower case, decodes to
            // null, so writing that result emits JSON null rather than the original text.
            when (reader.nextString()) {
                "Easy" -> CancellationTypeEntity.Easy
                "Medium" -> CancellationTypeEntity.Medium
                "Strong" -> CancellationTypeEntity.Strong
                "SpacialDays" -> CancellationTypeEntity.SpacialDays
                "Nowruz" -> CancellationTypeEntity.Nowruz
                else -> null
            }
        }
    }

    /**
     * Each call writes exactly one JSON value, either a string or null, so the writer stays in a
     * valid state for the enclosing document.
     */
    override fun toJson(writer: JsonWriter, insertData: CancellationTypeEntity?) {
        when (insertData) {
            null -> writer.nullValue()
            CancellationTypeEntity.Easy -> writer.value("Easy")
            CancellationTypeEntity.Medium -> writer.value("Medium")
            CancellationTypeEntity.Strong -> writer.value("Strong")
            CancellationTypeEntity.SpacialDays -> writer.value("SpacialDays")
            CancellationTypeEntity.Nowruz -> writer.value("Nowruz")
            // any other type is written as null
            else -> writer.nullValue()
        }
    }
}
