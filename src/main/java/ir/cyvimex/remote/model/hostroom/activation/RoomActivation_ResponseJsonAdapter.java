/*
 * Reads and writes RoomActivation.Response as a JSON object whose roomStatus key is required and
 * must not be null. fromJson skips every other key and fails with Moshi's data exceptions when
 * roomStatus is missing or null. Otherwise it builds the response directly. toJson writes the
 * single key.
 */
package ir.cyvimex.remote.model.hostroom.activation;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;

import java.util.Collections;

public final class RoomActivation_ResponseJsonAdapter extends JsonAdapter {
  private final JsonAdapter<String> stringAdapter;

  private final JsonReader.Options options;

  public RoomActivation_ResponseJsonAdapter(Moshi moshi) {
    super();
    // selectName returns index 0 for roomStatus and -1 for any other name.
    options = JsonReader.Options.of("roomStatus");
    stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "roomStatus");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      reader.beginObject();
      String roomStatus = null;
      while (reader.hasNext()) {
        int index = reader.selectName(options);
        if (index == -1) {
          // Unknown name: skip it and its value
          reader.skipName();
          reader.skipValue();
        } else if (index == 0) {
          roomStatus = stringAdapter.fromJson(reader);
          // An explicit null is reported here as an unexpected null, apart from the missing-key
          // case after the loop, so the error message tells the two cases apart.
          if (roomStatus == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("roomStatus", "roomStatus", reader);
            throw unexpectedNull;
          }
        }
      }

      reader.endObject();
      if (roomStatus == null) {
        JsonDataException missingProperty = Util.missingProperty("roomStatus", "roomStatus", reader);
        throw missingProperty;
      }
      return new RoomActivation.Response(roomStatus);
    } catch (Throwable thrown) {
      // fromJson declares no checked exceptions, so this rethrow lets IOException from the reader
      // escape unchanged and unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws IOException {
    RoomActivation.Response response = (RoomActivation.Response) value_;
    if (response != null) {
      writer.beginObject();
      writer.name("roomStatus");
      stringAdapter.toJson(writer, response.roomStatus);
      writer.endObject();
    } else {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(RoomActivation.Response)";
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
