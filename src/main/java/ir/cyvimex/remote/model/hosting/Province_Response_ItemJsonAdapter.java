package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;

import n0.s.a.b0_2;
import n0.s.a.t;
import n0.s.a.y;

import s0.q.c.i;

/**
 * Reads and writes Province.Response.Item. The JSON key "id" maps to the field provinceId in both
 * directions.
 */
public final class Province_Response_ItemJsonAdapter extends JsonAdapter {
   private final t.a options;
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<Long> nullableLongAdapter;
   private volatile Constructor<Province.Response.Item> constructorRef;

   public Province_Response_ItemJsonAdapter(b0_2 moshi) {
      super();
      i.f(moshi, "moshi");
      // Cases follow this order (faName 0, id 1, enName 2), so changing it means renumbering the
      // switch.
      t.a a1 = t.a.a(new String[]{"faName", "id", "enName"});
      i.e(a1, "of(\"faName\", \"id\", \"enName\")");
      this.options = a1;
      // faName and enName share this one String adapter.
      JsonAdapter adapter = moshi.d(String.class, s0.n.i.f_2, "faName");
      i.e(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"faName\")");
      this.nullableStringAdapter = adapter;
      adapter = moshi.d(Long.class, s0.n.i.f_2, "provinceId");
      i.e(adapter, "moshi.adapter(Long::class.javaObjectType,\n      emptySet(), \"provinceId\")");
      this.nullableLongAdapter = adapter;
   }

   /**
    * An absent key takes the constructor default. A key sent as null counts as present and sets
    * null. A repeated key keeps its last value.
    */
   @Override
   public Object a(t reader) throws IOException {
      try {
         i.f(reader, "reader");
         reader.e();
         String faName = null;
         Long provinceId = null;
         String enName = null;
         int mask__ = -1;

         while(reader.o()) {
            switch (reader.T(this.options)) {
            // Unlisted names leave every field and mask__ unchanged.
            case -1:
               reader.V();
               reader.W();
               break;
            case 0:
               faName = this.nullableStringAdapter.a(reader);
               mask__ &= -2;
               break;
            case 1:
               provinceId = this.nullableLongAdapter.a(reader);
               mask__ &= -3;
               break;
            case 2:
               enName = this.nullableStringAdapter.a(reader);
               mask__ &= -5;
            }
         }

         reader.l();
         // Each cleared bit in mask__ marks a field read from JSON; the others take their default values
         if (mask__ == -8) {
            return new Province.Response.Item(faName, provinceId, enName);
         } else {
            // Looked up once and cached. A race only repeats the lookup.
            Constructor<Province.Response.Item> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               localConstructor = Province.Response.Item.class.getDeclaredConstructor(String.class, Long.class, String.class, Integer.TYPE, n0.s.a.e0.a.c);
               this.constructorRef = localConstructor;
               i.e(localConstructor, "Province.Response.Item::class.java.getDeclaredConstructor(String::class.java,\n          Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }

            Object instance = localConstructor.newInstance(faName, provinceId, enName, mask__, null);
            i.e(instance, "localConstructor.newInstance(\n          faName,\n          provinceId,\n          enName,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (Province.Response.Item)instance;
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public void f(y writer, Object value) throws IOException {
      Province.Response.Item value_ = (Province.Response.Item)value;
      i.f(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.e();
         writer.q("faName");
         this.nullableStringAdapter.f(writer, value_.faName);
         // Written under "id" to match the read mapping.
         writer.q("id");
         this.nullableLongAdapter.f(writer, value_.provinceId);
         writer.q("enName");
         this.nullableStringAdapter.f(writer, value_.enName);
         writer.n();
      }
   }

   @Override
   public String toString() {
      i.e("GeneratedJsonAdapter(Province.Response.Item)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(Province.Response.Item)";
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
