/*
 * Converts the discount list reply, a JSON object whose one "value" key holds an array of discount
 * records, to DiscountList.Response and back. Array reading and writing goes to a list adapter
 * that Moshi builds from List<DiscountCommonResponse>, and that adapter uses whatever adapter the
 * Moshi instance has for each element. fromJson notes whether "value" appeared, and if it did not,
 * it defers to a cached reflective defaults constructor.
 */
package ir.cyvimex.remote.model.hostroom.discount;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.Types;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;

import java.util.Collections;

public final class DiscountList_ResponseJsonAdapter extends JsonAdapter {
  private final JsonAdapter<List<DiscountCommonResponse>> nullableListOfNullableDiscountCommonResponseAdapter;

  private volatile Constructor<DiscountList.Response> constructorRef;

  private final JsonReader.Options options;

  public DiscountList_ResponseJsonAdapter(Moshi moshi) {
    super();
    options = JsonReader.Options.of("value");
    nullableListOfNullableDiscountCommonResponseAdapter =
            moshi.adapter(Types.newParameterizedType(List.class, DiscountCommonResponse.class), Collections.emptySet(), "value");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    try {
      reader.beginObject();
      // A cleared bit marks a property that was present in the JSON
      int mask0 = -1;
      List<DiscountCommonResponse> items = null;

      while (reader.hasNext()) {
        int index = reader.selectName(options);
        switch (index) {
          case -1:
            // Unknown name: skip it and its value
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            items = nullableListOfNullableDiscountCommonResponseAdapter.fromJson(reader);
            mask0 &= ~1;
            break;
        }
      }

      reader.endObject();
      // -2 means "value" was present; a JSON null there gives a response holding a null list,
      // while an object without the key keeps mask -1 and takes the reflective path.
      if (mask0 == -2) {
        return new DiscountList.Response(items);
      } else {
        // The property is missing, so use the synthetic constructor that applies defaults
        Constructor<DiscountList.Response> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          localConstructor = DiscountList.Response.class
                  .getDeclaredConstructor(List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
        }

        // The mask fills the int parameter and null fills the marker parameter, matching the
        // signature looked up above.
        Object response = localConstructor.newInstance(items, mask0, null);
        return (DiscountList.Response) response;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws IOException {
    DiscountList.Response response = (DiscountList.Response) value_;
    if (response != null) {
      writer.beginObject();
      writer.name("value");
      // The list goes under the same "value" key that fromJson reads, so the written output can be
      // read back by this adapter.
      nullableListOfNullableDiscountCommonResponseAdapter.toJson(writer, response.getValue());
      writer.endObject();
    } else {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(DiscountList.Response)";
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
