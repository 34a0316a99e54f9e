/*
 * Builds the HTTP client that RetrofitProvider uses. get() pulls an authentication interceptor, a
 * sign-out interceptor, the shared logging interceptor, the multibound interceptor set and the app
 * options, and okHttpClient assembles a new client from them on every call. Interceptors run in
 * the order they are added: authentication, then sign-out, then the set's entries, and logging
 * last and only in debug mode.
 */
package di.network;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;

import app.common.result.AppOptions;
import app.hosting.remote.AuthInterceptor;
import app.hosting.remote.ServiceProviderFactory;
import app.remote.network.AuthenticationInterceptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Factory {
  public final AuthenticationInterceptorProvider authInterceptorProvider;

  public final ServiceProviderFactory signOutInterceptorProvider;

  public final SetFactory interceptorsProvider;

  public final InstanceFactory appModule;

  public OkHttpClientProvider(AuthenticationInterceptorProvider authInterceptorProvider,
      ServiceProviderFactory signOutInterceptorProvider, SetFactory interceptorsProvider,
      InstanceFactory appModule) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.signOutInterceptorProvider = signOutInterceptorProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.appModule = appModule;
  }

  public static OkHttpClient okHttpClient(AuthenticationInterceptor authenticationInterceptor,
      AuthInterceptor signOutInterceptor, HttpLoggingInterceptor loggingInterceptor,
      Set<Interceptor> interceptors, AppOptions appOptionsProvider) {
    Intrinsics.checkNotNullParameter(authenticationInterceptor, "authenticationInterceptor");
    Intrinsics.checkNotNullParameter(signOutInterceptor, "signOutInterceptor");
    Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
    Intrinsics.checkNotNullParameter(interceptors, "interceptors");
    Intrinsics.checkNotNullParameter(appOptionsProvider, "appOptionsProvider");
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    // All three timeouts are 60 seconds. Authentication is added before sign-out, so it is the
    // outermost interceptor and sees each outgoing request first.
    builder.connectTimeout(60L, unit).writeTimeout(60L, unit).readTimeout(60L, unit)
        .addInterceptor(authenticationInterceptor).addInterceptor(signOutInterceptor);
    // Entries go in the set's iteration order; an empty set adds nothing here.
    for (Interceptor interceptor : interceptors) {
      builder.addInterceptor(interceptor);
    }
    // Added last, logging records each request after every earlier interceptor has handled it;
    // outside debug mode no bodies are logged.
    if (appOptionsProvider.isDebugMode()) builder.addInterceptor(loggingInterceptor);
    OkHttpClient client = builder.build();
    if (client == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return client;
  }

  @Override
  public final Object get() {
    // Each cast assumes its provider yields the named type; any other type throws
    // ClassCastException before a client is built.
    return okHttpClient((AuthenticationInterceptor) authInterceptorProvider.get(),
        (AuthInterceptor) signOutInterceptorProvider.get(),
        (HttpLoggingInterceptor) LoggingInterceptorProvider.InstanceHolder.INSTANCE.get(),
        interceptorsProvider.get(), (AppOptions) appModule.get());
  }
}
