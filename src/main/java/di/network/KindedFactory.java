package di.network;

import app.hosting.remote.ApiService;
import app.mapper.DataSource;
import app.mapper.DataSourceProvider;
import app.mapper.Repository;

import ig.k_2;

import retrofit2.Retrofit;

public final class KindedFactory implements L6.c_2 {
  public final int kind;

  public final L6.c_2 delegateFactory;

  public KindedFactory(L6.c_2 delegateFactory, int kind) {
    this.kind = kind;
    this.delegateFactory = delegateFactory;
  }

  // The kind selects what the delegate is and what gets built from it.
  @Override
  public final Object get() {
    // Kind 0 needs a RetrofitProvider delegate and any other kind needs a DataSourceProvider; a
    // mismatch throws ClassCastException.
    switch (kind) {
      case 0:
        {
          Object service = ((Retrofit) ((RetrofitProvider) delegateFactory).get()).create(ApiService.class);
          k_2.e(service, "create(...)");
          return (ApiService) service;
        }
      default:
        {
          DataSource dataSource = (DataSource) ((DataSourceProvider) delegateFactory).get();
          // A new Repository wraps the data source on every call.
          return new Repository(dataSource);
        }
    }
  }
}
