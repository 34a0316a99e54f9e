/*
 * Each get call pulls a Retrofit from retrofitProvider and returns the BookingApi implementation
 * that Retrofit creates from it. NetworkProvider relies on this, casting the result to BookingApi.
 */
package app.provider2;

import app.theme2.ProviderComponent;

import booking.api.BookingApi;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements L6.c_2 {
    public final ProviderComponent.RetrofitProvider retrofitProvider;

    public ApiServiceProvider(ProviderComponent.RetrofitProvider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofitObj = (Retrofit) retrofitProvider.get();

        Object raw = retrofitObj.create(BookingApi.class);
        ig.k_2.e(raw, "create(...)");

        return (BookingApi) raw;
    }
}
