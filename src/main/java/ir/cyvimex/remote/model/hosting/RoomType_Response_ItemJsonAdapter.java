package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;

import n0.s.a.b0_2;
import n0.s.a.t;
import n0.s.a.y;

/**
 * Moshi adapter for RoomType.Response.Item. The JSON key "id" is read into and written from
 * typeId; the other keys match their fields.
 */
public final class RoomType_Response_ItemJsonAdapter extends JsonAdapter {
  private final JsonAdapter<Long> nullableLongAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private final t.a options;

  /**
   * This is resolved lazily on the first payload with a missing key. It is volatile so other
   * threads see the cached value; a race only repeats the lookup.
   */
  private volatile Constructor<RoomType$Response.Item> constructorRef;

  public RoomType_Response_ItemJsonAdapter(b0_2 moshi) {
    super();
    // The position of each name here is the index tested in the read loop, so reordering this list
    // means renumbering the branches.
    options = t.a.a("faName", "id", "enName", "icon");
    s0.n.i emptySet = s0.n.i.f_2;
    nullableStringAdapter = moshi.d(String.class, emptySet, "faName");
    nullableLongAdapter = moshi.d(Long.class, emptySet, "typeId");
  }

  @Override
  public Object a(t reader) throws IOException {
    try {
      reader.e();
      // Each cleared bit marks a property that was present in the JSON
      int mask0 = -1;
      String faName = null;
      Long typeId = null;
      String enName = null;
      String icon = null;
      while (reader.o()) {
        int index = reader.T(options);
        if (index != -1) {
          if (index == 0) {
            faName = nullableStringAdapter.a(reader);
            // A present key clears its bit even when its value is null, so an explicit null
            // replaces the default, while an absent key keeps it.
            mask0 &= ~1;
          } else if (index == 1) {
            typeId = nullableLongAdapter.a(reader);
            mask0 &= ~2;
          } else if (index == 2) {
            enName = nullableStringAdapter.a(reader);
            mask0 &= ~4;
          } else if (index == 3) {
            icon = nullableStringAdapter.a(reader);
            mask0 &= ~8;
          }
        } else {
          // Unknown name: skip it and its value
          reader.V();
          reader.W();
        }
      }

      reader.l();
      // -1 with bits 1, 2, 4 and 8 cleared is ...11110000, which is -16. This means all four keys
      // were seen.
      if (mask0 == -16) {
        return new RoomType$Response.Item(faName, typeId, enName, icon);
      } else {
        // Some properties are missing, so use the synthetic constructor that applies defaults
        Constructor<RoomType$Response.Item> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          localConstructor = RoomType$Response.Item.class
                  .getDeclaredConstructor(String.class, Long.class, String.class, String.class, int.class,
                  n0.s.a.e0.a.c);
          this.constructorRef = localConstructor;
        }

        // The mask bits follow the parameter order used here. A new property needs the next bit, a
        // new expected value and a new parameter type in the lookup.
        Object item = localConstructor.newInstance(faName, typeId, enName, icon, mask0, null);
        return (RoomType$Response.Item) item;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void f(y writer, Object value_) throws IOException {
    RoomType$Response.Item item = (RoomType$Response.Item) value_;
    if (item != null) {
      writer.e();
      // The key names must match the options list so written output reads back the same way.
      writer.q("faName");
      nullableStringAdapter.f(writer, item.persianName);
      writer.q("id");
      nullableLongAdapter.f(writer, item.typeId);
      writer.q("enName");
      nullableStringAdapter.f(writer, item.englishName);
      writer.q("icon");
      nullableStringAdapter.f(writer, item.icon);
      writer.n();
    } else {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(RoomType.Response.Item)";
  }

  /**
   * Rethrows any Throwable, including checked reflection exceptions, unchanged and unwrapped. The
   * throw at the call site only satisfies the compiler, because this never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
