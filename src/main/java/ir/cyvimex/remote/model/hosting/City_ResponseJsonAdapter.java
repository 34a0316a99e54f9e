/*
 * Converts between City.Response and a JSON object whose single known key, "value", holds a list
 * of City.Response.Item entries. The constructor builds the key options and the list adapter once.
 * fromJson walks the object and records in a bitmask whether "value" was seen. It then builds the
 * result either with the one-argument constructor or through a reflective constructor cached in
 * constructorRef. toJson writes the same single key back.
 */
package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.Types;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class City_ResponseJsonAdapter extends JsonAdapter {
  private final JsonReader.Options options;

  private final JsonAdapter<List<City.Response.Item>> nullableListOfNullableItemAdapter;

  /**
   * Looked up only on a read where "value" is absent. Being volatile, a stored reference is seen
   * by other threads, though two threads may each look it up and store an equal one.
   */
  private volatile Constructor<City.Response> constructorRef;

  public City_ResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options readerOptions = JsonReader.Options.of("value");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"value\")");
    this.options = readerOptions;
    // Each list entry goes through the adapter Moshi resolves for City.Response.Item. The empty
    // set means no qualifier annotations, and "value" names the property in error messages.
    JsonAdapter<List<City.Response.Item>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, City.Response.Item.class),
        java.util.Collections.emptySet(), "value");
    Intrinsics.checkNotNullExpressionValue(listAdapter, "moshi.adapter(Types.newParameterizedType(List::class.java, City.Response.Item::class.java),\n      emptySet(), \"value\")");
    this.nullableListOfNullableItemAdapter = listAdapter;
  }

  @Override
  public String toString() {
    String sb = "GeneratedJsonAdapter(City.Response)";
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      List<City.Response.Item> list = null;
      // Each property read clears its bit; a full set of reads gives the plain constructor.
      int mask = -1;
      while (reader.hasNext()) {
        int index = reader.selectName(this.options);
        if (index == -1) {
          reader.skipName();
          reader.skipValue();
        } else if (index == 0) {
          // An explicit JSON null still clears the bit, so null is passed on as read. A repeated
          // "value" key overwrites the earlier list.
          list = this.nullableListOfNullableItemAdapter.fromJson(reader);
          mask &= ~1;
        }
      }
      reader.endObject();
      // Starting from -1 with all bits set, clearing bit 0 leaves -2, so -2 means "value"
      // appeared. An empty object {} keeps -1 and takes the reflective path below.
      if (mask == -2) {
        return new City.Response(list);
      }
      // Missing properties go through the synthetic constructor that fills in defaults.
      Constructor<City.Response> constructor = this.constructorRef;
      if (constructor == null) {
        constructor = City.Response.class.getDeclaredConstructor(new Class<?>[] { List.class, int.class, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER });
        this.constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "City.Response::class.java.getDeclaredConstructor(List::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }
      // Arguments must match the lookup above: the list, the mask as the int, then null for the
      // marker slot. With {} this is (null, -1, null).
      City.Response response = constructor.newInstance(new Object[] { list, Integer.valueOf(mask), null });
      Intrinsics.checkNotNullExpressionValue(response, "localConstructor.newInstance(\n          value__,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return response;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    City.Response response = (City.Response) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (response != null) {
      writer.beginObject();
      writer.name("value");
      this.nullableListOfNullableItemAdapter.toJson(writer, response.getValue());
      writer.endObject();
      return;
    }
    // A null response is refused rather than written as JSON null. An adapter wrapped with
    // nullSafe() writes the null itself and never gets here.
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  /** Rethrows any throwable, checked ones included, without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // At the call site T is inferred as RuntimeException, and the erased cast checks nothing, so
    // the original throwable leaves as it is. The return type only lets callers write throw
    // rethrow(...).
    throw (T) thrown;
  }
}
