package di.network;

import androidx.compose.runtime.Composer;

import app.roomlist.GenericSnackbarHostState;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

import java.security.Provider;

/**
 * Sends HttpLoggingInterceptor output to Timber.
 */
public final class OkHttpLogger implements HttpLoggingInterceptor.Logger {

    // Creates a new value, hands it to the composer and returns it.
    public static GenericSnackbarHostState createAndRemember(Composer composer) {
        GenericSnackbarHostState value = new GenericSnackbarHostState<>();
        composer.updateRememberedValue(value);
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
            Provider provider, String key) {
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
        Intrinsics.checkNotNullParameter(message, "message");
        Timber.Forest tree = Timber.Forest;
        tree.tag("OkHttp");
        tree.d(message);
    }
}
