/*
 * Maps a JSON object with a single id key to and from ToggleInstant.Request with Moshi, and the id
 * key fills the instantId property. The constructor gets one nullable Long adapter, which both
 * directions use. fromJson notes in a bitmask whether id appeared. It builds the request directly
 * when id was present, and otherwise through a reflective constructor that is looked up once,
 * cached, and given the mask. toJson writes the single key.
 */
package ir.cyvimex.remote.model.hostroom.zensavik;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleInstant_RequestJsonAdapter extends JsonAdapter<ToggleInstant.Request> {
  private final JsonReader.Options options;

  private final JsonAdapter<Long> nullableLongAdapter;

  /**
   * Stays null until the first object without id. It is volatile so a reference stored by one
   * thread is seen by others.
   */
  private volatile Constructor<ToggleInstant.Request> constructorRef;

  public ToggleInstant_RequestJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("id");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"id\")");
    this.options = of;
    JsonAdapter<Long> adapter = moshi.adapter(Long.class, SetsKt.emptySet(), "instantId");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Long::class.javaObjectType,\n      emptySet(), \"instantId\")");
    this.nullableLongAdapter = adapter;
  }

  public String toString() {
    // 44 is only the initial capacity; the text is GeneratedJsonAdapter(ToggleInstant.Request).
    StringBuilder builder = new StringBuilder(44);
    builder.append("GeneratedJsonAdapter(").append("ToggleInstant.Request");
    builder.append(')');
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }

  public ToggleInstant.Request fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      Long instantId = null;
      // Bit 0 stands for id: it starts set and is cleared when the key is read. A value of -2
      // after the loop therefore means id was present, even if its value was null.
      int mask0 = -1;
      while (reader.hasNext()) {
        int selectName = reader.selectName(this.options);
        if (selectName == -1) {
          // Unknown keys are skipped with their values so the next selectName starts at a name.
          reader.skipName();
          reader.skipValue();
        } else if (selectName == 0) {
          instantId = this.nullableLongAdapter.fromJson(reader);
          mask0 &= -2;
        }
      }
      reader.endObject();
      if (mask0 == -2) {
        return new ToggleInstant.Request(instantId);
      }
      // When id is absent, mask0 stays -1 and goes to the constructor that takes the mask, so
      // instantId can take its default. A cached constructor is reused. Otherwise the lookup below
      // runs and stores its result for later calls.
      Constructor<ToggleInstant.Request> constructor = this.constructorRef;
      if (constructor != null) {
        ToggleInstant.Request newInstance = constructor.newInstance(instantId, mask0, (Object) null);
        Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          instantId,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
        return newInstance;
      }
      Constructor<ToggleInstant.Request> declaredConstructor = ToggleInstant.Request.class.getDeclaredConstructor(new Class[]{Long.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
      this.constructorRef = declaredConstructor;
      Intrinsics.checkNotNullExpressionValue(declaredConstructor, "ToggleInstant.Request::class.java.getDeclaredConstructor(Long::class.javaObjectType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      // mask0 is boxed for the reflective call, and the final null fills the marker parameter.
      ToggleInstant.Request created = declaredConstructor.newInstance(instantId, Integer.valueOf(mask0), null);
      Intrinsics.checkNotNullExpressionValue(created, "localConstructor.newInstance(\n          instantId,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return created;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void toJson(JsonWriter writer, ToggleInstant.Request value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // The whole write sits behind the null check, so a null request throws before any output
    // begins.
    if (value_ != null) {
      writer.beginObject();
      writer.name("id");
      this.nullableLongAdapter.toJson(writer, value_.getInstantId());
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
