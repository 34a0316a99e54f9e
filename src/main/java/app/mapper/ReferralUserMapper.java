/*
 * Maps a remote host referral user to a HostReferralUser2, giving each missing field a default: -1
 * for the user id, an empty display name, and false for both flags.
 */
package app.mapper;

import app.check.NullChecks;
import app.function.UnaryFunction;
import app.model.HostReferralUser2;
import ir.cyvimex.remote.model.referral.HostReferralUser;

public final class ReferralUserMapper implements UnaryFunction {
    public final HostReferralHolder owner;

    public ReferralUserMapper(HostReferralHolder hostReferralHolder) {
        this.owner = hostReferralHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        HostReferralUser hostReferralUser = (HostReferralUser) obj;
        NullChecks.checkParameter(hostReferralUser, "it");
        // Fails with NullPointerException when the owner's hostReferralUserMapper is null.
        owner.hostReferralUserMapper.getClass();
        Long userId = hostReferralUser.userId;
        long userIdValue = userId != null ? userId.longValue() : -1L;
        String displayName = hostReferralUser.userDisplayName;
        if (displayName == null) {
            displayName = "";
        }
        Boolean hasRoomRegistered = hostReferralUser.hasRoomRegistered;
        boolean hasRoomRegisteredValue = hasRoomRegistered != null ? hasRoomRegistered.booleanValue() : false;
        Boolean hasFirstBooking = hostReferralUser.hasFirstBooking;
        // For example, userId null, displayName null, hasRoomRegistered null and hasFirstBooking
        // true map to (-1, "", false, true).
        return new HostReferralUser2(userIdValue, displayName, hasRoomRegisteredValue, hasFirstBooking != null ? hasFirstBooking.booleanValue() : false);
    }
}
