package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;

import n0.s.a.b0_2;
import n0.s.a.t;
import n0.s.a.y;

import s0.q.c.i;

/**
 * Reads and writes HostRoom.Response.RoomPrice as a JSON object with six price keys, each of which
 * may be null.
 */
public final class HostRoom_Response_RoomPriceJsonAdapter extends JsonAdapter {
   private final t.a options;
   private final JsonAdapter<Double> nullableDoubleAdapter;
   private volatile Constructor<HostRoom.Response.RoomPrice> constructorRef;

   public HostRoom_Response_RoomPriceJsonAdapter(b0_2 moshi) {
      super();
      i.f(moshi, "moshi");
      // The reader's switch numbers keys by their position here, from basePrice 0 to nowruzPrice
      // 5. Reordering these names means renumbering the cases.
      t.a a1 = t.a.a(new String[]{"basePrice", "summerPrice", "extraPersonPrice", "weekendPrice", "holidayPrice", "nowruzPrice"});
      i.e(a1, "of(\"basePrice\", \"summerPrice\",\n      \"extraPersonPrice\", \"weekendPrice\", \"holidayPrice\", \"nowruzPrice\")");
      this.options = a1;
      // One Double adapter serves all six prices because they share type and nullability.
      JsonAdapter adapter = moshi.d(Double.class, s0.n.i.f_2, "basePrice");
      i.e(adapter, "moshi.adapter(Double::class.javaObjectType, emptySet(), \"basePrice\")");
      this.nullableDoubleAdapter = adapter;
   }

   /**
    * An absent key takes the constructor default. A key sent as null still counts as present and
    * sets the field to null. A repeated key keeps its last value.
    */
   @Override
   public Object a(t reader) throws IOException {
      try {
         i.f(reader, "reader");
         reader.e();
         Double basePrice = null;
         Double summerPrice = null;
         Double extraPersonPrice = null;
         Double weekendPrice = null;
         Double holidayPrice = null;
         Double nowruzPrice = null;
         int mask__ = -1;

         while(reader.o()) {
            switch (reader.T(this.options)) {
            // Names outside options never change a field or mask__.
            case -1:
               reader.V();
               reader.W();
               break;
            case 0:
               basePrice = this.nullableDoubleAdapter.a(reader);
               // Index n clears bit n: -2 clears bit 0, and -33 further down clears bit 5.
               mask__ &= -2;
               break;
            case 1:
               summerPrice = this.nullableDoubleAdapter.a(reader);
               mask__ &= -3;
               break;
            case 2:
               extraPersonPrice = this.nullableDoubleAdapter.a(reader);
               mask__ &= -5;
               break;
            case 3:
               weekendPrice = this.nullableDoubleAdapter.a(reader);
               mask__ &= -9;
               break;
            case 4:
               holidayPrice = this.nullableDoubleAdapter.a(reader);
               mask__ &= -17;
               break;
            case 5:
               nowruzPrice = this.nullableDoubleAdapter.a(reader);
               mask__ &= -33;
            }
         }

         reader.l();
         // Each cleared bit in mask__ marks a field read from JSON; the others take their default values
         if (mask__ == -64) {
            return new HostRoom.Response.RoomPrice(basePrice, summerPrice, extraPersonPrice, weekendPrice, holidayPrice, nowruzPrice);
         } else {
            // The reflective constructor is looked up once and then cached. Two threads may both
            // look it up, and each stores an equivalent constructor.
            Constructor<HostRoom.Response.RoomPrice> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               localConstructor = HostRoom.Response.RoomPrice.class.getDeclaredConstructor(Double.class, Double.class, Double.class, Double.class, Double.class, Double.class, Integer.TYPE, n0.s.a.e0.a.c);
               this.constructorRef = localConstructor;
               i.e(localConstructor, "HostRoom.Response.RoomPrice::class.java.getDeclaredConstructor(Double::class.javaObjectType,\n          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,\n          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }

            // The trailing null fills the final marker parameter, and mask__ tells the constructor
            // which arguments to replace with defaults.
            Object instance = localConstructor.newInstance(basePrice, summerPrice, extraPersonPrice, weekendPrice, holidayPrice, nowruzPrice, mask__, null);
            i.e(instance, "localConstructor.newInstance(\n          basePrice,\n          summerPrice,\n          extraPersonPrice,\n          weekendPrice,\n          holidayPrice,\n          nowruzPrice,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (HostRoom.Response.RoomPrice)instance;
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Writes all six keys every time, in a fixed order. A null object is rejected rather than
    * written.
    */
   @Override
   public void f(y writer, Object value) throws IOException {
      HostRoom.Response.RoomPrice value_ = (HostRoom.Response.RoomPrice)value;
      i.f(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.e();
         writer.q("basePrice");
         this.nullableDoubleAdapter.f(writer, value_.basePrice);
         writer.q("summerPrice");
         this.nullableDoubleAdapter.f(writer, value_.summerPrice);
         writer.q("extraPersonPrice");
         this.nullableDoubleAdapter.f(writer, value_.extraPersonPrice);
         writer.q("weekendPrice");
         this.nullableDoubleAdapter.f(writer, value_.weekendPrice);
         writer.q("holidayPrice");
         this.nullableDoubleAdapter.f(writer, value_.holidayPrice);
         writer.q("nowruzPrice");
         this.nullableDoubleAdapter.f(writer, value_.nowruzPrice);
         writer.n();
      }
   }

   @Override
   public String toString() {
      i.e("GeneratedJsonAdapter(HostRoom.Response.RoomPrice)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(HostRoom.Response.RoomPrice)";
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
