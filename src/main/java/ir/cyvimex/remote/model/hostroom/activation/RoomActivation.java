package ir.cyvimex.remote.model.hostroom.activation;

import n0.e.b.a.a;
import n0.s.a.n;
import n0.s.a.p;

import s0.q.c.i;

@p(generateAdapter = true)
public final class RoomActivation$Response {
    public final String roomStatus;

    /**
     * The adapter below never passes null here. It rejects a missing or null roomStatus.
     */
    public RoomActivation$Response(@n(name = "roomStatus") String str) {
        this.roomStatus = str;
    }

    public final RoomActivation$Response copy(@n(name = "roomStatus") String str) {
        return new RoomActivation$Response(str);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomActivation$Response)) {
            return false;
        }
        return i.b(this.roomStatus, ((RoomActivation$Response) obj).roomStatus);
    }

    @Override
    public int hashCode() {
        // This dereferences roomStatus directly, so it relies on the field being non-null.
        return this.roomStatus.hashCode();
    }

    @Override
    public String toString() {
        return a.z(a.E("Response(roomStatus="), this.roomStatus, ')');
    }
}
