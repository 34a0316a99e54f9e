package di.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import ig.k_2;

import java.util.Map;

public final class MoshiProvider implements L6.c_2 {
  public final L6.e_2 customAdaptersProvider;

  public MoshiProvider(L6.e_2 customAdaptersProvider) {
    this.customAdaptersProvider = customAdaptersProvider;
  }

  /**
   * Each class and adapter pair goes to the builder in the map's iteration order; an empty map
   * adds nothing.
   */
  public static Moshi newInstance(
      Map<Class<?>, JsonAdapter<?>> customAdapters) {
    k_2.f(customAdapters, "customAdapters");
    Moshi.Builder builder = new Moshi.Builder();
    for (Map.Entry entry : customAdapters.entrySet()) {
      builder.c((Class) entry.getKey(), (JsonAdapter) entry.getValue());
    }
    return new Moshi(builder);
  }

  @Override
  public final Object get() {
    // A new Moshi is built on every call.
    return newInstance((Map) customAdaptersProvider.get());
  }
}
