/*
 * Turns a profile result, a paged room state and a paged comment state into the rows of a public
 * profile list. Only a successful profile result produces content: a profile card, spacing and
 * dividers, a room section and a comment section. Each section shows a fixed slice of the
 * profile's own data and can add a show-more row and the paged items. A loading result shows only
 * a progress row, and an error shows only a placeholder. Clicks on the show-more rows, reply
 * buttons and the error action go to the listener.
 */
package ir.cyvimex.publicprofile

import app.publicprofile.PublicProfileCallbacks
import com.airbnb.epoxy.ComposeEpoxyModel
import com.airbnb.epoxy.Typed3EpoxyController
import app.common.dpToPxInt
import app.model.CommentEntity
import app.model.PublicProfileInfoEntity
import app.model.RoomEntity2
import mapper.RoomMapper
import placeholders.placeholder
import app.reply.ReplyStateModel
import reply.RoomCommentModel
import reply.roomCommentModel
import app.common.result.PagedState
import app.common.result.Result2
import app.common.result.toMessage
import app.theme.AppTheme
import app.ui2.divider
import widgets.progress
import ui.spaceModel
import ui.views.PublicProfileStateModel
import ui.views.profileModel
import ui.views.publicHeaderModel
import ui.views.showMoreModel

/**
 * roomMapper turns room entities into the grid items that both room lists render, and listener
 * receives every click callback that this controller creates.
 */
class PublicProfileController(
    private val roomMapper: RoomMapper,
    val listener: PublicProfileCallbacks
) :
    Typed3EpoxyController<Result2<PublicProfileInfoEntity>, PagedState<RoomEntity2>, PagedState<CommentEntity>>() {

    /**
     * Epoxy calls this after the three values are set together. Any of them may be null, so each
     * branch must handle a missing value.
     */
    override fun buildModels(data: Result2<PublicProfileInfoEntity>?, data1: PagedState<RoomEntity2>?, data2: PagedState<CommentEntity>?) {
        when (data) {
            is Result2.Ok -> {
                profileModel {
                    id("public-profile")
                    // The host status is narrowed to two UI states: ActiveHost becomes Gold, and
                    // InactiveHost or any other status becomes Unknown.
                    model(
                        PublicProfileStateModel(
                            firstName = data.data.firstName,
                            lastName = data.data.lastName,
                            registeredDate = data.data.registeredDate,
                            stateFaName = data.data.stateFaName,
                            cityFaName = data.data.cityFaName,
                            hostResponseTime = data.data.hostResponseTime,
                            hostResponsesPercentage = data.data.hostResponsesPercentage,
                            profileImageId = data.data.profileImageId,
                            description = data.data.description,
                            hostStatus = when (data.data.hostStatus) {
                                is PublicProfileInfoEntity.HostStatus.ActiveHost -> PublicProfileStateModel.HostStatus.Gold
                                is PublicProfileInfoEntity.HostStatus.InactiveHost -> PublicProfileStateModel.HostStatus.Unknown
                                else -> PublicProfileStateModel.HostStatus.Unknown
                            },
                        )
                    )
                }
                spaceModel {
                    id("space-top-divider")
                    // The height is converted from dp to whole pixels, so 16 dp is scaled by the
                    // screen density.
                    height(dpToPxInt(16))
                }
                divider {
                    id("header-divider")
                }
                spaceModel {
                    id("space-bottom-divider")
                    height(dpToPxInt(16))
                }
                publicHeaderModel {
                    id("room-header")
                    titleRes(R.string.room_header)
                }
                spaceModel {
                    id("space-bottom-room-header")
                    height(dpToPxInt(2))
                }
                // Every host room is paired with 0 and mapped, even though only the first two
                // mapped rooms are shown below.
                val room = data.data.hostRooms.map { roomMapper.roomMapperGrid(it to 0) }
                room.take(2)
                    .forEach {
                        add(
                            ComposeEpoxyModel(it, composeFunction = {
                                AppTheme {
                                    // The item content is built with the mapped room and this
                                    // controller and then invoked inside the theme. Paged rooms
                                    // use ComposableItemContent instead.
                                    SecondaryItemContent(it, this@PublicProfileController)()
                                }
                            }).apply {
                                // Each room row is keyed by its mapped id, so Epoxy can match rows
                                // between builds.
                                id("room-view", it.id)
                            }
                        )
                    }
                spaceModel {
                    id("space-top-show-more-room")
                    height(dpToPxInt(2))
                }
                // The button appears only while no paged rooms are loaded. For example, with
                // hostRoomsCount 5 and an empty page, it is shown; once the page has items, it
                // disappears and those rooms are listed below. data1 is forced non-null only when
                // the count is above 2, because && skips the check otherwise.
                if (data.data.hostRoomsCount > 2 && data1!!.getItems().isEmpty()) {
                    showMoreModel {
                        id("show-more-room")
                        titleRes(R.string.show_more_rooms)
                        onClick {
                            // Tapping the button calls listener.onRetry().
                            listener.onRetry()
                        }
                    }
                }
                // When data1 is null, this adds nothing. Otherwise every loaded page item is
                // mapped the same way as the first two rooms.
                data1?.let {
                    it.getItems()
                        .map { room ->
                            roomMapper.roomMapperGrid(
                                room to 0
                            )
                        }
                        .forEach {
                            add(
                                ComposeEpoxyModel(it, composeFunction = {
                                    AppTheme {
                                        ComposableItemContent(it, this@PublicProfileController)()
                                    }
                                }).apply {
                                    id("room-view", it.id)
                                }
                            )
                        }
                }
                spaceModel {
                    id("space-top-comment-header")
                    height(dpToPxInt(18))
                }
                publicHeaderModel {
                    id("comment-header")
                    titleRes(R.string.comment_header)
                    // The header number is the total commentsCount, not the up to three comments
                    // shown beneath it.
                    number(data.data.commentsCount)
                }
                spaceModel {
                    id("space-bottom-comment-header")
                    height(dpToPxInt(2))
                }
                // At most three top comments are shown. A list with fewer yields that many rows,
                // and an empty list adds no comment rows.
                val comments = data.data.topComments.take(3)
                comments
                    .forEachIndexed { index, commentEntity ->
                        roomCommentModel {
                            id("room-comment", commentEntity.id)
                            model(
                                RoomCommentModel(
                                    imgUrl = commentEntity.senderImageUrl,
                                    name = commentEntity.senderName,
                                    rate = commentEntity.rate,
                                    body = commentEntity.body,
                                    date = commentEntity.date,
                                    status = when (commentEntity.recommendationType) {
                                        is CommentEntity.RecommendationType.TopRated -> RoomCommentModel.RecommendationStatus.Recommended
                                        // Sponsored is matched without "is", so it is a single
                                        // object. The null branch is needed because the when
                                        // result feeds a value and recommendationType can be null.
                                        CommentEntity.RecommendationType.Sponsored -> RoomCommentModel.RecommendationStatus.Unknown
                                        is CommentEntity.RecommendationType.Recommended -> RoomCommentModel.RecommendationStatus.NotSure
                                        is CommentEntity.RecommendationType.Featured -> RoomCommentModel.RecommendationStatus.NotRecommended
                                        null -> RoomCommentModel.RecommendationStatus.Unknown
                                    },
                                    positivePoints = commentEntity.positivePoints,
                                    negativePoints = commentEntity.negativePoints,
                                    allowReplyStatus = commentEntity.allowReplyStatus,
                                    isAllowReply = commentEntity.isAllowReply,
                                    isFromHost = commentEntity.isFromHost,
                                    roomName = commentEntity.roomName,
                                    replies =  commentEntity.replies.map {
                                        // Each reply is copied into a ReplyStateModel field by
                                        // field, and its support flag becomes isFromSupport.
                                        ReplyStateModel(
                                            senderImgUrl = it.senderImageUrl,
                                            senderName = it.senderName,
                                            isFromHost = it.isFromHost,
                                            isFromSupport = it.isFromCyvimex,
                                            body = it.body,
                                            date = it.date
                                        )
                                    }
                                )
                            )
                            // Only the comment's roomId, id and senderUserId are passed on. The
                            // click lambda's own arguments are ignored.
                            onReplyClick { model, parentView, clickedView, position ->
                                listener.onReviewsLoaded(commentEntity.roomId, commentEntity.id, commentEntity.senderUserId)
                            }

                        }
                        // Dividers go between comments only. With three comments, dividers are
                        // added after index 0 and index 1 and keyed by index.
                        if (index != comments.size - 1) {
                            divider {
                                id("comment-divider", index.toLong())
                                sideMargin(0)
                            }
                        }
                    }
                spaceModel {
                    id("space-top-show-more-comment")
                    height(dpToPxInt(2))
                }
                // This follows the same rule as the room button. With commentsCount 3 and no paged
                // comments loaded, the row is shown, and tapping it calls listener.onBack(). data2
                // is forced non-null only when the count is above 2.
                if (data.data.commentsCount > 2 && data2!!.getItems().isEmpty()) {
                    showMoreModel {
                        id("show-more-comment")
                        titleRes(R.string.show_more)
                        onClick {
                            listener.onBack()
                        }
                    }
                }
            }

            // An empty result adds no rows, so the list stays blank.
            Result2.Empty -> {}
            is Result2.Error -> {
                // The error placeholder fills the list height, shows the error's message text, and
                // runs listener.onShare() when its action is tapped.
                placeholder {
                    id("error")
                    title(data.error.toMessage())
                    fullHeight(true)
                    actionTextRes(R.string.share)
                    actionClick { model, parentView, clickedView, position ->
                        listener.onShare()
                    }

                }
            }

            // A null profile result adds no rows.
            null -> {}
            is Result2.Loading -> {
                // While loading, this progress row is the only model added.
                progress {
                    id("progress-view")
                }
            }
        }

    }
}
