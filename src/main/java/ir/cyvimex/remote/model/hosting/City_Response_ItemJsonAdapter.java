package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;

import n0.s.a.b0_2;
import n0.s.a.t;
import n0.s.a.y;

import s0.q.c.i;

/**
 * Maps City.Response.Item to a JSON object with "id", "faName", "stateId", "latitude" and
 * "longitude". The "id" key fills the cityId parameter and is written from item.id.
 */
public final class City_Response_ItemJsonAdapter extends JsonAdapter {
  private final t.a options;

  private final JsonAdapter<Long> nullableLongAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Double> nullableDoubleAdapter;

  private volatile Constructor<City.Response.Item> constructorRef;

  public City_Response_ItemJsonAdapter(b0_2 moshi) {
    i.f(moshi, "moshi");
    // The case numbers in the read loop are positions in this list, so reordering names here means
    // reordering the cases.
    t.a readerOptions = t.a.a("id", "faName", "stateId", "latitude", "longitude");
    i.e(readerOptions, "of(\"id\", \"faName\", \"stateId\",\n      \"latitude\", \"longitude\")");
    this.options = readerOptions;
    // One Long adapter serves both "id" and "stateId", and one Double adapter serves both
    // coordinates.
    JsonAdapter<Long> longAdapter = moshi.d(Long.class, s0.n.i.f_2, "cityId");
    i.e(longAdapter, "moshi.adapter(Long::class.javaObjectType,\n      emptySet(), \"cityId\")");
    this.nullableLongAdapter = longAdapter;
    JsonAdapter<String> stringAdapter = moshi.d(String.class, s0.n.i.f_2, "faName");
    i.e(stringAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"faName\")");
    this.nullableStringAdapter = stringAdapter;
    JsonAdapter<Double> doubleAdapter = moshi.d(Double.class, s0.n.i.f_2, "latitude");
    i.e(doubleAdapter, "moshi.adapter(Double::class.javaObjectType, emptySet(), \"latitude\")");
    this.nullableDoubleAdapter = doubleAdapter;
  }

  @Override
  public String toString() {
    String sb = "GeneratedJsonAdapter(City.Response.Item)";
    i.e(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }

  @Override
  public Object a(t reader) throws IOException {
    try {
      i.f(reader, "reader");
      reader.e();
      // Each property read clears its bit; a full set of reads gives the plain constructor.
      int mask = -1;
      Long cityId = null;
      String faName = null;
      Long stateId = null;
      Double latitude = null;
      Double longitude = null;
      while (reader.o()) {
        // A repeated key overwrites the earlier value. Clearing its bit again changes nothing.
        switch (reader.T(this.options)) {
          case -1:
            reader.V();
            reader.W();
            break;
          case 0:
            cityId = this.nullableLongAdapter.a(reader);
            mask &= ~1;
            break;
          case 1:
            faName = this.nullableStringAdapter.a(reader);
            mask &= ~2;
            break;
          case 2:
            stateId = this.nullableLongAdapter.a(reader);
            mask &= ~4;
            break;
          case 3:
            latitude = this.nullableDoubleAdapter.a(reader);
            mask &= ~8;
            break;
          case 4:
            longitude = this.nullableDoubleAdapter.a(reader);
            mask &= ~0x10;
            break;
          default:
            break;
        }
      }
      reader.l();
      // -32 is -1 with bits 0 to 4 cleared (0xFFFFFFE0), so all five keys were present, nulls
      // included.
      if (mask == -32)
        return new City.Response.Item(cityId, faName, stateId, latitude, longitude);
      // Missing properties go through the synthetic constructor that fills in defaults.
      Constructor<City.Response.Item> constructor = this.constructorRef;
      if (constructor == null) {
        // The parameter list must match the model's synthetic constructor exactly: the five fields
        // in declaration order, then the int mask and the marker type.
        constructor = City.Response.Item.class.getDeclaredConstructor(new Class[] { Long.class, String.class, Long.class, Double.class, Double.class, int.class, n0.s.a.e0.a.c });
        this.constructorRef = constructor;
        i.e(constructor, "City.Response.Item::class.java.getDeclaredConstructor(Long::class.javaObjectType,\n          String::class.java, Long::class.javaObjectType, Double::class.javaObjectType,\n          Double::class.javaObjectType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
      }
      // Arguments follow the parameter order above. For example, an object with only "id" and
      // "faName" gives mask -4, with bits 2 to 4 still set, so stateId, latitude and longitude
      // take their defaults.
      City.Response.Item item = constructor.newInstance(new Object[] { cityId, faName, stateId, latitude, longitude, Integer.valueOf(mask), null });
      i.e(item, "localConstructor.newInstance(\n          cityId,\n          faName,\n          stateId,\n          latitude,\n          longitude,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return item;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public void f(y writer, Object value) throws IOException {
    City.Response.Item item = (City.Response.Item) value;
    i.f(writer, "writer");
    if (item != null) {
      // Every property is written, in this fixed order, whatever order the input used.
      writer.e();
      writer.q("id");
      this.nullableLongAdapter.f(writer, item.id);
      writer.q("faName");
      this.nullableStringAdapter.f(writer, item.faName);
      writer.q("stateId");
      this.nullableLongAdapter.f(writer, item.stateId);
      writer.q("latitude");
      this.nullableDoubleAdapter.f(writer, item.latitude);
      writer.q("longitude");
      this.nullableDoubleAdapter.f(writer, item.longitude);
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
