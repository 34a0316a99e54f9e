/*
 * Serves two jobs, chosen by kind: kind 0 forwards a video URL to a callback, and any other kind
 * maps a room ResponseItem to a HostingEvent. target and payload change type with the mode. In
 * mode 0 they are a p_2 callback and a String. Otherwise they are a RoomImageAddressHolder and the
 * Response whose check-in/out lists are searched for the room.
 */
package app.listing;

import app.mapper.RoomImageAddressHolder;
import app.model.HostingEvent;
import app.model.RoomBlockStatus;
import hg.l_2;
import hg.p_2;
import ig.k_2;
import ir.cyvimex.remote.model.hosting.LanbeRelEvents.CheckInOutItem;
import ir.cyvimex.remote.model.hosting.LanbeRelEvents.Response;
import ir.cyvimex.remote.model.hosting.LanbeRelRoom.ResponseItem;
import Uf.D_2;

import java.util.Iterator;
import java.util.List;

public final class RoomCalendarMapper implements l_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public RoomCalendarMapper(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        RoomBlockStatus.BlockedType blockedType;
        // Only kind 0 gets its own branch; every other value, not just 1, takes the mapping
        // branch.
        switch (this.kind) {
            case 0:
                String videoUrl = (String) value;
                k_2.f(videoUrl, "videoUrl");
                p_2 callback = (p_2) this.target;
                // A null target makes this mode a no-op; the payload is cast to String and passed
                // first, with the URL second.
                if (callback != null) {
                    callback.i((String) this.payload, videoUrl);
                }
                return D_2.a;
            default:
                ResponseItem responseItem = (ResponseItem) value;
                // Rejects a null item before any field is read, so the failure names the missing
                // value instead of failing later.
                if (responseItem == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Long roomId = responseItem.roomId;
                // A null roomId cannot get past the unboxing on the next line, so no HostingEvent
                // is built without an id.
                k_2.c(roomId);
                long id = roomId.longValue();
                String imageUrl = ((RoomImageAddressHolder) this.target).imageAddressMapper.map(responseItem.roomImageId);
                String roomName = responseItem.roomName;
                // A missing name becomes an empty string, so HostingEvent never receives a null
                // name.
                if (roomName == null) {
                    roomName = "";
                }
                Response response = (Response) this.payload;
                boolean hasIncoming = false;
                // The labeled block lets the search stop at the first entry whose roomId matches
                // through k_2.a. A null incomingInfo list leaves hasIncoming false, and a null
                // entry is compared as a null roomId.
                incoming:
                {
                    List<CheckInOutItem> incomingInfo = response.incomingInfo;
                    if (incomingInfo != null) {
                        Iterator<CheckInOutItem> iterator = incomingInfo.iterator();
                        while (iterator.hasNext()) {
                            CheckInOutItem checkInOutItem = iterator.next();
                            if (k_2.a(checkInOutItem != null ? checkInOutItem.roomId : null, roomId)) {
                                hasIncoming = true;
                                break incoming;
                            }
                        }
                    }
                }
                boolean hasOutgoing = false;
                // Mirrors the incoming search over outGoingInfo. For example, a null outGoingInfo
                // leaves hasOutgoing false whatever the other list holds.
                outgoing:
                {
                    List<CheckInOutItem> outgoingInfo = response.outGoingInfo;
                    if (outgoingInfo != null) {
                        Iterator<CheckInOutItem> iterator = outgoingInfo.iterator();
                        while (iterator.hasNext()) {
                            CheckInOutItem checkInOutItem = iterator.next();
                            if (k_2.a(checkInOutItem != null ? checkInOutItem.roomId : null, roomId)) {
                                hasOutgoing = true;
                                break outgoing;
                            }
                        }
                    }
                }
                // "BlockedByBooking" maps to Booking and "BlockedManually" to Manual. A value
                // matching neither literal under k_2.a maps to NotBlocked.
                String blockType = responseItem.roomBlockType;
                if (k_2.a(blockType, "BlockedByBooking")) {
                    blockedType = RoomBlockStatus.BlockedType.Booking;
                } else {
                    blockedType = k_2.a(blockType, "BlockedManually") ? RoomBlockStatus.BlockedType.Manual : RoomBlockStatus.BlockedType.NotBlocked;
                }
                return new HostingEvent(id, imageUrl, roomName, hasIncoming, hasOutgoing, blockedType);
        }
    }
}
