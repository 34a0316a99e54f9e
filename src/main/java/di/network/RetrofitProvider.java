package di.network;

import com.squareup.moshi.Moshi;

import app.common.result.AppOptions;
import app.converter.DateConverterFactory;
import app.converter.NetworkProvider;
import app.remote.network.EitherCallAdapterFactory;

import ig.k_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitProvider implements L6.c_2 {
  public final OkHttpClientProvider okHttpClientProvider;

  public final MoshiProvider moshiProvider;

  public final NetworkProvider dateConverterProvider;

  public final L6.d_2 appModule;

  public RetrofitProvider(OkHttpClientProvider okHttpClientProvider, MoshiProvider moshiProvider,
      NetworkProvider dateConverterProvider, L6.d_2 appModule) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.dateConverterProvider = dateConverterProvider;
    this.appModule = appModule;
  }

  /**
   * Converter factories are asked in the order added, so the date converter gets first pick of
   * each type. Moshi's factory accepts any type, so it has to stay last or later factories would
   * never be reached.
   */
  public static Retrofit retrofit(OkHttpClient okHttpClient, Moshi moshi,
      DateConverterFactory dateConverterFactory, AppOptions appOptionsProvider) {
    k_2.f(okHttpClient, "okHttpClient");
    k_2.f(moshi, "moshi");
    k_2.f(dateConverterFactory, "dateConverterFactory");
    k_2.f(appOptionsProvider, "appOptionsProvider");
    // Retrofit requires the base URL to end with a slash and throws IllegalArgumentException
    // otherwise.
    Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example/").client(okHttpClient)
        .addConverterFactory(dateConverterFactory).addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(new EitherCallAdapterFactory()).build();
    k_2.e(retrofit, "build(...)");
    return retrofit;
  }

  @Override
  public final Object get() {
    return retrofit((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get(),
        (DateConverterFactory) dateConverterProvider.get(), (AppOptions) appModule.a);
  }
}
