/*
 * Converts a room's last-second pricing info between a JSON object and a LastSecondInfo.Response.
 * The object has twelve price keys, two dates and a minimum discount percent. The constructor
 * fixes the key table and fetches one adapter per value type from the given Moshi. fromJson reads
 * keys in any order and clears one mask bit per key it meets. When all fifteen keys were seen it
 * calls the plain constructor; otherwise it calls a reflective defaults-aware constructor, looked
 * up on first use and cached in constructorRef. toJson always writes all fifteen keys in table
 * order.
 */
package ir.cyvimex.remote.model.hostroom.lastsecond;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class LastSecondInfo_ResponseJsonAdapter extends JsonAdapter {
    /**
     * Set on the first fromJson call that lacks a key and reused after; volatile so a value stored
     * by one thread is visible to others.
     */
    private volatile Constructor<LastSecondInfo.Response> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<Double> nullableDoubleAdapter;
    private final JsonAdapter<Date> nullableDateAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;

    public LastSecondInfo_ResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns the position in this list, so the switch cases 0 to 14 and the mask
        // bits in fromJson follow this exact order; inserting a name shifts every later case.
        JsonReader.Options options = JsonReader.Options.of("basePrice", "basePriceAfterDiscount", "weekendPrice", "weekendPriceAfterDiscount", "extraPersonPrice", "extraPersonPriceAfterDiscount", "nowruzPrice", "nowruzPriceAfterDiscount", "summerPrice", "summerPriceAfterDiscount", "holidayPrice", "holidayPriceAfterDiscount", "instantStartDate", "instantEndDate", "minimumDiscountPercent");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"basePrice\",\n      \"basePriceAfterDiscount\", \"weekendPrice\", \"weekendPriceAfterDiscount\", \"extraPersonPrice\",\n      \"extraPersonPriceAfterDiscount\", \"nowruzPrice\", \"nowruzPriceAfterDiscount\", \"summerPrice\",\n      \"summerPriceAfterDiscount\", \"holidayPrice\", \"holidayPriceAfterDiscount\", \"instantStartDate\",\n      \"instantEndDate\", \"minimumDiscountPercent\")");
        this.options = options;
        // All twelve price keys share this one Double adapter.
        this.nullableDoubleAdapter = moshi.adapter(Double.class, EmptySet.INSTANCE, "basePrice");
        // Both date keys share this adapter; the Moshi instance passed in must be able to supply a
        // Date adapter, or this lookup fails and the adapter cannot be built.
        this.nullableDateAdapter = moshi.adapter(Date.class, EmptySet.INSTANCE, "instantStartDate");
        this.nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "minimumDiscountPercent");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit n stays set until the key at options index n is read, so after the loop the set
            // bits among the low fifteen mark the absent keys.
            int mask0 = -1;
            Double basePrice = null;
            Double basePriceAfterDiscount = null;
            Double weekendPrice = null;
            Double weekendPriceAfterDiscount = null;
            Double extraPersonPrice = null;
            Double extraPersonPriceAfterDiscount = null;
            Double nowruzPrice = null;
            Double nowruzPriceAfterDiscount = null;
            Double summerPrice = null;
            Double summerPriceAfterDiscount = null;
            Double holidayPrice = null;
            Double holidayPriceAfterDiscount = null;
            Date instantStartDate = null;
            Date instantEndDate = null;
            Integer minimumDiscountPercent = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped with their entire value, nested objects included,
                    // so they cannot confuse the keys that follow.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        basePrice = this.nullableDoubleAdapter.fromJson(reader);
                        // Case n clears bit n with the complement of 1 << n: -2 clears bit 0, -3
                        // bit 1, -5 bit 2, up to -16385 for bit 14. A JSON null still clears the
                        // bit, so an explicit null stays null instead of taking the default.
                        mask0 &= -2;
                        break;
                    case 1:
                        basePriceAfterDiscount = this.nullableDoubleAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        weekendPrice = this.nullableDoubleAdapter.fromJson(reader);
                        mask0 &= -5;
                        break;
                    case 3:
                        weekendPriceAfterDiscount = this.nullableDoubleAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                    case 4:
                        extraPersonPrice = this.nullableDoubleAdapter.fromJson(reader);
                        mask0 &= -17;
                        break;
                    case 5:
                        extraPersonPriceAfterDiscount = this.nullableDoubleAdapter.fromJson(reader);
                        mask0 &= -33;
                        break;
                    case 6:
                        nowruzPrice = this.nullableDoubleAdapter.fromJson(reader);
                        mask0 &= -65;
                        break;
                    case 7:
                        nowruzPriceAfterDiscount = this.nullableDoubleAdapter.fromJson(reader);
                        mask0 &= -129;
                        break;
                    case 8:
                        summerPrice = this.nullableDoubleAdapter.fromJson(reader);
                        mask0 &= -257;
                        break;
                    case 9:
                        summerPriceAfterDiscount = this.nullableDoubleAdapter.fromJson(reader);
                        mask0 &= -513;
                        break;
                    case 10:
                        holidayPrice = this.nullableDoubleAdapter.fromJson(reader);
                        mask0 &= -1025;
                        break;
                    case 11:
                        holidayPriceAfterDiscount = this.nullableDoubleAdapter.fromJson(reader);
                        mask0 &= -2049;
                        break;
                    case 12:
                        instantStartDate = this.nullableDateAdapter.fromJson(reader);
                        // A repeated key simply overwrites the earlier value; the bit is already
                        // cleared, so the mask is unaffected.
                        mask0 &= -4097;
                        break;
                    case 13:
                        instantEndDate = this.nullableDateAdapter.fromJson(reader);
                        mask0 &= -8193;
                        break;
                    case 14:
                        minimumDiscountPercent = this.nullableIntAdapter.fromJson(reader);
                        mask0 &= -16385;
                        break;
                }
            }
            reader.endObject();
            // -32768 is -1 with the low fifteen bits cleared, so every key was present. For
            // example, a body with only basePrice and minimumDiscountPercent ends at -1 & -2 &
            // -16385 = -16386. That value uses the reflective path, and the thirteen missing
            // parameters get their defaults.
            if (mask0 == -32768) {
                return new LastSecondInfo.Response(basePrice, basePriceAfterDiscount, weekendPrice, weekendPriceAfterDiscount, extraPersonPrice, extraPersonPriceAfterDiscount, nowruzPrice, nowruzPriceAfterDiscount, summerPrice, summerPriceAfterDiscount, holidayPrice, holidayPriceAfterDiscount, instantStartDate, instantEndDate, minimumDiscountPercent);
            }
            Constructor<LastSecondInfo.Response> constructor = this.constructorRef;
            if (constructor == null) {
                Class doubleClass = Double.class;
                Class dateClass = Date.class;
                // The seventeen parameter types are twelve Doubles, two Dates, the Integer, a
                // primitive int for the mask and Moshi's marker class. They must match the Kotlin
                // defaults constructor exactly, or getDeclaredConstructor throws
                // NoSuchMethodException.
                constructor = LastSecondInfo.Response.class.getDeclaredConstructor(new Class[]{doubleClass, doubleClass, doubleClass, doubleClass, doubleClass, doubleClass, doubleClass, doubleClass, doubleClass, doubleClass, doubleClass, doubleClass, dateClass, dateClass, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "LastSecondInfo.Response::class.java.getDeclaredConstructor(Double::class.javaObjectType,\n          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,\n          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,\n          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,\n          Double::class.javaObjectType, Double::class.javaObjectType, Date::class.java,\n          Date::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            // The argument order mirrors the parameter list above; the mask is boxed for the int
            // parameter and the trailing null fills the marker slot.
            Object[] args = {basePrice, basePriceAfterDiscount, weekendPrice, weekendPriceAfterDiscount, extraPersonPrice, extraPersonPriceAfterDiscount, nowruzPrice, nowruzPriceAfterDiscount, summerPrice, summerPriceAfterDiscount, holidayPrice, holidayPriceAfterDiscount, instantStartDate, instantEndDate, minimumDiscountPercent, Integer.valueOf(mask0), null};
            LastSecondInfo.Response newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          basePrice,\n          basePriceAfterDiscount,\n          weekendPrice,\n          weekendPriceAfterDiscount,\n          extraPersonPrice,\n          extraPersonPriceAfterDiscount,\n          nowruzPrice,\n          nowruzPriceAfterDiscount,\n          summerPrice,\n          summerPriceAfterDiscount,\n          holidayPrice,\n          holidayPriceAfterDiscount,\n          instantStartDate,\n          instantEndDate,\n          minimumDiscountPercent,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            // Any failure, including reflection errors or a reader IOException, propagates as the
            // original Throwable.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        LastSecondInfo.Response response = (LastSecondInfo.Response) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null response is rejected outright; code that must write null has to wrap this adapter
        // with nullSafe().
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as the options table, each through the adapter
        // fromJson uses for that key, so a written object reads back to the same values.
        writer.beginObject();
        writer.name("basePrice");
        this.nullableDoubleAdapter.toJson(writer, response.getBasePrice());
        writer.name("basePriceAfterDiscount");
        this.nullableDoubleAdapter.toJson(writer, response.getBasePriceAfterDiscount());
        writer.name("weekendPrice");
        this.nullableDoubleAdapter.toJson(writer, response.getWeekendPrice());
        writer.name("weekendPriceAfterDiscount");
        this.nullableDoubleAdapter.toJson(writer, response.getWeekendPriceAfterDiscount());
        writer.name("extraPersonPrice");
        this.nullableDoubleAdapter.toJson(writer, response.getExtraPersonPrice());
        writer.name("extraPersonPriceAfterDiscount");
        this.nullableDoubleAdapter.toJson(writer, response.getExtraPersonPriceAfterDiscount());
        writer.name("nowruzPrice");
        this.nullableDoubleAdapter.toJson(writer, response.getNowruzPrice());
        writer.name("nowruzPriceAfterDiscount");
        this.nullableDoubleAdapter.toJson(writer, response.getNowruzPriceAfterDiscount());
        writer.name("summerPrice");
        this.nullableDoubleAdapter.toJson(writer, response.getSummerPrice());
        writer.name("summerPriceAfterDiscount");
        this.nullableDoubleAdapter.toJson(writer, response.getSummerPriceAfterDiscount());
        writer.name("holidayPrice");
        this.nullableDoubleAdapter.toJson(writer, response.getHolidayPrice());
        writer.name("holidayPriceAfterDiscount");
        this.nullableDoubleAdapter.toJson(writer, response.getHolidayPriceAfterDiscount());
        writer.name("instantStartDate");
        // Dates go through the same adapter that parsed them, so the written form is whatever that
        // Date adapter produces.
        this.nullableDateAdapter.toJson(writer, response.getInstantStartDate());
        writer.name("instantEndDate");
        this.nullableDateAdapter.toJson(writer, response.getInstantEndDate());
        writer.name("minimumDiscountPercent");
        this.nullableIntAdapter.toJson(writer, response.getMinimumDiscountPercent());
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder(46);
        sb2.append("GeneratedJsonAdapter(");
        sb2.append("LastSecondInfo.Response");
        sb2.append(')');
        return sb2.toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the exception passes through unchanged;
        // the declared RuntimeException return value is never actually produced.
        throw (T) thrown;
    }
}
