/*
 * Builds the Epoxy list for the invited-friends screen from a Result2 holding the host's referral
 * users. Every build starts with an info header and a 16 dp spacer. It then adds rows chosen by
 * the result state: an error placeholder whose action calls back into the listener, a progress
 * row, an empty-state placeholder, or a guide followed by one ticket per user. The header count
 * comes from the constructor rather than from the list, so it stays fixed while the data changes.
 */
package ir.cyvimex.referral.friends

import com.airbnb.epoxy.TypedEpoxyController
import ir.cyvimex.referral.R
import app.model.HostReferralUserEntity as HostReferralUser2
import app.models.FriendTicketModel as FriendTicketModel_
import app.models.InfoModel as InfoModel_
import app.models.ReferralGuideModel as ReferralGuideModel_
import app.compose2.PlaceholderViewModel as PlaceholderViewModel_
import app.ui.listeners.ReferralListener
import app.common.result.toMessage
import app.common.result.Result2
import app.ui2.ProgressViewModel as ProgressViewModel_
import app.ui2.SpaceViewModel as SpaceViewModel_
import app.common.dpToPxInt

/**
 * userCount is fixed for the controller's lifetime, and listener receives the error placeholder's
 * action click.
 */
class FriendsController(
    private val userCount: Int,
    private val listener: ReferralListener,
) : TypedEpoxyController<Result2<List<HostReferralUser2>>>() {
    /**
     * Epoxy runs this on every setData; data is null until the first call, and ids must be unique
     * within one build.
     */
    override fun buildModels(data: Result2<List<HostReferralUser2>>?) {
        InfoModel_() // info model
            .id("info-view")
            .number(userCount)
            .countType(R.string.num_of_friends)
            .title(R.string.link_to_invite_friends)
            .addTo(this)
        SpaceViewModel_() // space
            .id("space-first")
            .setHeight(dpToPxInt(16))
            .addTo(this)
        // The header and spacer above are added in every state, so only the rows below change
        // between loading, error and data.
        when (data) {
            is Result2.Error -> {
                // The click lambda ignores its four arguments and calls onDismiss, which in
                // FriendsFragment posts Loading and starts a new fetch.
                PlaceholderViewModel_() // error
                    .id("error")
                    .title(data.error.toMessage())
                    .fullHeight(true)
                    .actionClick { _, _, _, _ -> listener.onDismiss() }
                    .actionText(R.string.retry)
                    .addTo(this)
            }

            is Result2.Loading -> {
                ProgressViewModel_() // progress
                    .id("progress-view")
                    .addTo(this)
            }

            is Result2.Ok -> {
                // An Ok result with no users shows the empty placeholder in place of the guide and
                // tickets.
                if (data.data.isEmpty()) {
                    PlaceholderViewModel_() // empty view
                        .id("empty-state")
                        .title(R.string.you_did_not_share)
                        .fullHeight(false)
                        .image(R.drawable.ic_otgroom_referral_empty_date)
                        .addTo(this)
                } else {
                    ReferralGuideModel_() // guide
                        .id("guide-view")
                        .description(R.string.friend_guide)
                        .addTo(this)
                    SpaceViewModel_() // space
                        .id("space-second")
                        .setHeight(dpToPxInt(12))
                        .addTo(this)
                    // Ids come from list position, so the third user gets "ticket-2"; rows are
                    // keyed by position, not by user identity.
                    data.data.forEachIndexed { index, user ->
                        FriendTicketModel_() // friend names
                            .id("ticket-$index")
                            .name(user.userDisplayName)
                            .hasRoomRegistered(user.hasRoomRegistered)
                            .hasFirstBooking(user.hasFirstBooking)
                            .addTo(this)
                    }
                }
            }

            // Empty or no data adds nothing, leaving only the header and spacer.
            Result2.Empty, null -> Unit
        }
    }
}
