/*
 * Converts between JSON objects and UpdateInstant.Request with Moshi. The constructor gets three
 * delegate adapters from Moshi (Long, Date and String), and the Date adapter serves both date
 * keys. fromJson reads up to four keys in any order and clears one mask bit per key it sees. It
 * then calls the plain constructor when all four appeared, or a cached reflective constructor
 * given the mask otherwise. toJson writes the same four keys in the options order, and the JSON
 * key reserveTypeId carries the instantId property.
 */
package ir.cyvimex.remote.model.hostroom.zensavik;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateInstant_RequestJsonAdapter extends JsonAdapter<UpdateInstant.Request> {
  /**
   * A key's index here is both the branch fromJson takes and the mask bit it clears: index i
   * clears bit 1 << i.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<Long> nullableLongAdapter;

  /**
   * One adapter handles both startDateTime and endDateTime.
   */
  private final JsonAdapter<Date> nullableDateAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Stays null until an object arrives with a key missing. It is volatile so other threads see the
   * stored reference.
   */
  private volatile Constructor<UpdateInstant.Request> constructorRef;

  public UpdateInstant_RequestJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("reserveTypeId", "startDateTime", "endDateTime", "reserveType");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"reserveTypeId\", \"startDateTime\",\n      \"endDateTime\", \"reserveType\")");
    this.options = of;
    JsonAdapter<Long> adapter = moshi.adapter(Long.class, SetsKt.emptySet(), "instantId");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Long::class.javaObjectType,\n      emptySet(), \"instantId\")");
    this.nullableLongAdapter = adapter;
    JsonAdapter<Date> adapter2 = moshi.adapter(Date.class, SetsKt.emptySet(), "startDateTime");
    Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Date::class.java, emptySet(),\n      \"startDateTime\")");
    this.nullableDateAdapter = adapter2;
    JsonAdapter<String> adapter3 = moshi.adapter(String.class, SetsKt.emptySet(), "reserveType");
    Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(String::class.java,\n      emptySet(), \"reserveType\")");
    this.nullableStringAdapter = adapter3;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder(45);
    builder.append("GeneratedJsonAdapter(").append("UpdateInstant.Request");
    builder.append(')');
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }

  public UpdateInstant.Request fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      Long instantId = null;
      Date startDateTime = null;
      Date endDateTime = null;
      String reserveType = null;
      // All bits start set, and the constants -2, -3, -5 and -9 below clear bits 0 to 3 for keys 0
      // to 3. A repeated key overwrites its variable and clears the same bit again.
      int mask0 = -1;
      while (reader.hasNext()) {
        int selectName = reader.selectName(this.options);
        // The nested tests send index -1 to the skip branch at the bottom and indexes 0 to 3 to
        // their fields; key 3 is handled in the innermost test.
        if (selectName != -1) {
          if (selectName != 0) {
            if (selectName != 1) {
              if (selectName != 2) {
                if (selectName == 3) {
                  reserveType = this.nullableStringAdapter.fromJson(reader);
                  mask0 &= -9;
                }
              } else {
                endDateTime = this.nullableDateAdapter.fromJson(reader);
                mask0 &= -5;
              }
            } else {
              startDateTime = this.nullableDateAdapter.fromJson(reader);
              mask0 &= -3;
            }
          } else {
            instantId = this.nullableLongAdapter.fromJson(reader);
            mask0 &= -2;
          }
        } else {
          // Unknown keys are skipped with their values to keep the reader positioned at the next
          // name.
          reader.skipName();
          reader.skipValue();
        }
      }
      reader.endObject();
      // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were present, possibly with null
      // values.
      if (mask0 == -16) {
        return new UpdateInstant.Request(instantId, startDateTime, endDateTime, reserveType);
      }
      // Missing keys leave bits set for the constructor that takes the mask. Example: JSON with
      // only startDateTime and endDateTime gives mask0 = -1 & -3 & -5 = -7, which leaves the bits
      // 1 and 8 set for instantId and reserveType. A cached constructor is used when present;
      // otherwise the code looks it up once and stores it.
      Constructor<UpdateInstant.Request> constructor = this.constructorRef;
      if (constructor != null) {
        UpdateInstant.Request newInstance = constructor.newInstance(instantId, startDateTime, endDateTime, reserveType, Integer.valueOf(mask0), (Object) null);
        Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          instantId,\n          startDateTime,\n          endDateTime,\n          reserveType,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
        return newInstance;
      }
      Constructor<UpdateInstant.Request> declaredConstructor = UpdateInstant.Request.class.getDeclaredConstructor(new Class[]{Long.class, Date.class, Date.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
      this.constructorRef = declaredConstructor;
      Intrinsics.checkNotNullExpressionValue(declaredConstructor, "UpdateInstant.Request::class.java.getDeclaredConstructor(Long::class.javaObjectType,\n          Date::class.java, Date::class.java, String::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
      // mask0 is boxed for the reflective call, and the trailing null fills the marker parameter.
      UpdateInstant.Request created = declaredConstructor.newInstance(instantId, startDateTime, endDateTime, reserveType, Integer.valueOf(mask0), null);
      Intrinsics.checkNotNullExpressionValue(created, "localConstructor.newInstance(\n          instantId,\n          startDateTime,\n          endDateTime,\n          reserveType,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return created;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void toJson(JsonWriter writer, UpdateInstant.Request value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null request reaches the throw below without writing anything.
    if (value_ != null) {
      writer.beginObject();
      // The value of getInstantId goes under reserveTypeId, the same key fromJson reads into
      // instantId.
      writer.name("reserveTypeId");
      this.nullableLongAdapter.toJson(writer, value_.getInstantId());
      writer.name("startDateTime");
      this.nullableDateAdapter.toJson(writer, value_.getStartDateTime());
      writer.name("endDateTime");
      this.nullableDateAdapter.toJson(writer, value_.getEndDateTime());
      writer.name("reserveType");
      this.nullableStringAdapter.toJson(writer, value_.getReserveType());
      writer.endObject();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  // Rethrows checked reflection exceptions unchanged without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
