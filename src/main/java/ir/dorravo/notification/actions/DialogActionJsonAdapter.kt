/*
 * Moshi adapter for DialogAction. fromJson matches each property name against options, keeps the
 * values in locals, and records in mask0 which of the three defaulted properties (icon, buttons,
 * inputs) appeared. When all three appeared it calls the constructor directly. Otherwise it calls
 * the defaults constructor by reflection, so the missing ones get their declared defaults. toJson
 * writes all five properties under the same names that fromJson reads.
 */
package ir.dorravo.notification.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.dorravo.notification.messages.downstream.NotificationButton
import java.lang.reflect.Constructor
import jsonutil.MoshiUtil

@OptIn(ExperimentalStdlibApi::class)
internal class DialogActionJsonAdapter(moshi: Moshi) : JsonAdapter<DialogAction>() {
  /**
   * Order matters: the index the when branches on is a name's position here, so 0 is title through
   * to 4, which is inputs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "content", "icon", "buttons", "inputs")

  /**
   * The trailing "title" is only the field name Moshi reports in messages. The same adapter also
   * reads and writes content and icon.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfNotificationButtonAdapter: JsonAdapter<List<NotificationButton>> =
      moshi.adapter(Types.d(List::class.java, NotificationButton::class.java), emptySet(), "buttons")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.d(List::class.java, String::class.java), emptySet(), "inputs")

  /**
   * 34 = 20 for GeneratedJsonAdapter, plus 2 parentheses, plus 12 for DialogAction.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter").append('(').append("DialogAction").append(')')
  }

  /**
   * Caches the reflective constructor after its first lookup. Volatile makes a reference stored by
   * one thread visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<DialogAction>? = null

  override fun fromJson(reader: JsonReader): DialogAction {
    var title: String? = null
    var content: String? = null
    var iconUrl: String? = null
    var buttons: List<NotificationButton>? = null
    var inputs: List<String>? = null
    // All 32 bits start set, and a set bit tells the defaults constructor to use that parameter's
    // default. Bits 0x4, 0x8 and 0x10 belong to the 3rd, 4th and 5th parameters: icon, buttons and
    // inputs.
    var mask0 = -1
    reader.S0()
    while (reader.l()) {

      when (reader.Y(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.g0()
          reader.C()
        }
        0 -> {
          // title and content have no defaults, so when one is absent it simply stays null and no
          // bit changes.
          title = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          content = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null icon is kept
          // as given.
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // A JSON null for buttons throws rather than falling back to the default, so the bit is
          // cleared only after a non-null list is stored. The same holds for inputs below.
          buttons = listOfNotificationButtonAdapter.fromJson(reader) ?:
              throw MoshiUtil.missingProperty("buttons", "buttons", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          inputs = listOfStringAdapter.fromJson(reader) ?:
              throw MoshiUtil.missingProperty("inputs", "inputs", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.n0()

    // 0xffffffe3 is -1 with 0x4, 0x8 and 0x10 cleared, meaning icon, buttons and inputs were all
    // seen, and the casts hold because those bits clear only after non-null lists. Example: JSON
    // with only title and buttons gives 0xfffffff7, which takes the reflective path and gets a
    // null icon and empty inputs.
    return if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DialogAction(
        title = title,
        content = content,
        iconUrl = iconUrl,
        buttons = buttons as List<NotificationButton>,
        inputs = inputs as List<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DialogAction> = this.constructorRef ?:
          DialogAction::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, List::class.java, List::class.java, Integer.TYPE,
          MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the lookup above: the five properties, then mask0 as the int, then
      // null for the marker parameter.
      localConstructor.newInstance(
        title,
        content,
        iconUrl,
        buttons,
        inputs,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DialogAction?) {
    // A null value throws rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.j()
    // The names written here match the options list, so output passed back into fromJson lands in
    // the same properties.
    writer.t("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.t("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.t("icon")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.t("buttons")
    listOfNotificationButtonAdapter.toJson(writer, value_.buttons)
    writer.t("inputs")
    listOfStringAdapter.toJson(writer, value_.inputs)
    writer.s()
  }
}
