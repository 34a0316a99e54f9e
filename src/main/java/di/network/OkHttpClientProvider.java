package di.network;

import app.common.result.AppOptions;
import app.hosting.remote.AuthInterceptor;
import app.hosting.remote.ServiceProviderFactory;
import app.remote.network.AuthenticationInterceptor;

import ig.k_2;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements L6.c_2 {
  public final AuthenticationInterceptorProvider authInterceptorProvider;

  public final ServiceProviderFactory signOutInterceptorProvider;

  public final L6.g_2 interceptorsProvider;

  public final L6.d_2 appModule;

  public OkHttpClientProvider(AuthenticationInterceptorProvider authInterceptorProvider,
      ServiceProviderFactory signOutInterceptorProvider, L6.g_2 interceptorsProvider,
      L6.d_2 appModule) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.signOutInterceptorProvider = signOutInterceptorProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.appModule = appModule;
  }

  /**
   * Application interceptors run in the order added. Authentication sees each request first and
   * sign-out second. On the way back, sign-out sees the response before authentication does.
   */
  public static OkHttpClient okHttpClient(AuthenticationInterceptor authenticationInterceptor,
      AuthInterceptor signOutInterceptor, HttpLoggingInterceptor loggingInterceptor,
      Set<Interceptor> interceptors, AppOptions appOptionsProvider) {
    k_2.f(authenticationInterceptor, "authenticationInterceptor");
    k_2.f(signOutInterceptor, "signOutInterceptor");
    k_2.f(loggingInterceptor, "loggingInterceptor");
    k_2.f(interceptors, "interceptors");
    k_2.f(appOptionsProvider, "appOptionsProvider");
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    // Connect, write and read each time out after 60 seconds, six times OkHttp's 10-second
    // default. A stalled request can therefore wait up to a minute in each phase.
    OkHttpClient client = builder.connectTimeout(60L, unit).writeTimeout(60L, unit).readTimeout(60L, unit)
        .addInterceptor(authenticationInterceptor).addInterceptor(signOutInterceptor).build();
    // Keeps the provider contract that this method never returns null.
    if (client == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return client;
  }

  @Override
  public final Object get() {
    return okHttpClient((AuthenticationInterceptor) authInterceptorProvider.get(),
        (AuthInterceptor) signOutInterceptorProvider.get(),
        (HttpLoggingInterceptor) LoggingInterceptorProvider.InstanceHolder.INSTANCE.get(),
        (Set) interceptorsProvider.get(), (AppOptions) appModule.a);
  }
}
