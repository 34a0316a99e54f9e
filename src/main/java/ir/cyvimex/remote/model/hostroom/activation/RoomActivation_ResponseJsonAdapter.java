package ir.cyvimex.remote.model.hostroom.activation;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import n0.s.a.b0_2;
import n0.s.a.q;
import n0.s.a.t;
import n0.s.a.y;

/**
 * roomStatus is required and has no default, so no mask or defaults constructor is needed.
 */
public final class RoomActivation_ResponseJsonAdapter extends JsonAdapter {
  private final JsonAdapter<String> stringAdapter;

  private final t.a options;

  public RoomActivation_ResponseJsonAdapter(b0_2 moshi) {
    super();
    options = t.a.a("roomStatus");
    stringAdapter = moshi.d(String.class, s0.n.i.f_2, "roomStatus");
  }

  @Override
  public Object a(t reader) {
    try {
      reader.e();
      String roomStatus = null;
      while (reader.o()) {
        int index = reader.T(options);
        if (index == -1) {
          // Unknown name: skip it and its value
          reader.V();
          reader.W();
        } else if (index == 0) {
          roomStatus = stringAdapter.a(reader);
          // This catches an explicit null. The check after the loop catches an absent key; each
          // throws its own error.
          if (roomStatus == null) {
            q unexpectedNull = n0.s.a.e0.a.n("roomStatus", "roomStatus", reader);
            throw unexpectedNull;
          }
        }
      }

      reader.l();
      // Reached only when the key never appeared, because a null value already threw inside the
      // loop.
      if (roomStatus == null) {
        q missingProperty = n0.s.a.e0.a.g("roomStatus", "roomStatus", reader);
        throw missingProperty;
      }
      return new RoomActivation$Response(roomStatus);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void f(y writer, Object value_) throws IOException {
    RoomActivation$Response response = (RoomActivation$Response) value_;
    if (response != null) {
      writer.e();
      writer.q("roomStatus");
      stringAdapter.f(writer, response.roomStatus);
      writer.n();
    } else {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(RoomActivation.Response)";
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
