/*
 * Builds a new Moshi on each get() from the class-to-adapter map that the Dagger map factory
 * supplies; the static newInstance does the work and can be called directly.
 */
package di.network;

import dagger.internal.Factory;
import dagger.internal.MapFactory;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MoshiProvider implements Factory {
  public final MapFactory customAdaptersProvider;

  public MoshiProvider(MapFactory customAdaptersProvider) {
    this.customAdaptersProvider = customAdaptersProvider;
  }

  public static Moshi newInstance(
      Map<Class<?>, JsonAdapter<?>> customAdapters) {
    Intrinsics.checkNotNullParameter(customAdapters, "customAdapters");
    Moshi.Builder builder = new Moshi.Builder();
    // Each class is registered with its custom adapter, which Moshi then prefers over its built-in
    // ones; an empty map gives a Moshi with only the built-ins.
    for (Map.Entry entry : customAdapters.entrySet()) {
      builder.add((Class) entry.getKey(), (JsonAdapter) entry.getValue());
    }
    return builder.build();
  }

  @Override
  public final Object get() {
    return newInstance(customAdaptersProvider.get());
  }
}
