/*
 * Reads and writes ProfileBadge as a JSON object with a single hasNew key. fromJson gets the value
 * through a nullable Boolean adapter taken from the Moshi instance and records in a bitmask
 * whether the key appeared. It then builds the object either with the plain constructor or with
 * Kotlin's default-argument constructor, which it looks up by reflection once and caches.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ProfileBadgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileBadge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasNew")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNew")

  @Volatile
  private var constructorRef: Constructor<ProfileBadge>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProfileBadge)"

  override fun fromJson(reader: JsonReader): ProfileBadge {
    var hasNew: Boolean? = null
    // All bits start set; reading hasNew clears bit 0, and any bits still set tell the
    // default-argument constructor which defaults to use.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hasNew = nullableBooleanAdapter.fromJson(reader)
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
    // Example: {} leaves mask0 at -1, so the reflective path applies hasNew's default of null.
    if (mask0 == 0xfffffffe.toInt()) {
      return ProfileBadge(
          hasNew = hasNew
      )
    } else {
      val localConstructor: Constructor<ProfileBadge> = this.constructorRef ?:
          ProfileBadge::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
            this.constructorRef = it }
      return localConstructor.newInstance(
          hasNew,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProfileBadge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasNew")
    nullableBooleanAdapter.toJson(writer, value_.hasNew)
    writer.endObject()
  }
}
