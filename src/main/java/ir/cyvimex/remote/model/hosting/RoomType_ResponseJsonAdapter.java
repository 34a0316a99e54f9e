/*
 * Converts a JSON object holding a single "value" array to and from RoomType.Response, handing
 * each element to the adapter Moshi supplies for RoomType.Response.Item. fromJson records whether
 * the key appeared, then picks either the plain constructor or a cached synthetic constructor that
 * fills in the default list. toJson writes the list back under the same key.
 */
package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.Types;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class RoomType_ResponseJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   /**
    * Built from the parameterized type List<RoomType.Response.Item>, so Moshi combines a
    * collection adapter with the Item adapter.
    */
   private final JsonAdapter<List<RoomType.Response.Item>> nullableListOfNullableItemAdapter;
   /**
    * Looked up on the first call that lacks "value" and reused after that; a race between threads
    * only repeats the lookup.
    */
   private volatile Constructor<RoomType.Response> constructorRef;

   public RoomType_ResponseJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options a1 = JsonReader.Options.of(new String[]{"value"});
      Intrinsics.checkNotNullExpressionValue(a1, "of(\"value\")");
      this.options = a1;
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, RoomType.Response.Item.class), java.util.Collections.emptySet(), "value");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      RoomType.Response.Item::class.java), emptySet(), \"value\")");
      this.nullableListOfNullableItemAdapter = adapter;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         List<RoomType.Response.Item> value__ = null;
         // Only bit 0 is used, and it is cleared when "value" is read.
         int mask__ = -1;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            // Any other key is skipped together with its value.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // An explicit JSON null still clears the bit, so the field becomes null rather than
               // its default.
               value__ = this.nullableListOfNullableItemAdapter.fromJson(reader);
               mask__ &= -2;
            }
         }

         reader.endObject();
         // A cleared bit in mask__ marks a field read from JSON; otherwise the default value is used
         if (mask__ == -2) {
            return new RoomType.Response(value__);
         } else {
            Constructor<RoomType.Response> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               localConstructor = RoomType.Response.class.getDeclaredConstructor(List.class, Integer.TYPE, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "RoomType.Response::class.java.getDeclaredConstructor(List::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
            }

            // The trailing null fills the synthetic constructor's marker parameter.
            Object instance = localConstructor.newInstance(value__, mask__, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          value__,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (RoomType.Response)instance;
         }
      } catch (Throwable undeclared$) {
         // Reader, adapter and reflection failures propagate unchanged.
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      RoomType.Response value_ = (RoomType.Response)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null response is rejected; writing null needs the nullSafe wrapper.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("value");
         // The key is always written, even when the list is null.
         this.nullableListOfNullableItemAdapter.toJson(writer, value_.getValue());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(RoomType.Response)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(RoomType.Response)";
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
