package ir.cyvimex.remote.model.hosting;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import n0.n.a.c.d.p.e;
import n0.s.a.b0_2;
import n0.s.a.t;
import n0.s.a.y;

import s0.q.c.i;

/**
 * Maps HostRoomImage.Response to a JSON object whose "allMedia" key holds the media list.
 */
public final class HostRoomImage_ResponseJsonAdapter extends JsonAdapter {
  private final t.a options;

  private final JsonAdapter<List<HostRoomImage.Response.Image>> nullableListOfNullableImageAdapter;

  private volatile Constructor<HostRoomImage.Response> constructorRef;

  public HostRoomImage_ResponseJsonAdapter(b0_2 moshi) {
    i.f(moshi, "moshi");
    t.a readerOptions = t.a.a("allMedia");
    i.e(readerOptions, "of(\"allMedia\")");
    this.options = readerOptions;
    JsonAdapter<List<HostRoomImage.Response.Image>> listAdapter = moshi.d(e.e(List.class, HostRoomImage.Response.Image.class), s0.n.i.f_2, "allMedia");
    i.e(listAdapter, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      HostRoomImage.Response.Image::class.java), emptySet(), \"allMedia\")");
    this.nullableListOfNullableImageAdapter = listAdapter;
  }

  @Override
  public String toString() {
    String sb = "GeneratedJsonAdapter(HostRoomImage.Response)";
    i.e(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }

  @Override
  public Object a(t reader) throws IOException {
    try {
      i.f(reader, "reader");
      reader.e();
      List<HostRoomImage.Response.Image> list = null;
      // Each property read clears its bit; a full set of reads gives the plain constructor.
      int mask = -1;
      while (reader.o()) {
        int index = reader.T(this.options);
        if (index == -1) {
          reader.V();
          reader.W();
        } else if (index == 0) {
          list = this.nullableListOfNullableImageAdapter.a(reader);
          mask &= ~1;
        }
      }
      reader.l();
      // -2 means "allMedia" was present, even as JSON null. An absent key leaves the mask at -1,
      // so the list takes its default instead.
      if (mask == -2)
        return new HostRoomImage.Response(list);
      // Missing properties go through the synthetic constructor that fills in defaults.
      Constructor<HostRoomImage.Response> constructor = this.constructorRef;
      // Looked up once and cached in the volatile field. A race on the first call only repeats the
      // lookup.
      if (constructor == null) {
        constructor = HostRoomImage.Response.class.getDeclaredConstructor(new Class[] { List.class, int.class, n0.s.a.e0.a.c });
        this.constructorRef = constructor;
        i.e(constructor, "HostRoomImage.Response::class.java.getDeclaredConstructor(List::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }
      // Mask bits still set select which parameters the constructor defaults. The null fills the
      // marker parameter.
      HostRoomImage.Response response = constructor.newInstance(new Object[] { list, Integer.valueOf(mask), null });
      i.e(response, "localConstructor.newInstance(\n          allMedia,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return response;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public void f(y writer, Object value) throws IOException {
    HostRoomImage.Response response = (HostRoomImage.Response) value;
    i.f(writer, "writer");
    // A null response throws instead of emitting JSON null. The message names .nullSafe() as the
    // way to allow null.
    if (response != null) {
      writer.e();
      writer.q("allMedia");
      this.nullableListOfNullableImageAdapter.f(writer, response.media);
      writer.n();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  /** Rethrows any throwable, checked ones included, without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
