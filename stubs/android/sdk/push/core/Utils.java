package sdk.push.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import n0.a.a.b.j;

/**
 * Stand-in for the second push SDK's core helpers (sdk.push.core; no registry serves the SDK): the
 * client's preferences file, sealed values in it (SecureStore), its topics, the device and app facts
 * that an installation reports (operator, app session and token ids, the advertising id through
 * Play services' AdvertisingIdClient when the app has it) and JSON conversions.
 */
public final class Utils {
    private static final String PREFS = "push.client";

    private Utils() {
    }

    /** The advertising id (a) and whether ad tracking is allowed (b), as read from Play services. */
    public static final class AdvertisingInfo {
        public final String a;
        public final Boolean b;

        AdvertisingInfo(String id, Boolean trackingEnabled) {
            this.a = id;
            this.b = trackingEnabled;
        }
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void putSecure(Context context, SecureString value, String key) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value == null || value.value() == null) editor.remove(SecureStore.hashKey(key));
        else editor.putString(SecureStore.hashKey(key), SecureStore.encrypt(context, value.value()));
        editor.apply();
    }

    public static SecureString getSecure(Context context, String key) {
        String sealed = getPreferences(context).getString(SecureStore.hashKey(key), null);
        return SecureString.of(SecureStore.decrypt(context, sealed));
    }

    /** Kept under the key that AdpPushClient.isPlayServicesSupported reads. */
    public static void setPlayServicesMissing(Context context, boolean missing) {
        getPreferences(context).edit().putBoolean(SecureStore.hashKey(""), missing).apply();
    }

    public static void saveTopics(Context context, Set<String> topics) {
        getPreferences(context).edit().putStringSet("topics", topics).apply();
    }

    /** The SHA-256 of the app's first signing certificate, or null when it has none. */
    public static String getAppTokenId(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) return null;
            return SessionHasher.hash(android.util.Base64.encodeToString(info.signatures[0].toByteArray(), android.util.Base64.NO_WRAP));
        } catch (Exception e) {
            return null;
        }
    }

    /** One id per install of the app: the hash of its package name and first install time. */
    public static String getAppSessionId(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return SessionHasher.hash(context.getPackageName() + ":" + info.firstInstallTime);
    }

    public static String getMobileOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getNetworkOperatorName();
    }

    /** Play services' AdvertisingIdClient.Info, found by name (null when the app lacks it). */
    public static Object getAdvertisingInfoObject(Context context) throws Exception {
        Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
        return client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
    }

    public static AdvertisingInfo getAdvertisingInfo(final Context context, long timeoutMs) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Future<Object> info = executor.submit(() -> getAdvertisingInfoObject(context));
            Object value = info.get(timeoutMs, TimeUnit.MILLISECONDS);
            String id = (String) invokeMethod(value, "getId");
            Boolean limited = (Boolean) invokeMethod(value, "isLimitAdTrackingEnabled");
            return new AdvertisingInfo(id, limited == null ? null : !limited);
        } finally {
            executor.shutdownNow();
        }
    }

    public static Object invokeMethod(Object target, String name) throws Exception {
        if (target == null) return null;
        Method method = target.getClass().getMethod(name);
        return method.invoke(target);
    }

    public static JSONArray toJsonArray(Object[] values) {
        JSONArray array = new JSONArray();
        for (Object value : values) array.put(value);
        return array;
    }

    public static JSONObject bundleToJson(Bundle bundle) {
        if (bundle == null) return null;
        try {
            return (JSONObject) internal.push.core.Utils.toJsonValue(bundle);
        } catch (JSONException e) {
            Logger.error(Logger.SDK_TAG, "Could not convert a bundle", e);
            return new JSONObject();
        }
    }

    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof JSONObject) value = jsonToMap((JSONObject) value);
            map.put(key, value == JSONObject.NULL ? null : value);
        }
        return map;
    }

    /**
     * The fields that make an installation on the server: its app, user, channels and device type,
     * with its device token and its advertising id when asked for.
     */
    public static HashMap<String, Object> toInstallationMap(j install, boolean withToken, boolean withAdvertisingId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", install.d);
        map.put("deviceType", "android");
        if (install.f != null && install.f.value() != null) map.put("userId", install.f.value());
        if (install.h != null) map.put("channels", install.h);
        if (withToken && install.g != null) map.put("deviceToken", install.g);
        if (withAdvertisingId && install.k != null) map.put("advertisingId", install.k);
        return map;
    }
}
