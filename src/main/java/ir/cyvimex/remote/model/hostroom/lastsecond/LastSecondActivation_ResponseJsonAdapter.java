/*
 * Converts the room's last-second activation response between a JSON object and a
 * LastSecondActivation.Response, using the keys roomId, lastSecondDiscount and startTime. The
 * constructor builds the key table and adapters once. fromJson reads keys in any order and records
 * in a bit mask which ones appeared, then either calls the plain constructor or a defaults-aware
 * constructor that is looked up by reflection and cached. toJson writes the three keys back in a
 * fixed order.
 */
package ir.cyvimex.remote.model.hostroom.lastsecond;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class LastSecondActivation_ResponseJsonAdapter extends JsonAdapter {
    /**
     * Filled lazily by fromJson; volatile so other threads see the stored constructor, and a race
     * only repeats the lookup.
     */
    private volatile Constructor<LastSecondActivation.Response> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;

    public LastSecondActivation_ResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position of each name is the index selectName returns, so fromJson's branches 0, 1
        // and 2 depend on this order.
        JsonReader.Options options = JsonReader.Options.of("roomId", "lastSecondDiscount", "startTime");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"roomId\", \"lastSecondDiscount\",\n      \"startTime\")");
        this.options = options;
        this.nullableLongAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "_roomId");
        this.nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "lastSecondDiscount");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Long roomId = null;
            Integer lastSecondDiscount = null;
            Integer startHourTime = null;
            // Starts with all bits set; bits 0, 1 and 2 are cleared when roomId,
            // lastSecondDiscount and startTime are read, even if the value is JSON null.
            int mask0 = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        roomId = this.nullableLongAdapter.fromJson(reader);
                        mask0 &= -2;
                    } else if (index == 1) {
                        lastSecondDiscount = this.nullableIntAdapter.fromJson(reader);
                        mask0 &= -3;
                    } else if (index == 2) {
                        startHourTime = this.nullableIntAdapter.fromJson(reader);
                        mask0 &= -5;
                    }
                } else {
                    // Unknown keys are dropped together with their whole value, so extra fields do
                    // not fail parsing.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -1 with its three low bits cleared is -8, so every key was present; a body holding
            // only roomId leaves -2 and falls through.
            if (mask0 == -8) {
                return new LastSecondActivation.Response(roomId, lastSecondDiscount, startHourTime);
            }
            Constructor<LastSecondActivation.Response> constructor = this.constructorRef;
            Class intType = Integer.TYPE;
            if (constructor == null) {
                Class longClass = Long.class;
                // Kotlin's defaults constructor takes the three properties, then an int whose set
                // bits select the parameters that get their declared defaults, then a marker
                // passed as null.
                constructor = LastSecondActivation.Response.class.getDeclaredConstructor(new Class[]{longClass, Integer.class, Integer.class, intType, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "LastSecondActivation.Response::class.java.getDeclaredConstructor(Long::class.javaObjectType,\n          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            LastSecondActivation.Response newInstance = constructor.newInstance(new Object[]{roomId, lastSecondDiscount, startHourTime, Integer.valueOf(mask0), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          _roomId,\n          lastSecondDiscount,\n          startHourTime,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            // Reflection failures and reader IOExceptions leave here unchanged, not wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        LastSecondActivation.Response response = (LastSecondActivation.Response) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // The key startTime is written from getStartHourTime, matching fromJson's mapping, so the
        // value survives a round trip.
        writer.name("roomId");
        this.nullableLongAdapter.toJson(writer, response.get_roomId());
        writer.name("lastSecondDiscount");
        this.nullableIntAdapter.toJson(writer, response.getLastSecondDiscount());
        writer.name("startTime");
        this.nullableIntAdapter.toJson(writer, response.getStartHourTime());
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder(47);
        sb2.append("GeneratedJsonAdapter(");
        sb2.append("LastSecondActivation.Response");
        sb2.append(')');
        return sb2.toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
