/*
 * Converts between HostRoomImage.Response.Image and a JSON object with the keys mediaId, order and
 * mediaType, using Long, Integer and String adapters from Moshi. fromJson reads keys in any order,
 * clears one mask bit per key read, and skips unknown keys. It then builds the image directly when
 * all three bits are cleared, or otherwise through a reflective constructor cached in
 * constructorRef. toJson writes the three keys back in fixed order.
 */
package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class HostRoomImage_Response_ImageJsonAdapter extends JsonAdapter {
  private final JsonReader.Options options;

  private final JsonAdapter<Long> nullableLongAdapter;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private volatile Constructor<HostRoomImage.Response.Image> constructorRef;

  public HostRoomImage_Response_ImageJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Index 0 is mediaId, 1 is order and 2 is mediaType. These match the branches and the bits 1,
    // 2 and 4 cleared in fromJson.
    JsonReader.Options readerOptions = JsonReader.Options.of("mediaId", "order", "mediaType");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"mediaId\", \"order\", \"mediaType\")");
    this.options = readerOptions;
    JsonAdapter<Long> longAdapter = moshi.adapter(Long.class, java.util.Collections.emptySet(), "mediaId");
    Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter(Long::class.javaObjectType,\n      emptySet(), \"mediaId\")");
    this.nullableLongAdapter = longAdapter;
    // Boxed Integer, so a JSON null for "order" can be held as null.
    JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, java.util.Collections.emptySet(), "order");
    Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class.javaObjectType,\n      emptySet(), \"order\")");
    this.nullableIntAdapter = intAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, java.util.Collections.emptySet(), "mediaType");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"mediaType\")");
    this.nullableStringAdapter = stringAdapter;
  }

  @Override
  public String toString() {
    String sb = "GeneratedJsonAdapter(HostRoomImage.Response.Image)";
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
      Long mediaId = null;
      Integer order = null;
      String mediaType = null;
      // Each branch ends in continue. The loop leaves only through one of the returns after
      // endObject, or by an exception.
      while (true) {
        if (reader.hasNext()) {
          int index = reader.selectName(this.options);
          // Nested tests send index 0 to mediaId, 1 to order and 2 to mediaType. Index -1 falls
          // through to the skip below.
          if (index != -1) {
            if (index != 0) {
              if (index != 1) {
                if (index != 2)
                  continue;
                mediaType = this.nullableStringAdapter.fromJson(reader);
                mask &= ~4;
                continue;
              }
              // Clearing a bit marks the key as seen even if its value was null, and a repeated
              // key overwrites the earlier value.
              order = this.nullableIntAdapter.fromJson(reader);
              mask &= ~2;
              continue;
            }
            mediaId = this.nullableLongAdapter.fromJson(reader);
            mask &= ~1;
            continue;
          }
          // An unrecognised key and its whole value are skipped so the reader stays on the next
          // name.
          reader.skipName();
          reader.skipValue();
          continue;
        }
        reader.endObject();
        // Clearing bits 0, 1 and 2 from -1 gives -8. An input of {"mediaId":7} leaves -2, flagging
        // order and mediaType as absent, so the reflective path is taken.
        if (mask == -8)
          return new HostRoomImage.Response.Image(mediaId, order, mediaType);
        // Missing properties go through the synthetic constructor that fills in defaults.
        Constructor<HostRoomImage.Response.Image> constructor = this.constructorRef;
        if (constructor == null) {
          // The parameter types are the three boxed fields, the int mask and the marker; the
          // lookup runs once, then constructorRef is reused.
          constructor = HostRoomImage.Response.Image.class.getDeclaredConstructor(new Class[] { Long.class, Integer.class, String.class, int.class, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER });
          this.constructorRef = constructor;
          Intrinsics.checkNotNullExpressionValue(constructor, "HostRoomImage.Response.Image::class.java.getDeclaredConstructor(Long::class.javaObjectType,\n          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
        }
        // For {"mediaId":7} the call is (7, null, null, -2, null); the final null fills the marker
        // slot.
        HostRoomImage.Response.Image image = constructor.newInstance(new Object[] { mediaId, order, mediaType, Integer.valueOf(mask), null });
        Intrinsics.checkNotNullExpressionValue(image, "localConstructor.newInstance(\n          mediaId,\n          order,\n          mediaType,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
        return image;
      }
    } catch (Throwable throwable) {
      // Errors leave as thrown, without wrapping.
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    HostRoomImage.Response.Image image = (HostRoomImage.Response.Image) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (image != null) {
      writer.beginObject();
      writer.name("mediaId");
      // All three keys are written, nulls included; the writer's serializeNulls setting decides
      // whether null ones appear.
      this.nullableLongAdapter.toJson(writer, image.getMediaId());
      writer.name("order");
      this.nullableIntAdapter.toJson(writer, image.getOrder());
      writer.name("mediaType");
      this.nullableStringAdapter.toJson(writer, image.getMediaType());
      writer.endObject();
      return;
    }
    // Null images are rejected; wrap with nullSafe() to write null.
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  /** Rethrows any throwable, checked ones included, without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
