/*
 * Each get() has MoshiProvider build a new Moshi and returns its adapter for MediaMetaData, which
 * is the custom one when the adapter map holds that class.
 */
package di.network;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

import ir.cyvimex.remote.helper.file.MediaMetaData;

public final class MediaMetaDataAdapterProvider implements Factory {
  public final MoshiProvider moshiProvider;

  public MediaMetaDataAdapterProvider(MoshiProvider moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public final Object get() {
    return ((Moshi) moshiProvider.get()).adapter(MediaMetaData.class);
  }
}
