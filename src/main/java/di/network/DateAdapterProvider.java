/*
 * Each get() has MoshiProvider build a new Moshi and returns the JSON adapter that Moshi resolves
 * for Date.
 */
package di.network;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

import java.util.Date;

public final class DateAdapterProvider implements Factory {
  public final MoshiProvider moshiProvider;

  public DateAdapterProvider(MoshiProvider moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public final Object get() {
    return ((Moshi) moshiProvider.get()).adapter(Date.class);
  }
}
