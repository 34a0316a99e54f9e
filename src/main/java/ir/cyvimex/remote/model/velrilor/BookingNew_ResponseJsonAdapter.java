/*
 * Converts the booking-creation response to and from BookingNew.Response. fromJson reads bookingId
 * through a Long delegate and tracks its presence in a one-bit mask. If bookingId was present it
 * uses the one-argument constructor; if not, it uses a cached synthetic constructor that takes the
 * mask. toJson always writes the bookingId name and rejects a null response.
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
 * Reads and writes BookingNew.Response, a JSON object whose only property is bookingId.
 */
public final class BookingNew_ResponseJsonAdapter extends JsonAdapter<BookingNew.Response> {
    /**
     * This stays null until a body without bookingId arrives, then holds the synthetic constructor
     * for reuse.
     */
    private volatile Constructor<BookingNew.Response> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<Long> nullableLongAdapter;

    public BookingNew_ResponseJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("bookingId");
        this.nullableLongAdapter = moshi.adapter(Long.class, Collections.emptySet(), "bookingId");
    }

    @Override
    public BookingNew.Response fromJson(JsonReader jsonReader) throws IOException {
        BookingNew.Response result;
        jsonReader.beginObject();
        // Each property read clears its bit; a fully cleared mask means every property was present.
        int mask = -1;
        Long bookingId = null;
        while (jsonReader.hasNext()) {
            // Unknown names return -1 and are skipped along with their values. A repeated
            // bookingId overwrites the earlier value.
            int index = jsonReader.selectName(this.options);
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                bookingId = this.nullableLongAdapter.fromJson(jsonReader);
                // The bit is cleared even for an explicit JSON null, which therefore reaches the
                // constructor as null instead of counting as absent.
                mask &= -2;
            }
        }
        jsonReader.endObject();
        // -2 means bit 0 was cleared, so bookingId appeared. An empty object {} leaves mask at -1
        // and goes to the reflective path.
        if (mask == -2) {
            result = new BookingNew.Response(bookingId);
        } else {
            try {
                // Missing properties fall back to their defaults through the synthetic constructor.
                Constructor<BookingNew.Response> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = BookingNew.Response.class.getDeclaredConstructor(Long.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }
                // In this branch mask is always -1, marking bookingId as missing for the synthetic
                // constructor. The null fills the marker parameter.
                result = localConstructor.newInstance(bookingId, Integer.valueOf(mask), null);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
        return result;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BookingNew.Response response) throws IOException {
        if (response != null) {
            jsonWriter.beginObject();
            jsonWriter.name("bookingId");
            this.nullableLongAdapter.toJson(jsonWriter, response.getBookingId());
            jsonWriter.endObject();
            return;
        }
        // A null response is refused; wrap this adapter with nullSafe() to write a JSON null
        // instead.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return "GeneratedJsonAdapter(BookingNew.Response)";
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast makes this throw the caught Throwable itself, whether it is checked or
        // not.
        throw (T) thrown;
    }
}
