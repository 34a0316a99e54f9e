package app.converter;

import L6.c_2;
import L6.d_2;
import L6.f_2;

import app.mapper.IndexedDataFactory;
import app.mapper.RoomMapper;
import app.mapper.RoomMapperHolder;

import app.card.screen.WalletViewModel;
import app.repository.WalletRepositoryImpl;

import app.network.UserInfoProvider;

import di.AppComponent;
import di.network.MoshiProviderHolder;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;

public final class NetworkProvider implements c_2 {
    public final int $id;
    public final f_2 source;

    public NetworkProvider(f_2 provider, int id) {
        this.$id = id;
        this.source = provider;
    }

    @Override
    public final Object get() {
        // $id picks both the product and how source is cast. The source must be the type its id
        // expects, or a ClassCastException follows.
        switch (this.$id) {
            case 0: {
                JsonAdapter adapter = (JsonAdapter)((MoshiProviderHolder)this.source).get();
                return new DateConverterFactory(adapter);
            }
            case 1: {
                RoomMapper mapper = (RoomMapper)((IndexedDataFactory)this.source).get();
                return new RoomMapperHolder(mapper);
            }
            case 2: {
                WalletRepositoryImpl repository = ((AppComponent.ComponentProvider)this.source).component.walletRepository();
                return new WalletViewModel(repository);
            }
            // Every id other than 0, 1 and 2, including negative ones, lands here and reads field
            // a as a Context.
            default: {
                Context context = (Context)((d_2)this.source).a;
                return new UserInfoProvider(context);
            }
        }
    }
}
