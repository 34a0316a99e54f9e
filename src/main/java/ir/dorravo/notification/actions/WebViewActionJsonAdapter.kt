/*
 * Reads and writes WebViewAction as a JSON object with an optional "url" key. Because that
 * constructor parameter has a default, fromJson records in a bit mask whether the key was seen. If
 * it was, the primary constructor is called directly. If not, the Kotlin defaults constructor is
 * looked up by reflection, cached, and passed the mask so the default value applies.
 */
package ir.dorravo.notification.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import m7.a_2

public class WebViewActionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebViewAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "webUrl")

  /**
   * Volatile makes a constructor cached by one thread visible to others; concurrent first calls
   * may each look it up before one is stored.
   */
  @Volatile
  private var constructorRef: Constructor<WebViewAction>? = null

  public override fun fromJson(reader: JsonReader): WebViewAction {
    var webUrl: String? = null
    // All bits set means every defaulted parameter is still missing; bit 0 stands for webUrl.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          webUrl = nullableStringAdapter.fromJson(reader)
          // Marks the defaulted parameter as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"url":"a"} clears bit 0, so the mask equals 0xfffffffe and the direct call runs;
    // {} leaves the mask at -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return WebViewAction(
          webUrl = webUrl,
      )
    } else {
      // Goes through the synthetic defaults constructor so the missing parameter takes its default.
      val localConstructor: Constructor<WebViewAction> = this.constructorRef ?:
          WebViewAction::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, a_2.c).also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace with defaults, and the
      // last parameter, typed by a_2.c, receives null.
      return localConstructor.newInstance(
          webUrl,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WebViewAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.webUrl)
    writer.endObject()
  }

  /**
   * The capacity 35 is the length of "GeneratedJsonAdapter(WebViewAction)".
   */
  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("WebViewAction").append(')')
  }
}
