package di.network;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/**
 * Sends HttpLoggingInterceptor output to Timber.
 */
public final class OkHttpLogger implements HttpLoggingInterceptor.Logger {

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
