/*
 * Reads and writes the four-key JSON object for a room attribute, mapping the keys attributeId,
 * text, value and description to RoomAttributeItem's attributeId, count, has and description. A
 * name table drives a switch in fromJson, and a bit mask records which keys appeared. When a key
 * is missing, construction goes through a lazily cached default-filling constructor. toJson writes
 * the four keys back under their JSON names.
 */
package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.cyvimex.remote.model.hosting.HostRoom.Response.RoomAttributeItem;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

public final class HostRoom_Response_RoomAttributeItemJsonAdapter extends
	JsonAdapter {
  /**
   * Indexes 0 to 3 in this table are the switch cases and mask bits in fromJson, so the order must
   * stay in step with them.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<Long> nullableLongAdapter;

  /**
   * Shared by count, read from the text key, and by description.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  /**
   * Filled on the first object that lacks a key and reused afterwards. It is volatile so that
   * other threads see the stored constructor; a race only repeats the same lookup.
   */
  private volatile Constructor<RoomAttributeItem> constructorRef;

  public HostRoom_Response_RoomAttributeItemJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options readerOptions = JsonReader.Options.of("attributeId", "text", "value", "description");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"attributeId\", \"text\", \"value\",\n      \"description\")");
    this.options = readerOptions;
    Class<Long> type = Long.class;
    kotlin.collections.EmptySet emptySet = kotlin.collections.EmptySet.INSTANCE;
    JsonAdapter<Long> adapter = moshi.adapter(type, emptySet, "attributeId");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Long::class.javaObjectType,\n      emptySet(), \"attributeId\")");
    this.nullableLongAdapter = adapter;
    JsonAdapter<String> adapter2 = moshi.adapter(String.class, emptySet, "count");
    Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::class.java,\n      emptySet(), \"count\")");
    this.nullableStringAdapter = adapter2;
    JsonAdapter<Boolean> adapter3 = moshi.adapter(Boolean.class, emptySet, "has");
    Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Boolean::class.javaObjectType, emptySet(), \"has\")");
    this.nullableBooleanAdapter = adapter3;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(57);
    sb.append("GeneratedJsonAdapter(");
    sb.append("HostRoom.Response.RoomAttributeItem");
    sb.append(')');
    String sb2 = sb.toString();
    Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
    return sb2;
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Each cleared bit marks a property present in the JSON
      int mask0 = -1;
      Long attributeId = null;
      String count = null;
      Boolean has = null;
      String description = null;
      while (reader.hasNext()) {
        // Returns the matching index from options, or -1 for an unknown key, whose name and value
        // are then both skipped.
        int index__ = reader.selectName(this.options);
        switch (index__) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            attributeId = this.nullableLongAdapter.fromJson(reader);
            // A key given as JSON null still clears its bit, so null rather than the default is
            // passed on. A repeated key keeps its last value.
            mask0 = mask0 & (~0x00000001);
            break;
          case 1:
            count = this.nullableStringAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000002);
            break;
          case 2:
            has = this.nullableBooleanAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000004);
            break;
          case 3:
            description = this.nullableStringAdapter.fromJson(reader);
            mask0 = mask0 & (~0x00000008);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      final RoomAttributeItem response;
      // The four keys use bits 0 to 3; when all are seen, -1 with its low four bits cleared is
      // 0xfffffff0. For example, an object with only attributeId and text leaves bits 2 and 3 set,
      // so mask0 is 0xfffffffc and has and description take their defaults.
      if (mask0 == 0xfffffff0) {
        response = new RoomAttributeItem(attributeId, count, has, description);
      } else {
        // Some properties are missing: use the synthetic constructor that fills in defaults
        Constructor<RoomAttributeItem> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // The signature is the four property types, then the int mask and the marker class of
          // Kotlin's default-argument constructor.
          localConstructor =
              RoomAttributeItem.class.getDeclaredConstructor(Long.class,
                  String.class, Boolean.class, String.class, Integer.TYPE,
                  com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "HostRoom.Response.RoomAttributeItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,\n          String::class.java, Boolean::class.javaObjectType, String::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
        }
        response = localConstructor.newInstance(
            attributeId, count, has, description, mask0, null);
        Intrinsics.checkNotNullExpressionValue(response, "localConstructor.newInstance(\n          attributeId,\n          count,\n          has,\n          description,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      }
      return response;
    } catch (Throwable thrown) {
      // Checked reflective exceptions and IOExceptions alike propagate unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer_, Object value) throws IOException {
    RoomAttributeItem value_ = (RoomAttributeItem)value;
    Intrinsics.checkNotNullParameter(writer_, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer_.beginObject();
    writer_.name("attributeId");
    this.nullableLongAdapter.toJson(writer_, value_.getAttributeId());
    writer_.name("text");
    // count is written under the text key and has under the value key, matching indexes 1 and 2 in
    // options.
    this.nullableStringAdapter.toJson(writer_, value_.getCount());
    writer_.name("value");
    this.nullableBooleanAdapter.toJson(writer_, value_.getHas());
    writer_.name("description");
    this.nullableStringAdapter.toJson(writer_, value_.getDescription());
    writer_.endObject();
  }

  // Rethrows any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable is thrown as-is without being
    // declared.
    throw (T) thrown;
  }
}
