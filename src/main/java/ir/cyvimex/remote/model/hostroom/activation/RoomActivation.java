/*
 * Holds the reply to a room activation request, a single roomStatus string, with value-style
 * equality, copy and text form; the JsonClass annotation lets Moshi pair it with
 * RoomActivation_ResponseJsonAdapter.
 */
package ir.cyvimex.remote.model.hostroom.activation;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

public final class RoomActivation {
    @JsonClass(generateAdapter = true)
    public static final class Response {
        public final String roomStatus;

        public Response(@Json(name = "roomStatus") String str) {
            this.roomStatus = str;
        }

        public final Response copy(@Json(name = "roomStatus") String str) {
            return new Response(str);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            // Intrinsics.areEqual compares with null handled, so two responses are equal exactly
            // when their roomStatus strings are equal.
            return Intrinsics.areEqual(this.roomStatus, ((Response) obj).roomStatus);
        }

        @Override
        public int hashCode() {
            return this.roomStatus.hashCode();
        }

        @Override
        public String toString() {
            return "Response(roomStatus=" + this.roomStatus + ')';
        }
    }
}
