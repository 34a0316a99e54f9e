/*
 * Maps KindEntity.Kind constants to and from JSON strings that equal the constant names, with JSON
 * null read and written as null.
 */
package app.factory

import app.model.KindEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class KindJsonAdapter : JsonAdapter<KindEntity.Kind>(){

    override fun fromJson(reader: JsonReader): KindEntity.Kind? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // Unknown strings decode to null rather than throwing, so a caller gets null both for
            // a JSON null and for an unknown kind.
            when (reader.nextString()) {
                "Host" -> KindEntity.Kind.Host
                "Cyvimex" -> KindEntity.Kind.Cyvimex
                "Company" -> KindEntity.Kind.Company
                "Coupon" -> KindEntity.Kind.Coupon
                "LastSecond" -> KindEntity.Kind.LastSecond
                else -> null
            }
        }
    }

    override fun toJson(writer: JsonWriter, insertData: KindEntity.Kind?) {
        // This when is an expression passed to value, so it must cover every Kind, and a new
        // constant will not compile until it gets a string here.
        if (insertData == null) writer.nullValue() else writer.value(
            when (insertData) {
                KindEntity.Kind.Host -> "Host"
                KindEntity.Kind.Cyvimex -> "Cyvimex"
                KindEntity.Kind.Company -> "Company"
                KindEntity.Kind.Coupon -> "Coupon"
                KindEntity.Kind.LastSecond -> "LastSecond"
            }
        )
    }
}
