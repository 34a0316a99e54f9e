package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import n0.n.a.c.d.p.e;
import n0.s.a.b0_2;
import n0.s.a.t;
import n0.s.a.y;

import s0.q.c.i;

/**
 * Reads and writes Province.Response, whose only key "value" holds a list of
 * Province.Response.Item.
 */
public final class Province_ResponseJsonAdapter extends JsonAdapter {
   private final t.a options;
   private final JsonAdapter<List<Province.Response.Item>> nullableListOfNullableItemAdapter;
   private volatile Constructor<Province.Response> constructorRef;

   public Province_ResponseJsonAdapter(b0_2 moshi) {
      super();
      i.f(moshi, "moshi");
      t.a a1 = t.a.a(new String[]{"value"});
      i.e(a1, "of(\"value\")");
      this.options = a1;
      // The adapter is built for the parameterized List<Province.Response.Item> type, so each
      // element is handled by the adapter resolved for Item.
      JsonAdapter adapter = moshi.d(e.e(List.class, Province.Response.Item.class), s0.n.i.f_2, "value");
      i.e(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      Province.Response.Item::class.java), emptySet(), \"value\")");
      this.nullableListOfNullableItemAdapter = adapter;
   }

   /**
    * A missing "value" key leaves mask__ at -1, and the field takes its constructor default.
    * "value": null clears the bit and sets the field to null instead.
    */
   @Override
   public Object a(t reader) throws IOException {
      try {
         i.f(reader, "reader");
         reader.e();
         List<Province.Response.Item> value__ = null;
         int mask__ = -1;

         while(reader.o()) {
            switch (reader.T(this.options)) {
            // Any key other than "value" leaves value__ and mask__ untouched.
            case -1:
               reader.V();
               reader.W();
               break;
            case 0:
               value__ = this.nullableListOfNullableItemAdapter.a(reader);
               mask__ &= -2;
            }
         }

         reader.l();
         // A cleared bit in mask__ marks a field read from JSON; otherwise the default value is used
         if (mask__ == -2) {
            return new Province.Response(value__);
         } else {
            // Looked up once and cached. Concurrent first calls only repeat the lookup.
            Constructor<Province.Response> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               localConstructor = Province.Response.class.getDeclaredConstructor(List.class, Integer.TYPE, n0.s.a.e0.a.c);
               this.constructorRef = localConstructor;
               i.e(localConstructor, "Province.Response::class.java.getDeclaredConstructor(List::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
            }

            Object instance = localConstructor.newInstance(value__, mask__, null);
            i.e(instance, "localConstructor.newInstance(\n          value__,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (Province.Response)instance;
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Always writes the "value" key. A null Province.Response is rejected.
    */
   @Override
   public void f(y writer, Object value) throws IOException {
      Province.Response value_ = (Province.Response)value;
      i.f(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.e();
         writer.q("value");
         this.nullableListOfNullableItemAdapter.f(writer, value_.value);
         writer.n();
      }
   }

   @Override
   public String toString() {
      i.e("GeneratedJsonAdapter(Province.Response)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(Province.Response)";
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
