/*
 * Dagger factory that picks what to build from an index fixed at construction. Index 0 wraps the
 * AppOptions held by an InstanceFactory in an AppOptionsHolder; any other index asks a Retrofit
 * instance from the provider to create the AuthApi.
 */
package app.mapper;

import app.common.result.AppOptions;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import auth.api.AuthApi;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class SwitchedApiProvider implements Factory {
    public final int $switching_field;
    public final Provider singletonCImpl;

    public SwitchedApiProvider(final Provider singletonCImpl, final int $switching_field) {
        this.$switching_field = $switching_field;
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final Object get() {
        Object obj;
        switch ($switching_field) {
            default: {
                // For this branch the provider must yield a Retrofit instance; the result of
                // create is checked to be non-null.
                Object api = ((Retrofit) this.singletonCImpl.get()).create(AuthApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                obj = (AuthApi) api;
                return obj;
            }
            case 0: {
                // Here the provider must itself be an InstanceFactory, or the cast throws
                // ClassCastException.
                obj = new AppOptionsHolder((AppOptions) ((InstanceFactory) this.singletonCImpl).get());
                return obj;
            }
        }
    }
}
