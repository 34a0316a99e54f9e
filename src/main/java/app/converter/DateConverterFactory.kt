package app.converter

import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Type
import java.util.Date
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Query

class DateConverterFactory(val dateAdapter: JsonAdapter<Date>) : Converter.Factory() {

    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<Date, String>? {
        // check if annotations contains Query or ParamQualifiers
        val isUrlParam = annotations.any { it is Query || it is ParamQualifier }

        // if the type does not match, fallback to
        // default converters
        if (Date::class.java != type) {
            // Any type other than exactly Date returns null, so Retrofit asks the next factory or
            // falls back to its default.
            return null
        }
        // Each Date parameter gets its own converter, which carries this factory and the
        // URL-parameter flag.
        return DateToJsonConverter(this, isUrlParam)
    }
}
