package ir.cyvimex.remote.model.hostroom.discount;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;

import n0.s.a.b0_2;
import n0.s.a.t;
import n0.s.a.y;

/**
 * Adapter for DiscountCommonResponse. "fromDateTime" maps to startDate and "toDateTime" maps to
 * endDate; the other keys share their field names.
 */
public final class DiscountCommonResponseJsonAdapter extends JsonAdapter {
  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  private final JsonAdapter<Date> nullableDateAdapter;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<Long> nullableLongAdapter;

  private final t.a options;

  private volatile Constructor<DiscountCommonResponse> constructorRef;

  public DiscountCommonResponseJsonAdapter(b0_2 moshi) {
    super();
    // Each name's position is its case number in the switch below.
    options = t.a.a("discountId", "fromDateTime", "toDateTime", "discountPercent", "isActive");
    s0.n.i emptySet = s0.n.i.f_2;
    nullableLongAdapter = moshi.d(Long.class, emptySet, "discountId");
    nullableDateAdapter = moshi.d(Date.class, emptySet, "startDate");
    nullableIntAdapter = moshi.d(Integer.class, emptySet, "discountPercent");
    nullableBooleanAdapter = moshi.d(Boolean.class, emptySet, "isActive");
  }

  @Override
  public Object a(t reader) throws IOException {
    try {
      reader.e();
      Long discountId = null;
      Date startDate = null;
      Date endDate = null;
      Integer discountPercent = null;
      Boolean isActive = null;
      // Each cleared bit marks a property that was present in the JSON
      int mask0 = -1;

      while (reader.o()) {
        int index = reader.T(options);
        switch (index) {
          case -1:
            // Unknown name: skip it and its value
            reader.V();
            reader.W();
            break;
          case 0:
            discountId = nullableLongAdapter.a(reader);
            // Set even for an explicit null, so null overrides the default and only absence keeps
            // it.
            mask0 &= ~1;
            break;
          case 1:
            startDate = nullableDateAdapter.a(reader);
            mask0 &= ~2;
            break;
          case 2:
            endDate = nullableDateAdapter.a(reader);
            mask0 &= ~4;
            break;
          case 3:
            discountPercent = nullableIntAdapter.a(reader);
            mask0 &= ~8;
            break;
          case 4:
            isActive = nullableBooleanAdapter.a(reader);
            mask0 &= ~0x10;
            break;
        }
      }

      reader.l();
      // -1 with the low five bits (1, 2, 4, 8, 0x10) cleared is ...11100000, which is -32, so
      // every key was present.
      if (mask0 == -32) {
        return new DiscountCommonResponse(discountId, startDate, endDate, discountPercent, isActive);
      } else {
        // Some properties are missing, so use the synthetic constructor that applies defaults
        Constructor<DiscountCommonResponse> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          localConstructor = DiscountCommonResponse.class
                  .getDeclaredConstructor(Long.class, Date.class, Date.class, Integer.class, Boolean.class,
                  int.class, n0.s.a.e0.a.c);
          this.constructorRef = localConstructor;
        }

        // The mask bit order follows the parameter order. A sixth property takes bit 0x20 and
        // changes the expected value to -64.
        Object response = localConstructor.newInstance(discountId, startDate, endDate, discountPercent, isActive, mask0, null);
        return (DiscountCommonResponse) response;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void f(y writer, Object value_) throws IOException {
    DiscountCommonResponse response = (DiscountCommonResponse) value_;
    if (response != null) {
      writer.e();
      writer.q("discountId");
      nullableLongAdapter.f(writer, response.discountId);
      // The written key names must match the options list so a written value reads back into the
      // same fields.
      writer.q("fromDateTime");
      nullableDateAdapter.f(writer, response.startDate);
      writer.q("toDateTime");
      nullableDateAdapter.f(writer, response.endDate);
      writer.q("discountPercent");
      nullableIntAdapter.f(writer, response.discountPercent);
      writer.q("isActive");
      nullableBooleanAdapter.f(writer, response.isActive);
      writer.n();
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
