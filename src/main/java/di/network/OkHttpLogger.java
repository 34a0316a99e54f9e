package di.network;

import Y.l_2;

import ig.k_2;

import okhttp3.logging.HttpLoggingInterceptor;

import org.conscrypt.OpenSSLProvider;

import timber.log.Timber;

/**
 * Sends HttpLoggingInterceptor output to Timber.
 */
public final class OkHttpLogger implements HttpLoggingInterceptor.Logger {

    // Creates a new value, hands it to the composer and returns it.
    public static Rf.f_2 createAndRemember(l_2 composer) {
        Rf.f_2 value = new Rf.f_2<>();
        composer.E(value);
        return value;
    }

    // Appends the number and the character, then returns the whole text.
    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        // The builder is not cleared first, so the result also holds any text already in it.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    // Appends both parts and stores the whole text in the provider under the given key.
    public static void appendAndPut(StringBuilder builder, String first, String second,
            OpenSSLProvider provider, String key) {
        builder.append(first);
        builder.append(second);
        // Any value already stored under the key is replaced.
        provider.put(key, builder.toString());
    }

    /**
     * The interceptor calls this once per log line, so a single request produces many calls.
     */
    @Override
    public void log(String message) {
        k_2.f(message, "message");
        Timber.a_2 tree = Timber.a;
        tree.m("OkHttp");
        tree.a(message);
    }
}
