/*
 * Builds a new HttpLoggingInterceptor on each get() that hands every line to OkHttpLogger, which
 * writes it to Timber at debug level under the tag OkHttp.
 */
package di.network;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider implements Factory {
    @Override
    public final Object get() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new OkHttpLogger());
        // BODY logs the headers and bodies of every request and response.
        interceptor.level(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * One shared factory, which OkHttpClientProvider calls for its logging interceptor.
     */
    public static final class InstanceHolder {
        public static final LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();
    }

}
