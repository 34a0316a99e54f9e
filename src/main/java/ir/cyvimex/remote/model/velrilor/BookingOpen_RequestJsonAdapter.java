/*
 * Converts a booking-opening request between JSON and BookingOpen.Request. bookingId and guestId
 * share one Long delegate, while the boolean and the string each have their own delegate. fromJson
 * clears one mask bit per property it sees. It then chooses between the four-argument constructor
 * and a cached synthetic constructor that receives the mask. toJson reads the values through
 * getters whose names differ from the JSON names and writes all four names in a fixed order.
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

/**
 * Reads and writes BookingOpen.Request, with bookingId, guestId, isBookingForUser and
 * userNationalCode, all nullable.
 */
public final class BookingOpen_RequestJsonAdapter extends JsonAdapter<BookingOpen.Request> {
    /**
     * This is filled by the first body that lacks any of the four names. It is volatile so other
     * threads see the stored reference.
     */
    private volatile Constructor<BookingOpen.Request> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public BookingOpen_RequestJsonAdapter(Moshi moshi) {
        // The index order here fixes the meaning of the 0 to 3 branches in fromJson and of the
        // mask bit each one clears.
        this.options = JsonReader.Options.of("bookingId", "guestId", "isBookingForUser", "userNationalCode");
        this.nullableLongAdapter = moshi.adapter(Long.class, Collections.emptySet(), "bookingI");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, Collections.emptySet(), "isBookingForMySelf");
        this.nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "userNationalCode");
    }

    @Override
    public BookingOpen.Request fromJson(JsonReader jsonReader) throws IOException {
        BookingOpen.Request result;
        jsonReader.beginObject();
        // Each property read clears its bit; a fully cleared mask means every property was present.
        int mask = -1;
        Long bookingId = null;
        Long guestId = null;
        Boolean isBookingForUser = null;
        String userNationalCode = null;
        while (jsonReader.hasNext()) {
            // selectName returns -1 for an unknown name without consuming it, so both the name and
            // its value are skipped. A repeated known name overwrites the earlier value.
            int index = jsonReader.selectName(this.options);
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                bookingId = this.nullableLongAdapter.fromJson(jsonReader);
                mask &= -2;
            } else if (index == 1) {
                guestId = this.nullableLongAdapter.fromJson(jsonReader);
                // guestId clears bit 1 (-3). As for every property, the bit is cleared even when
                // the value is null.
                mask &= -3;
            } else if (index == 2) {
                isBookingForUser = this.nullableBooleanAdapter.fromJson(jsonReader);
                mask &= -5;
            } else if (index == 3) {
                userNationalCode = this.nullableStringAdapter.fromJson(jsonReader);
                mask &= -9;
            }
        }
        jsonReader.endObject();
        // -16 is -1 with bits 0 to 3 cleared. Example: {"bookingId":5,"guestId":7} gives -1 & -2 &
        // -3 = -4, so the reflective path is used, and bits 2 and 3 stay set for isBookingForUser
        // and userNationalCode.
        if (mask == -16) {
            result = new BookingOpen.Request(bookingId, guestId, isBookingForUser, userNationalCode);
        } else {
            try {
                // Missing properties fall back to their defaults through the synthetic constructor.
                Constructor<BookingOpen.Request> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = BookingOpen.Request.class.getDeclaredConstructor(Long.class, Long.class, Boolean.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }
                // The argument order must match the parameter list looked up above: the four
                // values, then the mask, then null for the marker.
                result = localConstructor.newInstance(bookingId, guestId, isBookingForUser, userNationalCode, Integer.valueOf(mask), null);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
        return result;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BookingOpen.Request value) throws IOException {
        BookingOpen.Request request = value;
        if (request != null) {
            jsonWriter.beginObject();
            jsonWriter.name("bookingId");
            this.nullableLongAdapter.toJson(jsonWriter, request.getBookingI());
            jsonWriter.name("guestId");
            // guestId is written from getPassengerId(), and below, isBookingForUser from
            // isBookingForMySelf(). Renaming either a JSON key or a getter must keep this pairing
            // in line with the options table.
            this.nullableLongAdapter.toJson(jsonWriter, request.getPassengerId());
            jsonWriter.name("isBookingForUser");
            this.nullableBooleanAdapter.toJson(jsonWriter, request.isBookingForMySelf());
            jsonWriter.name("userNationalCode");
            this.nullableStringAdapter.toJson(jsonWriter, request.getUserNationalCode());
            jsonWriter.endObject();
            return;
        }
        // A null request is refused; use nullSafe() to allow writing null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return "GeneratedJsonAdapter(BookingOpen.Request)";
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast has no run-time effect, and the caught Throwable
        // propagates unchanged even when it is checked.
        throw (T) thrown;
    }
}
