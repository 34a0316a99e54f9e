package ir.cyvimex.remote.model.hostroom.discount;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import n0.n.a.c.d.p.e;
import n0.s.a.b0_2;
import n0.s.a.t;
import n0.s.a.y;

/**
 * Adapter for DiscountList.Response. The JSON key "value" holds the discount list, stored in the
 * items field.
 */
public final class DiscountList_ResponseJsonAdapter extends JsonAdapter {
  private final JsonAdapter<List<DiscountCommonResponse>> nullableListOfNullableDiscountCommonResponseAdapter;

  private volatile Constructor<DiscountList$Response> constructorRef;

  private final t.a options;

  public DiscountList_ResponseJsonAdapter(b0_2 moshi) {
    super();
    options = t.a.a("value");
    nullableListOfNullableDiscountCommonResponseAdapter =
            moshi.d(e.e(List.class, DiscountCommonResponse.class), s0.n.i.f_2, "value");
  }

  @Override
  public Object a(t reader) throws IOException {
    try {
      reader.e();
      // A cleared bit marks a property that was present in the JSON
      int mask0 = -1;
      List<DiscountCommonResponse> items = null;

      while (reader.o()) {
        int index = reader.T(options);
        switch (index) {
          case -1:
            // Unknown name: skip it and its value
            reader.V();
            reader.W();
            break;
          case 0:
            // An explicit null still clears the bit and is passed as null. Only an absent "value"
            // key lets the class default apply.
            items = nullableListOfNullableDiscountCommonResponseAdapter.a(reader);
            mask0 &= ~1;
            break;
        }
      }

      reader.l();
      // Clearing bit 0 from -1 gives -2, so this means the "value" key was present.
      if (mask0 == -2) {
        return new DiscountList$Response(items);
      } else {
        // The property is missing, so use the synthetic constructor that applies defaults
        Constructor<DiscountList$Response> localConstructor = this.constructorRef;
        // This is cached after the first payload without "value"; later misses reuse it.
        if (localConstructor == null) {
          localConstructor = DiscountList$Response.class
                  .getDeclaredConstructor(List.class, int.class, n0.s.a.e0.a.c);
          this.constructorRef = localConstructor;
        }

        // The mask marks items as absent so its declared default is used instead of the null
        // passed here.
        Object response = localConstructor.newInstance(items, mask0, null);
        return (DiscountList$Response) response;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void f(y writer, Object value_) throws IOException {
    DiscountList$Response response = (DiscountList$Response) value_;
    if (response != null) {
      writer.e();
      // This must stay "value" to match the options list, or written output will not read back
      // into items.
      writer.q("value");
      nullableListOfNullableDiscountCommonResponseAdapter.f(writer, response.items);
      writer.n();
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
