package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;

import n0.s.a.b0_2;
import n0.s.a.t;
import n0.s.a.y;

import s0.q.c.i;

/**
 * Reads and writes HostRoom.Response.SyveMexItem. The JSON key "value" maps to the field has in
 * both directions.
 */
public final class HostRoom_Response_SyveMexItemJsonAdapter extends JsonAdapter {
   private final t.a options;
   private final JsonAdapter<Long> nullableLongAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<Boolean> nullableBooleanAdapter;
   private volatile Constructor<HostRoom.Response.SyveMexItem> constructorRef;

   public HostRoom_Response_SyveMexItemJsonAdapter(b0_2 moshi) {
      super();
      i.f(moshi, "moshi");
      // Keys are matched by position (ruleId 0, text 1, value 2), and the switch cases depend on
      // this order.
      t.a a1 = t.a.a(new String[]{"ruleId", "text", "value"});
      i.e(a1, "of(\"ruleId\", \"text\", \"value\")");
      this.options = a1;
      JsonAdapter adapter = moshi.d(Long.class, s0.n.i.f_2, "ruleId");
      i.e(adapter, "moshi.adapter(Long::class.javaObjectType,\n      emptySet(), \"ruleId\")");
      this.nullableLongAdapter = adapter;
      adapter = moshi.d(String.class, s0.n.i.f_2, "text");
      i.e(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"text\")");
      this.nullableStringAdapter = adapter;
      // The name given here is the field name has, not the JSON key "value".
      adapter = moshi.d(Boolean.class, s0.n.i.f_2, "has");
      i.e(adapter, "moshi.adapter(Boolean::class.javaObjectType, emptySet(), \"has\")");
      this.nullableBooleanAdapter = adapter;
   }

   /**
    * An absent key takes the constructor default. A key sent as null is still counted as present
    * and sets null. A later duplicate overwrites an earlier one.
    */
   @Override
   public Object a(t reader) throws IOException {
      try {
         i.f(reader, "reader");
         reader.e();
         Long ruleId = null;
         String text = null;
         Boolean has = null;
         int mask__ = -1;

         while(reader.o()) {
            switch (reader.T(this.options)) {
            // Names outside options leave every field and mask__ unchanged.
            case -1:
               reader.V();
               reader.W();
               break;
            case 0:
               ruleId = this.nullableLongAdapter.a(reader);
               mask__ &= -2;
               break;
            case 1:
               text = this.nullableStringAdapter.a(reader);
               mask__ &= -3;
               break;
            case 2:
               has = this.nullableBooleanAdapter.a(reader);
               mask__ &= -5;
            }
         }

         reader.l();
         // Each cleared bit in mask__ marks a field read from JSON; the others take their default values
         if (mask__ == -8) {
            return new HostRoom.Response.SyveMexItem(ruleId, text, has);
         } else {
            // Looked up once and cached. A race only repeats the lookup.
            Constructor<HostRoom.Response.SyveMexItem> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               localConstructor = HostRoom.Response.SyveMexItem.class.getDeclaredConstructor(Long.class, String.class, Boolean.class, Integer.TYPE, n0.s.a.e0.a.c);
               this.constructorRef = localConstructor;
               i.e(localConstructor, "HostRoom.Response.SyveMexItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,\n          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }

            Object instance = localConstructor.newInstance(ruleId, text, has, mask__, null);
            i.e(instance, "localConstructor.newInstance(\n          ruleId,\n          text,\n          has,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (HostRoom.Response.SyveMexItem)instance;
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public void f(y writer, Object value) throws IOException {
      HostRoom.Response.SyveMexItem value_ = (HostRoom.Response.SyveMexItem)value;
      i.f(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.e();
         writer.q("ruleId");
         this.nullableLongAdapter.f(writer, value_.ruleId);
         writer.q("text");
         this.nullableStringAdapter.f(writer, value_.text);
         // Writing under "value" matches the read mapping, so output reads back into has.
         writer.q("value");
         this.nullableBooleanAdapter.f(writer, value_.has);
         writer.n();
      }
   }

   @Override
   public String toString() {
      i.e("GeneratedJsonAdapter(HostRoom.Response.SyveMexItem)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(HostRoom.Response.SyveMexItem)";
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
