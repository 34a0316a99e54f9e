package n0.a.a.b;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import sdk.push.core.SecureString;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): this device's installation as the push server keeps it: the
 * context (a), the adapter (b), the app id (d), a further label (e), the user (f), the device
 * token (g), the channels (h), the advertising id (k), whether ad tracking is allowed (l) and the
 * notification permission (m). g() gives its fields; d(...) changes numeric user attributes on
 * the server.
 */
public class j {
    public final Context a;
    public final g b;
    public String d;
    public String e;
    public SecureString f;
    public String g;
    public String[] h;
    public String k;
    public boolean l;
    public String m;

    public j(Context context, g adapter) {
        this.a = context;
        this.b = adapter;
    }

    public String a() {
        return k;
    }

    public HashMap<String, Object> g() {
        HashMap<String, Object> map = new HashMap<>();
        if (d != null) map.put("appId", d);
        if (f != null && f.value() != null) map.put("userId", f.value());
        if (g != null) map.put("deviceToken", g);
        if (h != null) map.put("channels", h);
        if (k != null) {
            map.put("advertisingId", k);
            map.put("adTracking", l);
        }
        if (m != null) map.put("notificationPermission", m);
        map.put("deviceType", "android");
        return map;
    }

    public void d(String installationId, JSONArray attributes, n0.a.a.b.i.d<JSONObject> callback) {
        n0.a.a.a.c_2 repository = b.f("installation");
        HashMap<String, Object> params = new HashMap<>();
        params.put("installationId", installationId);
        params.put("attributes", attributes);
        repository.b("incrementUserAttributes", params, new n0.a.a.b.i.c_2<>(repository, callback));
    }
}
