package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import n0.n.a.c.d.p.e;
import n0.s.a.b0_2;
import n0.s.a.t;
import n0.s.a.y;

import s0.q.c.i;

/**
 * Reads and writes City.Response as a JSON object whose single "value" key holds the list of
 * items.
 */
public final class City_ResponseJsonAdapter extends JsonAdapter {
  private final t.a options;

  private final JsonAdapter<List<City.Response.Item>> nullableListOfNullableItemAdapter;

  private volatile Constructor<City.Response> constructorRef;

  public City_ResponseJsonAdapter(b0_2 moshi) {
    i.f(moshi, "moshi");
    t.a readerOptions = t.a.a("value");
    i.e(readerOptions, "of(\"value\")");
    this.options = readerOptions;
    JsonAdapter<List<City.Response.Item>> listAdapter = moshi.d(e.e(List.class, City.Response.Item.class),
        s0.n.i.f_2, "value");
    i.e(listAdapter, "moshi.adapter(Types.newParameterizedType(List::class.java, City.Response.Item::class.java),\n      emptySet(), \"value\")");
    this.nullableListOfNullableItemAdapter = listAdapter;
  }

  @Override
  public String toString() {
    String sb = "GeneratedJsonAdapter(City.Response)";
    i.e(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }

  @Override
  public Object a(t reader) throws IOException {
    try {
      i.f(reader, "reader");
      reader.e();
      List<City.Response.Item> list = null;
      // Each property read clears its bit; a full set of reads gives the plain constructor.
      int mask = -1;
      while (reader.o()) {
        int index = reader.T(this.options);
        if (index == -1) {
          reader.V();
          reader.W();
        } else if (index == 0) {
          list = this.nullableListOfNullableItemAdapter.a(reader);
          mask &= ~1;
        }
      }
      reader.l();
      // -2 is -1 with only bit 0 cleared, so "value" was present. An explicit JSON null also
      // clears the bit, so the list stays null instead of taking the default.
      if (mask == -2) {
        return new City.Response(list);
      }
      // Missing properties go through the synthetic constructor that fills in defaults.
      Constructor<City.Response> constructor = this.constructorRef;
      // The constructor is looked up once and kept in the volatile field. A race on the first call
      // only repeats the lookup, and each thread stores the same constructor.
      if (constructor == null) {
        constructor = City.Response.class.getDeclaredConstructor(new Class<?>[] { List.class, int.class, n0.s.a.e0.a.c });
        this.constructorRef = constructor;
        i.e(constructor, "City.Response::class.java.getDeclaredConstructor(List::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }
      // Bits still set in the mask tell the constructor which parameters to default. The trailing
      // null fills the marker parameter.
      City.Response response = constructor.newInstance(new Object[] { list, Integer.valueOf(mask), null });
      i.e(response, "localConstructor.newInstance(\n          value__,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return response;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public void f(y writer, Object value) throws IOException {
    City.Response response = (City.Response) value;
    i.f(writer, "writer");
    // A null response is refused rather than written as JSON null.
    if (response != null) {
      writer.e();
      writer.q("value");
      this.nullableListOfNullableItemAdapter.f(writer, response.items);
      writer.n();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  /** Rethrows any throwable, checked ones included, without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
