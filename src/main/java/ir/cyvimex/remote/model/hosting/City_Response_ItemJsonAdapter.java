/*
 * Converts between City.Response.Item and a JSON object with the keys id, faName, stateId,
 * latitude and longitude. Shared Long, String and Double adapters from Moshi handle the values.
 * fromJson matches each key to an option index, reads the value and clears that property's bit in
 * a mask. A mask with all five bits cleared selects the plain constructor; anything else goes
 * through a reflective constructor cached in constructorRef. toJson writes all five keys in the
 * same order.
 */
package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class City_Response_ItemJsonAdapter extends JsonAdapter {
  private final JsonReader.Options options;

  private final JsonAdapter<Long> nullableLongAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Double> nullableDoubleAdapter;

  private volatile Constructor<City.Response.Item> constructorRef;

  public City_Response_ItemJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Option indices follow this order, 0 for "id" through 4 for "longitude". These indices match
    // the switch cases and the bits 1, 2, 4, 8 and 0x10 cleared below.
    JsonReader.Options readerOptions = JsonReader.Options.of("id", "faName", "stateId", "latitude", "longitude");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"id\", \"faName\", \"stateId\",\n      \"latitude\", \"longitude\")");
    this.options = readerOptions;
    // One Long adapter serves both id and stateId; the "cityId" argument only labels it in error
    // messages.
    JsonAdapter<Long> longAdapter = moshi.adapter(Long.class, java.util.Collections.emptySet(), "cityId");
    Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter(Long::class.javaObjectType,\n      emptySet(), \"cityId\")");
    this.nullableLongAdapter = longAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, java.util.Collections.emptySet(), "faName");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"faName\")");
    this.nullableStringAdapter = stringAdapter;
    JsonAdapter<Double> doubleAdapter = moshi.adapter(Double.class, java.util.Collections.emptySet(), "latitude");
    Intrinsics.checkNotNullExpressionValue(doubleAdapter, "moshi.adapter(Double::class.javaObjectType, emptySet(), \"latitude\")");
    this.nullableDoubleAdapter = doubleAdapter;
  }

  @Override
  public String toString() {
    String sb = "GeneratedJsonAdapter(City.Response.Item)";
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Each property read clears its bit; a full set of reads gives the plain constructor.
      int mask = -1;
      Long cityId = null;
      String faName = null;
      Long stateId = null;
      Double latitude = null;
      Double longitude = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          // Unknown keys are skipped together with their whole value, so extra fields in the
          // payload do not fail the read.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // The JSON key "id" fills cityId, and toJson writes cityId back under "id".
            cityId = this.nullableLongAdapter.fromJson(reader);
            // The bit is cleared even when the value is JSON null, so an explicit null is kept
            // rather than treated as absent. A repeated key overwrites the earlier value.
            mask &= ~1;
            break;
          case 1:
            faName = this.nullableStringAdapter.fromJson(reader);
            mask &= ~2;
            break;
          case 2:
            stateId = this.nullableLongAdapter.fromJson(reader);
            mask &= ~4;
            break;
          case 3:
            latitude = this.nullableDoubleAdapter.fromJson(reader);
            mask &= ~8;
            break;
          case 4:
            longitude = this.nullableDoubleAdapter.fromJson(reader);
            mask &= ~0x10;
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // Clearing bits 0 to 4 of -1 leaves -32. If only id and faName are present, the mask is -1 &
      // ~1 & ~2 = -4. Its set bits 2, 3 and 4 mark stateId, latitude and longitude as absent, so
      // the reflective path runs.
      if (mask == -32)
        return new City.Response.Item(cityId, faName, stateId, latitude, longitude);
      // Missing properties go through the synthetic constructor that fills in defaults.
      Constructor<City.Response.Item> constructor = this.constructorRef;
      if (constructor == null) {
        constructor = City.Response.Item.class.getDeclaredConstructor(new Class[] { Long.class, String.class, Long.class, Double.class, Double.class, int.class, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER });
        this.constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "City.Response.Item::class.java.getDeclaredConstructor(Long::class.javaObjectType,\n          String::class.java, Long::class.javaObjectType, Double::class.javaObjectType,\n          Double::class.javaObjectType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
      }
      // The argument order must match the parameter types in the lookup: five values, the mask as
      // the int, then null for the marker. For the example above the call gets mask -4.
      City.Response.Item item = constructor.newInstance(new Object[] { cityId, faName, stateId, latitude, longitude, Integer.valueOf(mask), null });
      Intrinsics.checkNotNullExpressionValue(item, "localConstructor.newInstance(\n          cityId,\n          faName,\n          stateId,\n          latitude,\n          longitude,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return item;
    } catch (Throwable throwable) {
      // Read errors and reflection errors, such as a missing constructor, are rethrown as they are
      // without being wrapped.
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    City.Response.Item item = (City.Response.Item) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (item != null) {
      writer.beginObject();
      // Every property is written, including null ones. Whether nulls appear in the output depends
      // on the writer's serializeNulls setting.
      writer.name("id");
      this.nullableLongAdapter.toJson(writer, item.getCityId());
      writer.name("faName");
      this.nullableStringAdapter.toJson(writer, item.getFaName());
      writer.name("stateId");
      this.nullableLongAdapter.toJson(writer, item.getStateId());
      writer.name("latitude");
      this.nullableDoubleAdapter.toJson(writer, item.getLatitude());
      writer.name("longitude");
      this.nullableDoubleAdapter.toJson(writer, item.getLongitude());
      writer.endObject();
      return;
    }
    // A null item is refused; nullSafe() is needed to write a null.
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  /** Rethrows any throwable, checked ones included, without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
