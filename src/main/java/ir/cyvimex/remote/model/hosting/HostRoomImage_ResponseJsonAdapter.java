/*
 * Converts between HostRoomImage.Response and a JSON object whose one known key, "allMedia", holds
 * a list of HostRoomImage.Response.Image entries. The constructor prepares the key options and a
 * list adapter from Moshi. fromJson reads the object, notes in a bitmask whether "allMedia" was
 * present, and picks the plain constructor or a cached reflective one. toJson writes the list back
 * under the same key.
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

public final class HostRoomImage_ResponseJsonAdapter extends JsonAdapter {
  private final JsonReader.Options options;

  private final JsonAdapter<List<HostRoomImage.Response.Image>> nullableListOfNullableImageAdapter;

  /**
   * Filled on the first read that lacks "allMedia", then reused. Two threads racing may both look
   * it up; each stores an equivalent constructor.
   */
  private volatile Constructor<HostRoomImage.Response> constructorRef;

  public HostRoomImage_ResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options readerOptions = JsonReader.Options.of("allMedia");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"allMedia\")");
    this.options = readerOptions;
    // List entries are read and written by whatever adapter Moshi resolves for
    // HostRoomImage.Response.Image. "allMedia" labels the property in error messages.
    JsonAdapter<List<HostRoomImage.Response.Image>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, HostRoomImage.Response.Image.class), java.util.Collections.emptySet(), "allMedia");
    Intrinsics.checkNotNullExpressionValue(listAdapter, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      HostRoomImage.Response.Image::class.java), emptySet(), \"allMedia\")");
    this.nullableListOfNullableImageAdapter = listAdapter;
  }

  @Override
  public String toString() {
    String sb = "GeneratedJsonAdapter(HostRoomImage.Response)";
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      List<HostRoomImage.Response.Image> list = null;
      // Each property read clears its bit; a full set of reads gives the plain constructor.
      int mask = -1;
      while (reader.hasNext()) {
        int index = reader.selectName(this.options);
        // Keys other than "allMedia" are skipped with their values.
        if (index == -1) {
          reader.skipName();
          reader.skipValue();
        } else if (index == 0) {
          // A JSON null here still clears the bit, so the null list is kept as read.
          list = this.nullableListOfNullableImageAdapter.fromJson(reader);
          mask &= ~1;
        }
      }
      reader.endObject();
      // -1 with bit 0 cleared is -2, meaning "allMedia" was read. With {} the mask stays -1 and
      // the reflective constructor gets (null, -1, null).
      if (mask == -2)
        return new HostRoomImage.Response(list);
      // Missing properties go through the synthetic constructor that fills in defaults.
      Constructor<HostRoomImage.Response> constructor = this.constructorRef;
      if (constructor == null) {
        constructor = HostRoomImage.Response.class.getDeclaredConstructor(new Class[] { List.class, int.class, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER });
        this.constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "HostRoomImage.Response::class.java.getDeclaredConstructor(List::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }
      HostRoomImage.Response response = constructor.newInstance(new Object[] { list, Integer.valueOf(mask), null });
      Intrinsics.checkNotNullExpressionValue(response, "localConstructor.newInstance(\n          allMedia,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return response;
    } catch (Throwable throwable) {
      // Failures from reading or from reflection leave unchanged and unwrapped.
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    HostRoomImage.Response response = (HostRoomImage.Response) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (response != null) {
      writer.beginObject();
      writer.name("allMedia");
      // The list is written even when null; the writer's serializeNulls setting decides whether
      // the key appears.
      this.nullableListOfNullableImageAdapter.toJson(writer, response.getAllMedia());
      writer.endObject();
      return;
    }
    // Null responses are rejected; wrap with nullSafe() to allow them.
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  /** Rethrows any throwable, checked ones included, without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
