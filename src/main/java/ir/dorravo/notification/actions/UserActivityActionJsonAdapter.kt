/*
 * Reads and writes UserActivityAction as a JSON object where "activity_extra" holds the optional
 * activityExtra and "action_data" holds the required activityClassName. fromJson collects both
 * values into locals while scanning keys in any order and skips unknown keys. It builds the action
 * only after endObject, so a null or missing action_data throws instead of yielding an object.
 * toJson writes both keys in a fixed order.
 */
package ir.dorravo.notification.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import m7.a_2

public class UserActivityActionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserActivityAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activity_extra", "action_data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "activityExtra")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "activityClassName")

  public override fun fromJson(reader: JsonReader): UserActivityAction {
    var activityExtra: String? = null
    // Kept nullable so that a missing "action_data" can be detected after the loop.
    var activityClassName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activityExtra = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for "action_data" throws the exception from a_2.l at once, naming
        // both the property and the JSON key.
        1 -> activityClassName = stringAdapter.fromJson(reader) ?: throw a_2.l("activityClassName",
            "action_data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "action_data" never appeared, the exception from a_2.f is thrown here; for example,
    // {"activity_extra":"x"} fails at this point.
    return UserActivityAction(
        activityExtra = activityExtra,
        activityClassName = activityClassName ?: throw a_2.f("activityClassName",
            "action_data", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserActivityAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activity_extra")
    nullableStringAdapter.toJson(writer, value_.activityExtra)
    writer.name("action_data")
    stringAdapter.toJson(writer, value_.activityClassName)
    writer.endObject()
  }

  /**
   * The capacity 40 matches the length of "GeneratedJsonAdapter(UserActivityAction)".
   */
  public override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("UserActivityAction").append(')')
  }
}
