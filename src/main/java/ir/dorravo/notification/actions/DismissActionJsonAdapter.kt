/*
 * Moshi adapter for DismissAction, which has no properties. fromJson checks the reader's entries
 * against an empty options list and returns a new DismissAction that takes nothing from the input.
 * toJson rejects a null value and writes no fields between its two writer calls.
 */
package ir.dorravo.notification.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
internal class DismissActionJsonAdapter(moshi: Moshi) : JsonAdapter<DismissAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  /**
   * Capacity 35 fits the result exactly: 20 characters for GeneratedJsonAdapter, 2 parentheses and
   * 13 for DismissAction.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter").append('(').append("DismissAction").append(')')
  }

  override fun fromJson(reader: JsonReader): DismissAction {
    reader.S0()
    while (reader.l()) {

      when (reader.Y(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.g0()
          reader.C()
        }
      }
    }
    reader.n0()

    return DismissAction(
    )
  }

  override fun toJson(writer: JsonWriter, value_: DismissAction?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.j()

      writer.s()
  }
}
