package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import n0.s.a.t;
import n0.s.a.y;

import s0.w.h;

/**
 * Reads and writes a TimeItem as a single string, for example "08:05" for hour 8, minute 5.
 */
public final class TimeItemJsonAdapter extends JsonAdapter {
    @Override
    public Object a(t reader) throws IOException {
        HostRoom$Response.TimeItem timeItem = null;
        // A null token is handled before any string is read from the reader.
        if (reader.G() == t.b.NULL) {
            return (HostRoom$Response.TimeItem) reader.A();
        }
        String text = reader.nextStringValue(reader);
        Iterable parts = h.o(text, new String[]{":"}, false, 0, 6);
        ArrayList arrayList = new ArrayList();
        for (String part : (Iterable<String>) parts) {
            Integer number = h.u(part);
            if (number != null) {
                arrayList.add(number);
            }
        }
        // Exactly two numeric parts are required. Any other count yields a null item rather than
        // an error.
        ArrayList list = arrayList.size() == 2 ? arrayList : null;
        if (list != null) {
            timeItem = new HostRoom$Response.TimeItem(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
        }
        return timeItem;
    }

    @Override
    public void f(y writer, Object value) throws IOException {
        HostRoom$Response.TimeItem timeItem = (HostRoom$Response.TimeItem) value;
        if (timeItem == null) {
            writer.r();
        } else {
            // Locale.ENGLISH keeps ASCII digits whatever the device locale, so the string reads
            // back here. %02d pads: 8 and 5 become "08:05".
            writer.G(String.format(Locale.ENGLISH, "%02d:%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(timeItem.hour), Integer.valueOf(timeItem.minute)}, 2)));
        }
    }
}
