/*
 * Converts JSON discount records to DiscountCommonResponse and back, with all five values
 * nullable. fromJson maps each known key to a typed value adapter and tracks in a bit mask which
 * keys appeared. It uses the plain constructor when all five appeared and a cached reflective
 * defaults constructor otherwise. toJson writes every key, nulls included, in the order of the
 * options table. For the dates the JSON names differ from the property names: fromDateTime fills
 * startDate and toDateTime fills endDate.
 */
package ir.cyvimex.remote.model.hostroom.discount;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Set;

public final class DiscountCommonResponseJsonAdapter extends JsonAdapter {
  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  private final JsonAdapter<Date> nullableDateAdapter;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<Long> nullableLongAdapter;

  private final JsonReader.Options options;

  /**
   * Caches the constructor lookup; volatile makes a stored reference visible to other threads, and
   * concurrent first calls at most repeat the lookup.
   */
  private volatile Constructor<DiscountCommonResponse> constructorRef;

  public DiscountCommonResponseJsonAdapter(Moshi moshi) {
    super();
    // Positions here are the case labels in fromJson, from 0 for discountId to 4 for isActive;
    // reordering one without the other would put values in the wrong fields.
    options = JsonReader.Options.of("discountId", "fromDateTime", "toDateTime", "discountPercent", "isActive");
    Set<Annotation> emptySet = Collections.emptySet();
    nullableLongAdapter = moshi.adapter(Long.class, emptySet, "discountId");
    // One Date adapter serves both date keys, and its text format is whatever the Moshi instance
    // resolves for Date, not anything chosen in this class.
    nullableDateAdapter = moshi.adapter(Date.class, emptySet, "startDate");
    nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "discountPercent");
    nullableBooleanAdapter = moshi.adapter(Boolean.class, emptySet, "isActive");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    try {
      reader.beginObject();
      Long discountId = null;
      Date startDate = null;
      Date endDate = null;
      Integer discountPercent = null;
      Boolean isActive = null;
      // Each cleared bit marks a property that was present in the JSON
      int mask0 = -1;

      while (reader.hasNext()) {
        int index = reader.selectName(options);
        switch (index) {
          case -1:
            // Unknown name: skip it and its value
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            discountId = nullableLongAdapter.fromJson(reader);
            // Bits 1, 2, 4, 8 and 0x10 follow the case order; a JSON null still clears its bit, so
            // it is passed on as null rather than defaulted.
            mask0 &= ~1;
            break;
          case 1:
            startDate = nullableDateAdapter.fromJson(reader);
            mask0 &= ~2;
            break;
          case 2:
            endDate = nullableDateAdapter.fromJson(reader);
            mask0 &= ~4;
            break;
          case 3:
            discountPercent = nullableIntAdapter.fromJson(reader);
            mask0 &= ~8;
            break;
          case 4:
            isActive = nullableBooleanAdapter.fromJson(reader);
            mask0 &= ~0x10;
            break;
        }
      }

      reader.endObject();
      // -32 is -1 with its five low bits cleared; a record lacking only isActive leaves mask -16,
      // so the reflective constructor receives that mask.
      if (mask0 == -32) {
        return new DiscountCommonResponse(discountId, startDate, endDate, discountPercent, isActive);
      } else {
        // Some properties are missing, so use the synthetic constructor that applies defaults
        Constructor<DiscountCommonResponse> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          localConstructor = DiscountCommonResponse.class
                  .getDeclaredConstructor(Long.class, Date.class, Date.class, Integer.class, Boolean.class,
                  int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
        }

        // The mask fills the int parameter after the five values, and null fills the final marker
        // parameter.
        Object response = localConstructor.newInstance(discountId, startDate, endDate, discountPercent, isActive, mask0, null);
        return (DiscountCommonResponse) response;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws IOException {
    DiscountCommonResponse response = (DiscountCommonResponse) value_;
    if (response != null) {
      writer.beginObject();
      writer.name("discountId");
      nullableLongAdapter.toJson(writer, response.getDiscountId());
      writer.name("fromDateTime");
      nullableDateAdapter.toJson(writer, response.getStartDate());
      writer.name("toDateTime");
      nullableDateAdapter.toJson(writer, response.getEndDate());
      writer.name("discountPercent");
      nullableIntAdapter.toJson(writer, response.getDiscountPercent());
      writer.name("isActive");
      nullableBooleanAdapter.toJson(writer, response.isActive());
      writer.endObject();
    } else {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(DiscountCommonResponse)";
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
