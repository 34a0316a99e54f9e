/*
 * Converts between JSON objects and ToggleDiscount.Response with Moshi. The constructor builds a
 * table of five keys and gets one delegate adapter per value type from the given Moshi instance.
 * fromJson and toJson then share those delegates. fromJson reads keys in any order and records
 * which ones it saw in a bitmask. It calls the plain constructor when all five keys arrived, and
 * otherwise a reflectively found constructor that takes the mask. toJson writes the same five keys
 * in a fixed order, and the JSON names effectiveFromDateTime and effectiveToDateTime map to the
 * startDate and endDate properties.
 */
package ir.cyvimex.remote.model.hostroom.discount;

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

public final class ToggleDiscount_ResponseJsonAdapter extends JsonAdapter<ToggleDiscount.Response> {
  /**
   * Key table for selectName. A key's index here is its case number in fromJson and its mask bit
   * (index i clears bit 1 << i), so reordering the keys changes both.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<Long> nullableLongAdapter;

  /**
   * Shared by both date keys, so effectiveFromDateTime and effectiveToDateTime are always parsed
   * and written the same way.
   */
  private final JsonAdapter<Date> nullableDateAdapter;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  /**
   * Stays null until the first object with missing keys. It is volatile so a constructor stored by
   * one thread is visible to others.
   */
  private volatile Constructor<ToggleDiscount.Response> constructorRef;

  public ToggleDiscount_ResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("discountId", "effectiveFromDateTime",
        "effectiveToDateTime", "discountPercent", "isActive");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"discountId\",\n      "
        + "\"effectiveFromDateTime\", \"effectiveToDateTime\", \"discountPercent\", "
        + "\"isActive\")");
    this.options = of;
    JsonAdapter<Long> adapter = moshi.adapter(Long.class, SetsKt.emptySet(), "discountId");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Long::class"
        + ".javaObjectType,\n      emptySet(), \"discountId\")");
    this.nullableLongAdapter = adapter;
    JsonAdapter<Date> adapter2 = moshi.adapter(Date.class, SetsKt.emptySet(),
        "startDate");
    Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Date::class"
        + ".java, emptySet(),\n      \"startDate\")");
    this.nullableDateAdapter = adapter2;
    JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.class, SetsKt.emptySet(),
        "discountPercent");
    Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Int::class"
        + ".javaObjectType,\n      emptySet(), \"discountPercent\")");
    this.nullableIntAdapter = adapter3;
    JsonAdapter<Boolean> adapter4 = moshi.adapter(Boolean.class, SetsKt.emptySet(),
        "isActive");
    Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(Boolean::class"
        + ".javaObjectType, emptySet(), \"isActive\")");
    this.nullableBooleanAdapter = adapter4;
  }

  public String toString() {
    // 53 is only the initial capacity; the result is
    // GeneratedJsonAdapter(ToggleDiscount.Response).
    StringBuilder sb = new StringBuilder(53);
    sb.append("GeneratedJsonAdapter(").append("ToggleDiscount.Response");
    sb.append(')');
    String result = sb.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }

  @Override
  public ToggleDiscount.Response fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // All bits start set, and each key read clears its own bit, so any bits still set after the
      // loop mark keys absent from the JSON. A key given twice keeps its last value and clears the
      // same bit again.
      int mask0 = -1;
      Long discountId = null;
      Date startDate = null;
      Date endDate = null;
      Integer discountPercent = null;
      Boolean isActive = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            // Keys not in the options table are skipped together with their values, which keeps
            // the reader positioned at the next name.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            discountId = this.nullableLongAdapter.fromJson(reader);
            mask0 &= ~1;
            break;
          case 1:
            startDate = this.nullableDateAdapter.fromJson(reader);
            mask0 &= ~2;
            break;
          case 2:
            endDate = this.nullableDateAdapter.fromJson(reader);
            mask0 &= ~4;
            break;
          case 3:
            discountPercent = this.nullableIntAdapter.fromJson(reader);
            mask0 &= ~8;
            break;
          case 4:
            isActive = this.nullableBooleanAdapter.fromJson(reader);
            mask0 &= ~16;
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // -32 is -1 with the low five bits cleared, so every key appeared, possibly with a null
      // value, and the plain constructor receives all five values.
      if (mask0 == -32) {
        return new ToggleDiscount.Response(discountId, startDate, endDate, discountPercent,
            isActive);
      }
      // Otherwise the constructor that takes the mask is used, so parameters whose bit is still
      // set can take their defaults. Example: JSON with only discountId and isActive leaves mask0
      // = -1 & ~1 & ~16 = -18, and the bits 2, 4 and 8 mark both dates and discountPercent as
      // missing.
      Constructor<ToggleDiscount.Response> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        localConstructor =
            ToggleDiscount.Response.class.getDeclaredConstructor(Long.class, Date.class, Date.class,
                Integer.class, Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor,
            "ToggleDiscount.Response::class.java.getDeclaredConstructor"
            + "(Long::class.javaObjectType,\n          Date::class.java, Date::class"
            + ".java, Int::class.javaObjectType,\n          Boolean::class"
            + ".javaObjectType, Int::class.javaPrimitiveType,\n          Util"
            + ".DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
      }
      // The trailing null fills the marker parameter, which only selects this constructor's
      // signature and carries no value.
      ToggleDiscount.Response newInstance = localConstructor.newInstance(discountId, startDate,
          endDate, discountPercent,
          isActive, mask0, null);
      Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n"
          + "          discountId,\n          startDate,\n          endDate,\n          "
          + "discountPercent,\n          isActive,\n          mask0,\n          "
          + "/* DefaultConstructorMarker */ null\n      )");
      return newInstance;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, ToggleDiscount.Response value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // The check runs before beginObject, so a null response fails before anything is written.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable "
          + "values.");
    }
    // Keys are written in the options table's order, under their JSON names rather than the
    // startDate and endDate property names.
    writer.beginObject();
    writer.name("discountId");
    this.nullableLongAdapter.toJson(writer, value_.getDiscountId());
    writer.name("effectiveFromDateTime");
    this.nullableDateAdapter.toJson(writer, value_.getStartDate());
    writer.name("effectiveToDateTime");
    this.nullableDateAdapter.toJson(writer, value_.getEndDate());
    writer.name("discountPercent");
    this.nullableIntAdapter.toJson(writer, value_.getDiscountPercent());
    writer.name("isActive");
    this.nullableBooleanAdapter.toJson(writer, value_.isActive());
    writer.endObject();
  }

  // Rethrows checked reflection exceptions unchanged without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
