/*
 * Converts NotificationButton to and from a JSON object keyed btn_id, btn_action, btn_content,
 * btn_icon and btn_order, skipping any other key. Reading collects fields into locals and clears a
 * mask bit for each defaulted field that appears. The mask then chooses between the plain
 * constructor and Kotlin's synthetic defaults constructor, which is found once by reflection and
 * cached. Writing always emits all five names in a fixed order.
 */
package ir.dorravo.notification.messages.downstream

import actions.NotificationAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import m7.a_2
import java.lang.reflect.Constructor

internal class NotificationButtonJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationButton>() {
    /**
     * selectName returns the index of the matched name in this list, so the when branches 0 to 4
     * follow this order. An unmatched name returns -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("btn_id", "btn_action", "btn_content", "btn_icon", "btn_order")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    private val actionAdapter: JsonAdapter<NotificationAction> =
        moshi.adapter(NotificationAction::class.java, emptySet<Annotation>(), "action")


    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet<Annotation>(), "order")


    /**
     * This field is shared across threads. Two threads racing past an empty cache only repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationButton>? = null

    override fun fromJson(reader: JsonReader): NotificationButton {
        // This starts at 0 rather than null, so the reflective call never passes null for the
        // primitive int parameter. When btn_order is absent, the constructor ignores this value
        // and uses its own default.
        var order: Int? = 0
        reader.beginObject()
        var id: String? = null
        var action: NotificationAction? = null
        var text: String? = null
        var icon: String? = null
        // A value of -1 has every bit set, meaning every parameter uses its default. Bits 1 and 4
        // match the parameter positions of action and order.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)

                1 -> {
                    action = actionAdapter.fromJson(reader) ?: throw a_2.l(
                        "action", "btn_action",
                        reader
                    )
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> text = nullableStringAdapter.fromJson(reader)
                3 -> icon = nullableStringAdapter.fromJson(reader)
                4 -> {
                    order = intAdapter.fromJson(reader) ?: throw a_2.l(
                        "order", "btn_order", reader
                    )
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFED is -1 with bit 1 (0x2) and bit 4 (0x10) cleared, reached only when both
        // btn_action and btn_order appeared. For example, JSON with only btn_action leaves
        // 0xFFFFFFFD, so the reflective path fills order with 0.
        if (mask == 0xFFFFFFED.toInt()) {
            // All parameters with defaults are set, invoke the constuctor directly
            return NotificationButton(id, action as NotificationAction, text, icon, order!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NotificationButton> = constructorRef ?: NotificationButton::class.java.getDeclaredConstructor(
                String::class.java, NotificationAction::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
                a_2.c
            ).also { constructorRef = it }
            return localConstructor.newInstance(id, action, text, icon, order, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("btn_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("btn_action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("btn_content")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("btn_icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("btn_order")
        intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the length of GeneratedJsonAdapter(NotificationButton).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NotificationButton")
            .append(')')
    }
}
