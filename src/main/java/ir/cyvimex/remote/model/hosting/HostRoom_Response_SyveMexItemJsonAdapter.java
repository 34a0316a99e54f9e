/*
 * Converts a JSON object with the keys ruleId, text and value to and from
 * HostRoom.Response.SyveMexItem, using nullable Long, String and Boolean adapters. fromJson stores
 * each recognised key in a local and clears its bit in a mask. It then calls the plain constructor
 * when all three keys were present, or a cached synthetic constructor that fills in defaults for
 * the rest. toJson writes the three keys in a fixed order.
 */
package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes HostRoom.Response.SyveMexItem. The JSON key "value" maps to the field has in
 * both directions.
 */
public final class HostRoom_Response_SyveMexItemJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter<Long> nullableLongAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<Boolean> nullableBooleanAdapter;
   /**
    * Filled by reflection the first time a key is missing and reused after that; a race between
    * threads only repeats the lookup.
    */
   private volatile Constructor<HostRoom.Response.SyveMexItem> constructorRef;

   public HostRoom_Response_SyveMexItemJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index 2 is "value", so the switch sends that key into has; this array order must match the
      // switch cases and the mask bits.
      JsonReader.Options a1 = JsonReader.Options.of(new String[]{"ruleId", "text", "value"});
      Intrinsics.checkNotNullExpressionValue(a1, "of(\"ruleId\", \"text\", \"value\")");
      this.options = a1;
      JsonAdapter adapter = moshi.adapter(Long.class, java.util.Collections.emptySet(), "ruleId");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Long::class.javaObjectType,\n      emptySet(), \"ruleId\")");
      this.nullableLongAdapter = adapter;
      adapter = moshi.adapter(String.class, java.util.Collections.emptySet(), "text");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"text\")");
      this.nullableStringAdapter = adapter;
      // The "has" name only labels the adapter; the JSON key stays "value" through the options
      // table.
      adapter = moshi.adapter(Boolean.class, java.util.Collections.emptySet(), "has");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::class.javaObjectType, emptySet(), \"has\")");
      this.nullableBooleanAdapter = adapter;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         Long ruleId = null;
         String text = null;
         Boolean has = null;
         // Bits 0, 1 and 2 track ruleId, text and value; starting from -1 marks all three as
         // absent.
         int mask__ = -1;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            // Unrecognised keys are skipped together with their values.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               ruleId = this.nullableLongAdapter.fromJson(reader);
               mask__ &= -2;
               break;
            case 1:
               text = this.nullableStringAdapter.fromJson(reader);
               mask__ &= -3;
               break;
            case 2:
               // JSON null still clears bit 2, so has becomes null instead of its default; a
               // repeated key overwrites the earlier value.
               has = this.nullableBooleanAdapter.fromJson(reader);
               mask__ &= -5;
            }
         }

         reader.endObject();
         // Each cleared bit in mask__ marks a field read from JSON; the others take their default values
         if (mask__ == -8) {
            return new HostRoom.Response.SyveMexItem(ruleId, text, has);
         } else {
            Constructor<HostRoom.Response.SyveMexItem> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               localConstructor = HostRoom.Response.SyveMexItem.class.getDeclaredConstructor(Long.class, String.class, Boolean.class, Integer.TYPE, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "HostRoom.Response.SyveMexItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,\n          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }

            // The mask picks which arguments the constructor replaces with defaults, and the final
            // null fills the marker parameter.
            Object instance = localConstructor.newInstance(ruleId, text, has, mask__, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          ruleId,\n          text,\n          has,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (HostRoom.Response.SyveMexItem)instance;
         }
      } catch (Throwable undeclared$) {
         // Reader, adapter and reflection failures propagate unchanged; a constructor failure
         // arrives wrapped in InvocationTargetException.
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      HostRoom.Response.SyveMexItem value_ = (HostRoom.Response.SyveMexItem)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null object is rejected; callers that must write null need the nullSafe wrapper.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("ruleId");
         this.nullableLongAdapter.toJson(writer, value_.getRuleId());
         writer.name("text");
         this.nullableStringAdapter.toJson(writer, value_.getText());
         writer.name("value");
         // The has field goes back out under the key "value", matching what fromJson reads.
         this.nullableBooleanAdapter.toJson(writer, value_.getHas());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(HostRoom.Response.SyveMexItem)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(HostRoom.Response.SyveMexItem)";
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
