/*
 * Converts JSON objects with faName, id, enName and icon keys to RoomType.Response.Item and back,
 * and allows every value to be null. fromJson matches keys through the prebuilt options table and
 * records in a bit mask which keys appeared. It then chooses between the plain four-argument
 * constructor and a reflective defaults constructor, which it looks up once and caches. toJson
 * always writes all four keys, and both directions share the two nullable value adapters built in
 * the constructor.
 */
package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class RoomType_Response_ItemJsonAdapter extends JsonAdapter {
  private final JsonAdapter<Long> nullableLongAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonReader.Options options;

  private volatile Constructor<RoomType.Response.Item> constructorRef;

  public RoomType_Response_ItemJsonAdapter(Moshi moshi) {
    super();
    // The order of names here fixes the index that selectName returns, so the branches in fromJson
    // must keep the same order: 0 faName, 1 id, 2 enName, 3 icon.
    options = JsonReader.Options.of("faName", "id", "enName", "icon");
    java.util.Set<java.lang.annotation.Annotation> emptySet = java.util.Collections.emptySet();
    nullableStringAdapter = moshi.adapter(String.class, emptySet, "faName");
    // The JSON key "id" fills the typeId property, both when reading and when writing.
    nullableLongAdapter = moshi.adapter(Long.class, emptySet, "typeId");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    try {
      reader.beginObject();
      // Each cleared bit marks a property that was present in the JSON
      int mask0 = -1;
      String faName = null;
      Long typeId = null;
      String enName = null;
      String icon = null;
      while (reader.hasNext()) {
        int index = reader.selectName(options);
        if (index != -1) {
          if (index == 0) {
            faName = nullableStringAdapter.fromJson(reader);
            // A JSON null still clears the bit, so an explicit null stays null instead of being
            // replaced by a default; a repeated key overwrites the earlier value.
            mask0 &= ~1;
          } else if (index == 1) {
            typeId = nullableLongAdapter.fromJson(reader);
            mask0 &= ~2;
          } else if (index == 2) {
            enName = nullableStringAdapter.fromJson(reader);
            mask0 &= ~4;
          } else if (index == 3) {
            icon = nullableStringAdapter.fromJson(reader);
            mask0 &= ~8;
          }
        } else {
          // Unknown name: skip it and its value
          reader.skipName();
          reader.skipValue();
        }
      }

      reader.endObject();
      // -16 is -1 with its four low bits cleared, meaning all four keys appeared; an object with
      // only faName and id leaves -4 and takes the reflective path.
      if (mask0 == -16) {
        return new RoomType.Response.Item(faName, typeId, enName, icon);
      } else {
        // Some properties are missing, so use the synthetic constructor that applies defaults
        Constructor<RoomType.Response.Item> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          localConstructor = RoomType.Response.Item.class
                  .getDeclaredConstructor(String.class, Long.class, String.class, String.class, int.class,
                  com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
        }

        // The mask fills the int parameter after the four values, and null fills the final marker
        // parameter of the signature looked up above.
        Object item = localConstructor.newInstance(faName, typeId, enName, icon, mask0, null);
        return (RoomType.Response.Item) item;
      }
    } catch (Throwable thrown) {
      // Rethrows any failure unchanged instead of wrapping it, including IOException from the
      // reader and InvocationTargetException from newInstance.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws IOException {
    RoomType.Response.Item item = (RoomType.Response.Item) value_;
    if (item != null) {
      writer.beginObject();
      writer.name("faName");
      nullableStringAdapter.toJson(writer, item.getFaName());
      writer.name("id");
      nullableLongAdapter.toJson(writer, item.getTypeId());
      writer.name("enName");
      nullableStringAdapter.toJson(writer, item.getEnName());
      writer.name("icon");
      nullableStringAdapter.toJson(writer, item.getIcon());
      writer.endObject();
    } else {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(RoomType.Response.Item)";
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
