/*
 * Turns a loading result for a list of rooms into Epoxy rows. A successful non-empty list gives
 * one room item per entity, a successful empty list gives a full-span placeholder with a no-rooms
 * message, and a failure gives a full-span error placeholder with a retry action. Room clicks and
 * retry clicks are forwarded to the RoomListener passed to the constructor.
 */
package ir.cyvimex.roomlist.page;

import core.common.data.entity.RoomEntity;
import core.common.listing.callback.RoomListener;
import core.common.mapper.StatusMapper;
import core.common.state.resource.LoadState;
import core.common.ui.placeholder.ErrorLayoutModel;
import core.common.ui.roomitem.RoomItemModel;
import core.common.ui.status.StatusBadge;

import com.airbnb.epoxy.TypedEpoxyController;

import ir.cyvimex.app.R;

import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RoomController extends TypedEpoxyController<LoadState<? extends List<RoomEntity>>> {
    private final RoomListener roomListener;
    private final StatusMapper statusMapper;

    public RoomController(RoomListener roomListener, StatusMapper statusMapper) {
        this.roomListener = roomListener;
        this.statusMapper = statusMapper;
    }

    @Override
    public void buildModels(LoadState<? extends List<RoomEntity>> resource) {
        if (resource instanceof LoadState.Success) {
            LoadState.Success success = (LoadState.Success) resource;
            if (!((List) success.data).isEmpty()) {
                for (RoomEntity roomEntity : (Iterable<RoomEntity>) success.data) {
                    RoomItemModel roomItemModel = new RoomItemModel();
                    // The id combines a fixed prefix with the room id, so each room keeps a stable
                    // identity across rebuilds and Epoxy can diff the rows.
                    roomItemModel.id("room", roomEntity.id);
                    long roomId = roomEntity.id;
                    roomItemModel.W0();
                    roomItemModel.roomId = roomId;
                    roomItemModel.setName(roomEntity.name);
                    // Maps the room status to the badge shown on the item.
                    RoomEntity.Status status = roomEntity.status;
                    StatusBadge badge;
                    // Active is matched by type, while every other status is compared with its
                    // single instance. Pending and InReview share one badge, and a status that no
                    // branch matches throws NoWhenBranchMatchedException, which aborts the whole
                    // build.
                    if (status instanceof RoomEntity.Status.Active) {
                        badge = StatusBadge.Active.INSTANCE;
                    } else if (Intrinsics.areEqual(status, RoomEntity.Status.Inactive.INSTANCE)) {
                        badge = StatusBadge.Inactive.INSTANCE;
                    } else if (Intrinsics.areEqual(status, RoomEntity.Status.Pending.INSTANCE)
                            || Intrinsics.areEqual(status, RoomEntity.Status.InReview.INSTANCE)) {
                        badge = StatusBadge.Pending.INSTANCE;
                    } else if (Intrinsics.areEqual(status, RoomEntity.Status.Rejected.INSTANCE)) {
                        badge = StatusBadge.Rejected.INSTANCE;
                    } else if (Intrinsics.areEqual(status, RoomEntity.Status.NeedsFix.INSTANCE)) {
                        badge = StatusBadge.NeedsFix.INSTANCE;
                    } else {
                        if (!Intrinsics.areEqual(status, RoomEntity.Status.Incomplete.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        badge = StatusBadge.Incomplete.INSTANCE;
                    }
                    roomItemModel.setStatus(badge);
                    Float rating = roomEntity.rating;
                    roomItemModel.W0();
                    roomItemModel.rating = rating;
                    Date date = roomEntity.date;
                    roomItemModel.W0();
                    roomItemModel.date = date;
                    roomItemModel.W0();
                    // The handler receives the clicked room's id from the item and passes it
                    // straight to the listener.
                    roomItemModel.onClick = clickedId -> {
                        roomListener.onRoomClick(clickedId);
                        return Unit.INSTANCE;
                    };
                    add(roomItemModel);
                }
                // Returning here keeps the empty-list placeholder below from being added after a
                // non-empty list.
                return;
            }
            // Reached only for a successful but empty list; this placeholder shows a fixed message
            // and sets no retry action.
            ErrorLayoutModel errorLayoutModel = new ErrorLayoutModel();
            errorLayoutModel.id("empty");
            errorLayoutModel.setMessage(R.string.there_is_no_room);
            errorLayoutModel.W0();
            errorLayoutModel.fullSpan = true;
            add(errorLayoutModel);
        } else if (resource instanceof LoadState.Error) {
            ErrorLayoutModel errorLayoutModel = new ErrorLayoutModel();
            errorLayoutModel.id("error");
            errorLayoutModel.W0();
            errorLayoutModel.fullSpan = true;
            // Retry only notifies the listener; the controller itself builds new rows only when
            // new data is set on it.
            errorLayoutModel.setOnRetryClick((model, view, clickedView, position) -> roomListener.onRetryClick());
            errorLayoutModel.setError(((LoadState.Error) resource).error);
            add(errorLayoutModel);
        } else if (resource instanceof LoadState.LoadingState) {
            // Nothing is shown while loading.
        }
    }
}
