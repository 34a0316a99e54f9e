/*
 * Reads a JSON string of colon-separated numbers into HostRoom.Response.TimeItem and writes it
 * back as zero-padded hour and minute text; JSON null maps to null in both directions.
 */
package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.text.StringsKt;

public final class TimeItemJsonAdapter extends JsonAdapter {
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        HostRoom.Response.TimeItem timeItem = null;
        if (reader.peek() == JsonReader.Token.NULL) {
            return (HostRoom.Response.TimeItem) reader.nextNull();
        }
        String text = reader.nextString();
        // Parts that are not integers are dropped, and only exactly two remaining integers make a
        // TimeItem: "08:30" gives hour 8 and minute 30, while "8:30:00" yields three integers and
        // returns null.
        Iterable parts = StringsKt.split(text, new String[]{":"}, false, 0);
        ArrayList arrayList = new ArrayList();
        for (String part : (Iterable<String>) parts) {
            Integer number = StringsKt.toIntOrNull(part);
            if (number != null) {
                arrayList.add(number);
            }
        }
        ArrayList list = arrayList.size() == 2 ? arrayList : null;
        if (list != null) {
            timeItem = new HostRoom.Response.TimeItem(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
        }
        return timeItem;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        HostRoom.Response.TimeItem timeItem = (HostRoom.Response.TimeItem) value;
        if (timeItem == null) {
            writer.nullValue();
        } else {
            // Locale.ENGLISH keeps the digits ASCII; hour 8 and minute 5 are written as "08:05".
            writer.value(String.format(Locale.ENGLISH, "%02d:%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(timeItem.getHour()), Integer.valueOf(timeItem.getMinute())}, 2)));
        }
    }
}
