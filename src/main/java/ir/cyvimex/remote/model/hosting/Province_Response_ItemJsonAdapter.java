/*
 * Converts a JSON object with the keys faName, id and enName to and from Province.Response.Item,
 * sharing one nullable String adapter for both names and using a nullable Long adapter for the id.
 * fromJson stores each recognised key in a local and clears its bit in a mask. It then calls the
 * plain constructor when all three keys were present, or a cached synthetic constructor that fills
 * in defaults. toJson writes the keys in a fixed order.
 */
package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class Province_Response_ItemJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<Long> nullableLongAdapter;
   /**
    * Filled by reflection the first time a key is missing; a race between threads only repeats the
    * lookup.
    */
   private volatile Constructor<Province.Response.Item> constructorRef;

   public Province_Response_ItemJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index 1 is "id", which the switch stores into provinceId; the array order must match the
      // switch cases and the mask bits.
      JsonReader.Options a1 = JsonReader.Options.of(new String[]{"faName", "id", "enName"});
      Intrinsics.checkNotNullExpressionValue(a1, "of(\"faName\", \"id\", \"enName\")");
      this.options = a1;
      // This single String adapter handles both faName and enName.
      JsonAdapter adapter = moshi.adapter(String.class, java.util.Collections.emptySet(), "faName");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"faName\")");
      this.nullableStringAdapter = adapter;
      // The "provinceId" name only labels the adapter; the JSON key is "id".
      adapter = moshi.adapter(Long.class, java.util.Collections.emptySet(), "provinceId");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Long::class.javaObjectType,\n      emptySet(), \"provinceId\")");
      this.nullableLongAdapter = adapter;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         String faName = null;
         Long provinceId = null;
         String enName = null;
         // Bits 0, 1 and 2 track faName, id and enName, and all start set.
         int mask__ = -1;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            // Unrecognised keys are skipped together with their values.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               faName = this.nullableStringAdapter.fromJson(reader);
               mask__ &= -2;
               break;
            case 1:
               // JSON null still clears bit 1, so provinceId becomes null rather than its default.
               provinceId = this.nullableLongAdapter.fromJson(reader);
               mask__ &= -3;
               break;
            case 2:
               enName = this.nullableStringAdapter.fromJson(reader);
               mask__ &= -5;
            }
         }

         reader.endObject();
         // Each cleared bit in mask__ marks a field read from JSON; the others take their default values
         if (mask__ == -8) {
            return new Province.Response.Item(faName, provinceId, enName);
         } else {
            Constructor<Province.Response.Item> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               localConstructor = Province.Response.Item.class.getDeclaredConstructor(String.class, Long.class, String.class, Integer.TYPE, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "Province.Response.Item::class.java.getDeclaredConstructor(String::class.java,\n          Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }

            // The mask selects which arguments get defaults, and the final null fills the marker
            // parameter.
            Object instance = localConstructor.newInstance(faName, provinceId, enName, mask__, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          faName,\n          provinceId,\n          enName,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (Province.Response.Item)instance;
         }
      } catch (Throwable undeclared$) {
         // Failures from the reader, the adapters or reflection propagate unchanged.
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      Province.Response.Item value_ = (Province.Response.Item)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null item is rejected; writing null needs the nullSafe wrapper.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("faName");
         this.nullableStringAdapter.toJson(writer, value_.getFaName());
         writer.name("id");
         // provinceId is written back under the key "id", mirroring fromJson.
         this.nullableLongAdapter.toJson(writer, value_.getProvinceId());
         writer.name("enName");
         this.nullableStringAdapter.toJson(writer, value_.getEnName());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Province.Response.Item)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(Province.Response.Item)";
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
