package di.network;

import dagger.internal.Factory;

import app.hosting.mapper.ChatMapper;
import app.hosting.remote.CyvimexApiService;
import app.mapper.DateRoomsFactory;
import app.mapper.PaymentMapper;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class KindedFactory implements Factory {
  public final int kind;

  public final Factory delegateFactory;

  public KindedFactory(Factory delegateFactory, int kind) {
    this.kind = kind;
    this.delegateFactory = delegateFactory;
  }

  // The kind selects what the delegate is and what gets built from it.
  @Override
  public final Object get() {
    // Kind 0 needs a RetrofitProvider delegate and any other kind needs a DateRoomsFactory; a
    // mismatch throws ClassCastException.
    switch (kind) {
      case 0:
        {
          Object service = ((Retrofit) ((RetrofitProvider) delegateFactory).get()).create(CyvimexApiService.class);
          Intrinsics.checkNotNullExpressionValue(service, "create(...)");
          return (CyvimexApiService) service;
        }
      default:
        {
          PaymentMapper dataSource = (PaymentMapper) ((DateRoomsFactory) delegateFactory).get();
          // A new ChatMapper wraps the data source on every call.
          return new ChatMapper(dataSource);
        }
    }
  }
}
