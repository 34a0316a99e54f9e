/*
 * Converts MarketingMessageDto to and from JSON with Moshi. fromJson records each of the four keys
 * it meets by clearing a bit in a presence mask. It then calls the plain constructor if all four
 * were seen, or otherwise a defaults constructor found by reflection and cached. toJson writes the
 * four properties in key order through the shared String and Boolean adapters. Unknown keys are
 * skipped, and a repeated key keeps its last value.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MarketingMessageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingMessageDto>() {
   /**
    * Indices 0 to 3 here correspond to mask bits 0x1 to 0x8 in fromJson, so key order and branch
    * order must change together.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("discountCode", "enabled", "messageDescription", "messageTitle")
   
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "discountCode")
   
   /**
    * Serves only the enabled property; the other three go through the String adapter.
    */
   private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")
   
   /**
    * Filled the first time an object lacks a key, then reused; volatile makes the stored reference
    * visible across threads.
    */
   @Volatile
   private var constructorRef: Constructor<MarketingMessageDto>? = null
   
   override fun fromJson(reader: JsonReader): MarketingMessageDto {
      // Each bit cleared in mask0 marks a property that was present in the JSON
      var mask0 = -1
      var discountCode: String? = null
      var enabled: Boolean? = null
      var messageDescription: String? = null
      var messageTitle: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when(reader.selectName(options)) {
            0 -> {
               discountCode = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x1.inv()
            }
            
            1 -> {
               // An explicit JSON null still counts as present, so enabled stays null rather than
               // taking a default.
               enabled = nullableBooleanAdapter.fromJson(reader)
               mask0 = mask0 and 0x2.inv()
            }
            
            2 -> {
               messageDescription = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x4.inv()
            }
            
            3 -> {
               messageTitle = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0x8.inv()
            }
            
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            
         }
      }
      reader.endObject()
      // With all four bits cleared the mask is 0xFFFFFFF0. JSON holding only discountCode and
      // enabled leaves bits 2 and 3 set, giving 0xFFFFFFFC, and the defaults constructor then
      // gives null to messageDescription and messageTitle.
      if (mask0 == 0xfffffff0.toInt()) {
         return MarketingMessageDto(
             discountCode = discountCode,
             enabled = enabled,
             messageDescription = messageDescription,
             messageTitle = messageTitle
         )
      } else {
         // Missing properties fall back to their defaults through the synthetic constructor
         val localConstructor: Constructor<MarketingMessageDto> = this.constructorRef
             ?: MarketingMessageDto::class.java.getDeclaredConstructor(
                 String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
                 Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
             ).also { this.constructorRef = it }
         // mask0 fills the primitive Int flags slot and null fills the DefaultConstructorMarker
         // slot, after the four values in declaration order.
         return localConstructor.newInstance(discountCode, enabled, messageDescription, messageTitle, mask0, null)
      }
   }
   
   override fun toJson(writer: JsonWriter, value: MarketingMessageDto?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("discountCode")
      nullableStringAdapter.toJson(writer, value.discountCode)
      writer.name("enabled")
      nullableBooleanAdapter.toJson(writer, value.enabled)
      writer.name("messageDescription")
      nullableStringAdapter.toJson(writer, value.messageDescription)
      writer.name("messageTitle")
      nullableStringAdapter.toJson(writer, value.messageTitle)
      writer.endObject()
   }
   
   /**
    * Capacity 41 is exact: 21 characters for the prefix, 19 for the class name and one for ")".
    */
   override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MarketingMessageDto").append(')')
   }
}
