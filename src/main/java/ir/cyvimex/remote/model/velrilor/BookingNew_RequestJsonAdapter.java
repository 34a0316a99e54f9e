/*
 * Converts a booking-creation request between a JSON object and BookingNew.Request. The
 * constructor gets one delegate adapter per value type from the supplied Moshi. The two Integer
 * properties share one delegate, and so do the two Date properties. fromJson matches names against
 * a fixed options table and records which properties appeared in a bit mask. It then picks either
 * the plain six-argument constructor or a synthetic constructor, found by reflection, that also
 * takes the mask. toJson writes all six names in a fixed order and refuses a null value.
 */
package ir.cyvimex.remote.model.velrilor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Date;

/**
 * Reads and writes BookingNew.Request as a JSON object with six properties, each of which may be
 * null.
 */
public final class BookingNew_RequestJsonAdapter extends JsonAdapter<BookingNew.Request> {
    /**
     * fromJson fills this lazily the first time a property is absent, then reuses it. It is
     * volatile so a reference stored by one thread is seen by other threads. Two threads racing
     * here just run the lookup twice and store an equivalent constructor.
     */
    private volatile Constructor<BookingNew.Request> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<Date> nullableDateAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public BookingNew_RequestJsonAdapter(Moshi moshi) {
        // The position of each name here is the index selectName returns, so the case numbers in
        // fromJson, and the bit each case clears, must follow this order.
        this.options = JsonReader.Options.of("roomId", "couponCode", "personCount", "extraPersonCount", "fromDateTime", "toDateTime");
        this.nullableLongAdapter = moshi.adapter(Long.class, Collections.emptySet(), "roomId");
        this.nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "couponCode");
        // personCount and extraPersonCount are both read and written through this one Integer
        // delegate.
        this.nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "personCount");
        // This delegate serves both fromDateTime and toDateTime, so the Date text format is
        // whatever adapter the supplied Moshi returns for Date.
        this.nullableDateAdapter = moshi.adapter(Date.class, Collections.emptySet(), "fromDateTime");
    }

    @Override
    public BookingNew.Request fromJson(JsonReader jsonReader) throws IOException {
        BookingNew.Request result;
        Integer personCount = null;
        jsonReader.beginObject();
        // Each property read clears its bit; a fully cleared mask means every property was present.
        int mask = -1;
        Long roomId = null;
        Date fromDateTime = null;
        Date toDateTime = null;
        Integer extraPersonCount = null;
        String couponCode = null;
        while (jsonReader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, so skipName
            // and skipValue drop the whole pair. A repeated known name is read again, and its last
            // value wins.
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    roomId = this.nullableLongAdapter.fromJson(jsonReader);
                    // The bit is cleared even when the JSON value is an explicit null, so null is
                    // passed through rather than treated as absent. -2 clears bit 0, and the later
                    // cases clear bits 1 to 5 with -3, -5, -9, -17 and -33.
                    mask &= -2;
                    break;
                case 1:
                    couponCode = this.nullableStringAdapter.fromJson(jsonReader);
                    mask &= -3;
                    break;
                case 2:
                    personCount = this.nullableIntAdapter.fromJson(jsonReader);
                    mask &= -5;
                    break;
                case 3:
                    extraPersonCount = this.nullableIntAdapter.fromJson(jsonReader);
                    mask &= -9;
                    break;
                case 4:
                    fromDateTime = this.nullableDateAdapter.fromJson(jsonReader);
                    mask &= -17;
                    break;
                case 5:
                    toDateTime = this.nullableDateAdapter.fromJson(jsonReader);
                    mask &= -33;
                    break;
            }
        }
        jsonReader.endObject();
        // -64 is -1 with its low six bits cleared, so this branch runs only when all six names
        // appeared. Example: a body with only roomId and couponCode leaves mask at -1 & -2 & -3 =
        // -4, so the reflective path below is taken.
        if (mask == -64) {
            result = new BookingNew.Request(roomId, couponCode, personCount, extraPersonCount, fromDateTime, toDateTime);
        } else {
            try {
                // Missing properties fall back to their defaults through the synthetic constructor.
                Constructor<BookingNew.Request> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = BookingNew.Request.class.getDeclaredConstructor(Long.class, String.class, Integer.class, Integer.class, Date.class, Date.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }
                // The mask is passed unchanged, so its still-set low bits mark the properties that
                // never appeared. The trailing null fills the marker parameter.
                result = localConstructor.newInstance(roomId, couponCode, personCount, extraPersonCount, fromDateTime, toDateTime, Integer.valueOf(mask), null);
            } catch (Throwable thrown) {
                // Whatever the lookup or newInstance throws, including NoSuchMethodException or
                // InvocationTargetException, is rethrown as caught, without a RuntimeException
                // wrapper.
                throw rethrow(thrown);
            }
        }
        return result;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BookingNew.Request value) throws IOException {
        BookingNew.Request request = value;
        // Every property name is written even when its value is null. Whether a null value appears
        // in the output is left to the delegate and the writer.
        if (request != null) {
            jsonWriter.beginObject();
            jsonWriter.name("roomId");
            this.nullableLongAdapter.toJson(jsonWriter, request.getRoomId());
            jsonWriter.name("couponCode");
            this.nullableStringAdapter.toJson(jsonWriter, request.getCouponCode());
            jsonWriter.name("personCount");
            this.nullableIntAdapter.toJson(jsonWriter, request.getPersonCount());
            jsonWriter.name("extraPersonCount");
            this.nullableIntAdapter.toJson(jsonWriter, request.getExtraPersonCount());
            jsonWriter.name("fromDateTime");
            this.nullableDateAdapter.toJson(jsonWriter, request.getFromDateTime());
            jsonWriter.name("toDateTime");
            this.nullableDateAdapter.toJson(jsonWriter, request.getToDateTime());
            jsonWriter.endObject();
            return;
        }
        // A null request is rejected here. Callers that need to write null must use a nullSafe
        // wrapper of this adapter.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return "GeneratedJsonAdapter(BookingNew.Request)";
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original Throwable is thrown.
        // The RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}
