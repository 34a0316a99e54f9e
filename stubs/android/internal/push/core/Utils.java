package internal.push.core;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the second push SDK's core helpers (internal.push.core), which no registry serves
 * here: the conversion of a Bundle value to a JSON value, and the client's preferences file (the
 * one sdk.push.core.Utils keeps).
 */
public final class Utils {
    private Utils() {
    }

    /** A nested Bundle or Map becomes a JSONObject, an array or Collection a JSONArray, null JSONObject.NULL. */
    public static Object toJsonValue(Object value) throws JSONException {
        if (value == null) return JSONObject.NULL;
        if (value instanceof Bundle) {
            Bundle bundle = (Bundle) value;
            JSONObject json = new JSONObject();
            for (String key : bundle.keySet()) json.put(key, toJsonValue(bundle.get(key)));
            return json;
        }
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) json.put(String.valueOf(e.getKey()), toJsonValue(e.getValue()));
            return json;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) array.put(toJsonValue(item));
            return array;
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) array.put(toJsonValue(Array.get(value, i)));
            return array;
        }
        if (value instanceof JSONObject || value instanceof JSONArray || value instanceof String
                || value instanceof Boolean || value instanceof Number) {
            return value;
        }
        return value.toString();
    }

    public static android.content.SharedPreferences getPreferences(android.content.Context context) {
        return sdk.push.core.Utils.getPreferences(context);
    }
}
