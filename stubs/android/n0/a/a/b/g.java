package n0.a.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import n0.a.a.a.AdapterCallback;

/**
 * Part of the stand-in for the REST client that the second push SDK bundles under shrunk names
 * (n0.a.a.*; no registry serves it): the adapter for one server base URL. Requests are JSON POSTs
 * to {@code <base><path>} carrying the API key (g(key)) in an Authorization header; {@link #a_6}
 * is the base URL, null when it is not a valid URL. Answers come back on the main thread.
 */
public class g {
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();
    public final Context context;
    public final URL a_6;
    private String apiKey;

    public g(Context context, String baseUrl) {
        this.context = context;
        URL url;
        try {
            url = new URL(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        } catch (IOException e) {
            url = null;
        }
        this.a_6 = url;
    }

    public void g(String apiKey) {
        this.apiKey = apiKey;
    }

    public m<f> f(String className) {
        return new m<>(this, className);
    }

    /** One request, on the calling thread: the answer's body, or an IOException. */
    public String call(String path, Map<String, ?> params) throws IOException {
        if (a_6 == null) throw new IOException("No server address");
        HttpURLConnection connection = (HttpURLConnection) new URL(a_6, path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json");
            if (apiKey != null) connection.setRequestProperty("Authorization", apiKey);
            Object body = internal.push.core.Utils.toJsonValue(params);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                }
            }
            String text = bytes.toString("UTF-8");
            if (code >= 400) throw new IOException("HTTP " + code + ": " + text);
            return text;
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }

    /** The same request on a background thread; the callback is told on the main thread. */
    public void post(final String path, final Map<String, ?> params, final AdapterCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        NETWORK.execute(() -> {
            try {
                final String response = call(path, params);
                main.post(() -> callback.onSuccess(response));
            } catch (final Exception e) {
                main.post(() -> callback.onError(e));
            }
        });
    }
}
