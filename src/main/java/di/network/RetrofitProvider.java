/*
 * Builds a Retrofit instance on each get() from a new OkHttpClient, a new Moshi, the date
 * converter factory and the app options. get() only fetches and casts these four dependencies, and
 * the static retrofit method does the assembly, so it can also be called directly.
 */
package di.network;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import com.squareup.moshi.Moshi;

import app.common.result.AppOptions;
import app.converter.DateConverterFactory;
import app.converter.NetworkProvider;
import app.remote.network.EitherCallAdapterFactory;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitProvider implements Factory {
  public final OkHttpClientProvider okHttpClientProvider;

  public final MoshiProvider moshiProvider;

  public final NetworkProvider dateConverterProvider;

  public final InstanceFactory appModule;

  public RetrofitProvider(OkHttpClientProvider okHttpClientProvider, MoshiProvider moshiProvider,
      NetworkProvider dateConverterProvider, InstanceFactory appModule) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.dateConverterProvider = dateConverterProvider;
    this.appModule = appModule;
  }

  public static Retrofit retrofit(OkHttpClient okHttpClient, Moshi moshi,
      DateConverterFactory dateConverterFactory, AppOptions appOptionsProvider) {
    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Intrinsics.checkNotNullParameter(dateConverterFactory, "dateConverterFactory");
    Intrinsics.checkNotNullParameter(appOptionsProvider, "appOptionsProvider");
    // Retrofit asks converter factories in the order they were added, so the date converter gets
    // the first chance at each type and Moshi handles the rest. The base URL comes from the app
    // options, and Retrofit rejects one whose path does not end in a slash.
    // EitherCallAdapterFactory adapts the call return types of the services.
    Retrofit retrofit = new Retrofit.Builder().baseUrl(appOptionsProvider.apiBaseUrl()).client(okHttpClient)
        .addConverterFactory(dateConverterFactory).addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(new EitherCallAdapterFactory()).build();
    Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
    return retrofit;
  }

  @Override
  public final Object get() {
    return retrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get(),
        (DateConverterFactory) dateConverterProvider.get(), (AppOptions) appModule.get());
  }
}
