/*
 * Turns a PagedState of notification items into Epoxy models: a full-height progress for
 * LoadedState, one card per item or an empty placeholder for PopulatedState, and an error
 * placeholder with retry for ErrorState. User actions go to the Listener, which the fragment
 * implements. Initial and null states render nothing.
 */
package ir.cyvimex.notificationcenter

import cards.itemCard
import com.airbnb.epoxy.TypedEpoxyController
import model.NotificationItem
import placeholders.placeholder
import app.common.result.toMessage
import ir.cyvimex.notificationcenter.R
import app.common.result.PagedState
import widgets.progress

class NotificationController(private val listener: Listener) :
    TypedEpoxyController<PagedState<NotificationItem>>() {

    override fun buildModels(data: PagedState<NotificationItem>?) {
        when (data) {
            is PagedState.LoadedState -> progress {
                // Fixed string ids are enough here, because only one model is built in this state.
                id("progress")
                fullHeight(true)
            }
            is PagedState.PopulatedState -> {
                if (data.hasItems()) {
                    data.getItems().forEach { item ->
                        itemCard {
                            // The id combines "message" with the item id, so items need distinct
                            // ids for Epoxy to tell cards apart.
                            id("message", item.id)
                            title(item.title)
                            subtitle(item.description)
                            icon(
                                when (item.kind.ordinal) {
                                    0 -> R.drawable.ic_notif_remove
                                    1 -> R.drawable.ic_notif_add
                                    2 -> R.drawable.ic_notif_payment_fail
                                    else -> throw NoWhenBranchMatchedException()
                                },
                            )
                            read(item.seen)
                            // The item id is stored on the model so the click handler can recover
                            // it without capturing the item.
                            uniqueObject(item.id)
                            // The stored object is cast back to Long and passed up; the fragment
                            // then finds the item again by that id.
                            onClick { model, _, _, _ ->
                                listener.onNotificationClick(model.uniqueObject() as Long)
                            }
                        }
                    }
                } else {
                    // A populated state with no items shows this placeholder, and its action
                    // navigates up through the listener.
                    placeholder {
                        id("empty_placeHolder")
                        titleRes(R.string.notificationCenter_emptyList)
                        actionTextRes(R.string.notificationCenter_navigateToHome)
                        fullHeight(true)
                        actionClick { model, parentView, clickedView, position ->
                            listener.onNavigateUp()
                        }
                    }
                }
            }
            is PagedState.ErrorState -> placeholder {
                id("error")
                fullHeight(true)
                // The title is the message derived from the error, and the action calls onRetry,
                // which refetches notifications in the fragment.
                title(data.error.toMessage())
                actionTextRes(R.string.retry)
                actionClick { model, parentView, clickedView, position ->
                    listener.onRetry()
                }
            }
            is PagedState.InitialState -> Unit
            null -> Unit
        }
    }

    /**
     * Implemented by NotificationCenterFragment; each method maps to one user action rendered by
     * this controller.
     */
    interface Listener {
        fun onNavigateUp()
        fun onRetry()
        fun onNotificationClick(id: Long)
    }
}
