/*
 * Converts UserAppCrashMessage to and from a JSON object with the keys brimevio_related and time.
 * fromJson reads keys in any order, skips unknown ones and clears a mask bit when brimevio_related
 * is seen. It then builds the message with either the plain constructor or a cached reflective
 * default-filling constructor, and applies any time that was read through updateTime. toJson
 * always writes both keys.
 */
package co.brimevio.plus.messages.upstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonUtil

import utils.Time

import java.lang.reflect.Constructor

class UserAppCrashMessageJsonAdapter(moshi: Moshi) : JsonAdapter<UserAppCrashMessage>() {

  /**
   * Index order here is what selectName returns, so 0 is brimevio_related and 1 is time in the when
   * below.
   */
  val options: JsonReader.Options = JsonReader.Options.of("brimevio_related", "time")

  val sdkRelatedCrashAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "sdkRelatedCrash")

  val timeAdapter: JsonAdapter<Time> = moshi.adapter(Time::class.java, emptySet(),
      "time")

  /**
   * Filled on the first reflective build and reused after that; volatile so a value stored by one
   * thread is visible to reads on another.
   */
  @Volatile
  var constructorRef: Constructor<UserAppCrashMessage>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UserAppCrashMessage)"

  override fun fromJson(reader: JsonReader): UserAppCrashMessage {
    // Starts as false rather than null, so a non-null value is still passed to the reflective
    // constructor when the key is absent; there the set mask bit makes the constructor default
    // apply instead.
    var sdkRelatedCrash: Boolean? = false
    var time: Time? = null
    // All bits start set. Clearing bit 0 records that brimevio_related was read, so its constructor
    // default must not be applied.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            sdkRelatedCrash = sdkRelatedCrashAdapter.fromJson(reader)
            if (sdkRelatedCrash == null) {
              throw JsonUtil.unexpectedNull("sdkRelatedCrash", "brimevio_related", reader)
            }
            mask = mask and 0x00000001.inv()
        }
        // A JSON null for time throws, while an absent key leaves time null so that updateTime
        // below passes the message's own time back in.
        1 -> time = timeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("time", "time", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared, meaning brimevio_related was read and no default
    // is needed. For input holding only time, the mask stays -1 and the else branch runs.
    val result = if (mask == 0xfffffffe.toInt()) {
      UserAppCrashMessage(
          sdkRelatedCrash = sdkRelatedCrash!!
      )
    } else {
      val localConstructor: Constructor<UserAppCrashMessage> = this.constructorRef ?:
          UserAppCrashMessage::class.java.getDeclaredConstructor(Boolean::class.java,
              Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the constructor which parameters to replace with defaults, and the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          sdkRelatedCrash,
          mask,
          null
      )
    }
    result.updateTime(time ?: result.time)
    return result
  }

  override fun toJson(writer: JsonWriter, value: UserAppCrashMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brimevio_related")
    sdkRelatedCrashAdapter.toJson(writer, value.sdkRelatedCrash)
    writer.name("time")
    timeAdapter.toJson(writer, value.time)
    writer.endObject()
  }
}
