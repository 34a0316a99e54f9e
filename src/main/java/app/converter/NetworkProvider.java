/*
 * Dagger factory that builds one of four objects from the value its single Provider supplies,
 * choosing by the id given at construction; each get() call returns a newly created instance.
 */
package app.converter;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.mapper.IndexedDataFactory;
import app.mapper.RoomMapper;
import app.mapper.RoomMapperHolder;

import app.card.screen.WalletViewModel;
import app.repository.WalletRepositoryImpl;

import app.network.UserInfoProvider;

import app.di.providers2.NonNullComponentProvider;
import di.network.DateAdapterProvider;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;

public final class NetworkProvider implements Factory {
    public final int $id;
    /**
     * Its runtime type must match the id: DateAdapterProvider for 0, IndexedDataFactory for 1,
     * NonNullComponentProvider for 2, InstanceFactory otherwise; a mismatch throws
     * ClassCastException in get().
     */
    public final Provider source;

    public NetworkProvider(Provider provider, int id) {
        this.$id = id;
        this.source = provider;
    }

    @Override
    public final Object get() {
        switch (this.$id) {
            case 0: {
                JsonAdapter adapter = (JsonAdapter)((DateAdapterProvider)this.source).get();
                return new DateConverterFactory(adapter);
            }
            case 1: {
                RoomMapper mapper = (RoomMapper)((IndexedDataFactory)this.source).get();
                return new RoomMapperHolder(mapper);
            }
            case 2: {
                // Unlike the other branches, this one does not call get() on source; it reads
                // component directly and uses the result of getDispatcherProvider() as the
                // repository.
                WalletRepositoryImpl repository = ((NonNullComponentProvider)this.source).component.getDispatcherProvider();
                return new WalletViewModel(repository);
            }
            // Every id other than 0, 1 and 2, including negative ones, lands here and reads field
            // the instance as a Context.
            default: {
                Context context = (Context)((InstanceFactory)this.source).get();
                return new UserInfoProvider(context);
            }
        }
    }
}
