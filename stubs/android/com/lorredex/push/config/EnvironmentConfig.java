package com.lorredex.push.config;

import android.content.Context;

import com.lorredex.push.AdpPushClient;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the second push SDK's environment settings (no registry serves the SDK): the app's
 * account on the push server (app id, API key, user name, password) and whether realtime and push
 * notifications are on, read from the app's asset {@code push/<name>.json} (its keys: appId,
 * apiKey, username, password, realtime, pushNotification). Without the asset the account stays
 * empty and the client refuses to start.
 */
public abstract class EnvironmentConfig {
    public String appId;
    public String apiKey;
    public String username;
    public String password;
    public boolean realtime = true;
    public boolean pushNotification = true;
    private final String name;

    protected EnvironmentConfig(String name) {
        this.name = name;
        Context context = AdpPushClient.getContext();
        if (context == null) return;
        try (InputStream in = context.getAssets().open("push/" + name + ".json")) {
            byte[] bytes = new byte[in.available()];
            int read = in.read(bytes);
            JSONObject json = new JSONObject(new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8));
            appId = json.optString("appId", null);
            apiKey = json.optString("apiKey", null);
            username = json.optString("username", null);
            password = json.optString("password", null);
            realtime = json.optBoolean("realtime", true);
            pushNotification = json.optBoolean("pushNotification", true);
        } catch (Exception ignored) {
            // no settings for this environment
        }
    }

    public String getName() {
        return name;
    }
}
