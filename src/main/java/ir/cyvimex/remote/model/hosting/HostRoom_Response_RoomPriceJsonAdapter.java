/*
 * Converts a JSON object of six prices to and from HostRoom.Response.RoomPrice with Moshi, using
 * one nullable Double adapter for every price. fromJson matches each key against a fixed name
 * table, keeps the price in a local and clears that key's bit in a mask. When all six keys were
 * seen it calls the plain constructor; otherwise it calls a synthetic defaults constructor that is
 * looked up once and cached. toJson writes all six keys in a fixed order, whatever their values.
 * Apart from that cached constructor, the adapter keeps no state between calls.
 */
package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class HostRoom_Response_RoomPriceJsonAdapter extends JsonAdapter {
   /**
    * The order of names here sets the index that selectName returns, and the switch cases and mask
    * bits in fromJson depend on that index, so reordering one means reordering the others.
    */
   private final JsonReader.Options options;
   /**
    * One adapter serves all six prices because each is a nullable Double; the "basePrice" name
    * only labels it.
    */
   private final JsonAdapter<Double> nullableDoubleAdapter;
   /**
    * Filled by reflection the first time the defaults path runs and reused after that; it is
    * volatile so other threads see the stored reference, and a race between threads only repeats
    * the lookup.
    */
   private volatile Constructor<HostRoom.Response.RoomPrice> constructorRef;

   public HostRoom_Response_RoomPriceJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options a1 = JsonReader.Options.of(new String[]{"basePrice", "summerPrice", "extraPersonPrice", "weekendPrice", "holidayPrice", "nowruzPrice"});
      Intrinsics.checkNotNullExpressionValue(a1, "of(\"basePrice\", \"summerPrice\",\n      \"extraPersonPrice\", \"weekendPrice\", \"holidayPrice\", \"nowruzPrice\")");
      this.options = a1;
      JsonAdapter adapter = moshi.adapter(Double.class, java.util.Collections.emptySet(), "basePrice");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Double::class.javaObjectType, emptySet(), \"basePrice\")");
      this.nullableDoubleAdapter = adapter;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         Double basePrice = null;
         Double summerPrice = null;
         Double extraPersonPrice = null;
         Double weekendPrice = null;
         Double holidayPrice = null;
         Double nowruzPrice = null;
         // All 32 bits start set; bit n stands for the n-th name in options and is cleared once
         // that key has been read.
         int mask__ = -1;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            // Keys not in options, with their values, are skipped, so extra fields in the JSON are
            // ignored.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // A key that is present with JSON null still clears its bit, so the field gets null
               // rather than its default; a repeated key overwrites the earlier value.
               basePrice = this.nullableDoubleAdapter.fromJson(reader);
               mask__ &= -2;
               break;
            case 1:
               summerPrice = this.nullableDoubleAdapter.fromJson(reader);
               mask__ &= -3;
               break;
            case 2:
               extraPersonPrice = this.nullableDoubleAdapter.fromJson(reader);
               mask__ &= -5;
               break;
            case 3:
               weekendPrice = this.nullableDoubleAdapter.fromJson(reader);
               mask__ &= -9;
               break;
            case 4:
               holidayPrice = this.nullableDoubleAdapter.fromJson(reader);
               mask__ &= -17;
               break;
            case 5:
               nowruzPrice = this.nullableDoubleAdapter.fromJson(reader);
               mask__ &= -33;
            }
         }

         reader.endObject();
         // Each cleared bit in mask__ marks a field read from JSON; the others take their default values
         if (mask__ == -64) {
            return new HostRoom.Response.RoomPrice(basePrice, summerPrice, extraPersonPrice, weekendPrice, holidayPrice, nowruzPrice);
         } else {
            Constructor<HostRoom.Response.RoomPrice> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               localConstructor = HostRoom.Response.RoomPrice.class.getDeclaredConstructor(Double.class, Double.class, Double.class, Double.class, Double.class, Double.class, Integer.TYPE, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "HostRoom.Response.RoomPrice::class.java.getDeclaredConstructor(Double::class.javaObjectType,\n          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,\n          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }

            // The mask tells the synthetic constructor which arguments to replace with their
            // defaults, and the trailing null fills its marker parameter.
            Object instance = localConstructor.newInstance(basePrice, summerPrice, extraPersonPrice, weekendPrice, holidayPrice, nowruzPrice, mask__, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          basePrice,\n          summerPrice,\n          extraPersonPrice,\n          weekendPrice,\n          holidayPrice,\n          nowruzPrice,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (HostRoom.Response.RoomPrice)instance;
         }
      } catch (Throwable undeclared$) {
         // Anything thrown by the reader, the nested adapter or reflection is passed on unchanged;
         // a failure inside the constructor itself arrives wrapped in InvocationTargetException.
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      HostRoom.Response.RoomPrice value_ = (HostRoom.Response.RoomPrice)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null object is rejected outright; a caller that must write null has to wrap this adapter
      // with nullSafe.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Every key is written, null prices included, in the same order that options lists them.
         writer.beginObject();
         writer.name("basePrice");
         this.nullableDoubleAdapter.toJson(writer, value_.getBasePrice());
         writer.name("summerPrice");
         this.nullableDoubleAdapter.toJson(writer, value_.getSummerPrice());
         writer.name("extraPersonPrice");
         this.nullableDoubleAdapter.toJson(writer, value_.getExtraPersonPrice());
         writer.name("weekendPrice");
         this.nullableDoubleAdapter.toJson(writer, value_.getWeekendPrice());
         writer.name("holidayPrice");
         this.nullableDoubleAdapter.toJson(writer, value_.getHolidayPrice());
         writer.name("nowruzPrice");
         this.nullableDoubleAdapter.toJson(writer, value_.getNowruzPrice());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(HostRoom.Response.RoomPrice)", "StringBuilder(capacity).\u2026builderAction).toString()");
      // Returns a fixed label naming the target type.
      return "GeneratedJsonAdapter(HostRoom.Response.RoomPrice)";
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
