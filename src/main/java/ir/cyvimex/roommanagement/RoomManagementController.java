/*
 * Builds the Epoxy rows of a single room's management screen from a RoomManagementState.
 * buildModels adds a header whenever a room detail is available, taken from the load result or
 * else the fallback detail. It then adds a progress row while loading, the action list and a
 * footer on success, or an error row with retry on failure. addOptions chooses the actions from
 * the state: six extra actions for an active room, an edit or a fix entry depending on a NeedsFix
 * status, an activation switch for active rooms and a delete entry for rejected ones. Every action
 * copies state.enabled and reports clicks through RoomManagementListener.
 */
package ir.cyvimex.roommanagement;

import core.common.data.entity.RoomDetail;
import core.common.data.entity.RoomEntity;
import core.common.display.CommentComponents;
import core.common.roomstate.RoomManagementState;
import core.common.state.resource.LoadState;
import core.common.ui.DividerModel;
import core.common.ui.ProgressModel;
import core.common.ui.management.ActionModel;
import core.common.ui.management.FooterData;
import core.common.ui.management.FooterModel;
import core.common.ui.management.HeaderData;
import core.common.ui.management.HeaderModel;
import core.common.ui.placeholder.ErrorLayoutModel;

import com.airbnb.epoxy.TypedEpoxyController;

import ir.cyvimex.app.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RoomManagementController extends TypedEpoxyController<RoomManagementState> {
    private final RoomManagementListener listener;

    /**
     * Callbacks for every action row and for the retry button; the controller only forwards clicks
     * and never changes the state itself.
     */
    public interface RoomManagementListener {
        /**
         * Receives the switch's new checked value from the activation row.
         */
        void onActivationChanged(boolean activated);

        void onCommentingClick();

        void onDeleteClick();

        void onDiscountingClick();

        void onEditRoomClick();

        void onIncreaseScoreClick();

        void onInstantBookingClick();

        void onLastMomentClick();

        void onPricingClick();

        void onRetryClick();

        void onRoomPreviewClick();
    }

    public RoomManagementController(RoomManagementListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the action rows in a fixed order: pricing, discounting, zensavik, last moment, score
     * and commenting when active, then preview, then edit or fix, then activation when active, and
     * delete when rejected. Each row except activation and delete is followed by a divider, and
     * delete gets its divider before it instead.
     */
    private final void addOptions(RoomManagementState state) {
        // Computed once from 52 and reused as the height of every divider row below.
        int dp = CommentComponents.dp(52);
        // An inactive room skips these six actions, and its list starts at the preview row.
        if (state.isActive()) {
            ActionModel pricingItem = new ActionModel();
            pricingItem.id("pricing-item");
            pricingItem.setTitle(R.string.pricing_and_status_title);
            pricingItem.setSubtitle(R.string.pricing_and_status_subtitle);
            pricingItem.W0();
            pricingItem.iconRes = R.drawable.ic_pricing;
            boolean pricingEnabled = state.enabled;
            pricingItem.W0();
            pricingItem.enabled = pricingEnabled;
            pricingItem.setOnClick((model, view, clickedView, position) -> listener.onPricingClick());
            add(pricingItem);
            DividerModel pricingDivider = new DividerModel();
            pricingDivider.id("divider");
            pricingDivider.setHeight(dp);
            add(pricingDivider);
            ActionModel discountingItem = new ActionModel();
            discountingItem.id("discounting-item");
            discountingItem.setTitle(R.string.discounting_title);
            discountingItem.setSubtitle(R.string.discounting_subtitle);
            discountingItem.W0();
            discountingItem.iconRes = R.drawable.ic_discounting;
            boolean discountingEnabled = state.enabled;
            discountingItem.W0();
            discountingItem.enabled = discountingEnabled;
            discountingItem.setOnClick((model, view, clickedView, position) -> listener.onDiscountingClick());
            add(discountingItem);
            DividerModel discountingDivider = new DividerModel();
            discountingDivider.id("divider");
            discountingDivider.setHeight(dp);
            add(discountingDivider);
            ActionModel instantBookingItem = new ActionModel();
            instantBookingItem.id("zensavik-item");
            instantBookingItem.setTitle(R.string.zensavik_title);
            instantBookingItem.setSubtitle(R.string.zensavik_subtitle);
            instantBookingItem.W0();
            instantBookingItem.iconRes = R.drawable.ic_zensavik;
            boolean instantBookingEnabled = state.enabled;
            instantBookingItem.W0();
            instantBookingItem.enabled = instantBookingEnabled;
            instantBookingItem.setOnClick((model, view, clickedView, position) -> listener.onInstantBookingClick());
            add(instantBookingItem);
            DividerModel instantBookingDivider = new DividerModel();
            instantBookingDivider.id("divider");
            instantBookingDivider.setHeight(dp);
            add(instantBookingDivider);
            ActionModel lastMomentItem = new ActionModel();
            lastMomentItem.id("last-moment-item");
            lastMomentItem.setTitle(R.string.last_moment_title);
            lastMomentItem.setSubtitle(R.string.last_moment_subtitle);
            lastMomentItem.W0();
            lastMomentItem.iconRes = R.drawable.ic_last_second;
            boolean lastMomentEnabled = state.enabled;
            lastMomentItem.W0();
            lastMomentItem.enabled = lastMomentEnabled;
            lastMomentItem.setOnClick((model, view, clickedView, position) -> listener.onLastMomentClick());
            add(lastMomentItem);
            DividerModel lastMomentDivider = new DividerModel();
            lastMomentDivider.id("divider");
            lastMomentDivider.setHeight(dp);
            add(lastMomentDivider);
            ActionModel scoreItem = new ActionModel();
            scoreItem.id("increase_score_item");
            scoreItem.setTitle(R.string.increase_residence_score);
            scoreItem.setSubtitle(R.string.increase_residence_score_subtitle);
            scoreItem.W0();
            scoreItem.iconRes = R.drawable.ic_score;
            // The score row shows a check when the room is bookable and an arrow otherwise, never
            // both. The commenting and preview rows follow the same rule, using isCommentable and
            // isActive.
            scoreItem.setChecked(state.isBookable());
            scoreItem.setShowArrow(!state.isBookable());
            boolean scoreEnabled = state.enabled;
            scoreItem.W0();
            scoreItem.enabled = scoreEnabled;
            scoreItem.setOnClick((model, view, clickedView, position) -> listener.onIncreaseScoreClick());
            add(scoreItem);
            DividerModel scoreDivider = new DividerModel();
            scoreDivider.id("divider");
            scoreDivider.setHeight(dp);
            add(scoreDivider);
            ActionModel commentingItem = new ActionModel();
            commentingItem.id("commenting-item");
            commentingItem.setTitle(R.string.go_room_commenting);
            commentingItem.setSubtitle(R.string.commenting_subtitle);
            commentingItem.W0();
            commentingItem.iconRes = R.drawable.ic_replying;
            boolean commentingEnabled = state.enabled;
            commentingItem.W0();
            commentingItem.enabled = commentingEnabled;
            commentingItem.setChecked(state.isCommentable());
            commentingItem.setShowArrow(!state.isCommentable());
            commentingItem.setOnClick((model, view, clickedView, position) -> listener.onCommentingClick());
            add(commentingItem);
            DividerModel commentingDivider = new DividerModel();
            commentingDivider.id("divider");
            commentingDivider.setHeight(dp);
            add(commentingDivider);
        }
        ActionModel previewItem = new ActionModel();
        previewItem.id("room-preview-item");
        previewItem.setChecked(state.isActive());
        // Preview is added in every state; for an inactive room it is unchecked and shows the
        // arrow.
        previewItem.setShowArrow(!state.isActive());
        previewItem.setTitle(R.string.visit_room_preview);
        previewItem.setSubtitle(R.string.room_preview_subtitle);
        previewItem.W0();
        previewItem.iconRes = R.drawable.ic_view_residence;
        boolean previewEnabled = state.enabled;
        previewItem.W0();
        previewItem.enabled = previewEnabled;
        previewItem.setOnClick((model, view, clickedView, position) -> listener.onRoomPreviewClick());
        add(previewItem);
        DividerModel previewDivider = new DividerModel();
        previewDivider.id("divider");
        previewDivider.setHeight(dp);
        add(previewDivider);
        RoomDetail detail = state.detailState.getOrNull();
        // A missing detail yields null, which is never an instance of NeedsFix, so the plain edit
        // row is used. Both rows call onEditRoomClick and differ only in id, texts, icon and the
        // fix row's title color.
        if ((detail == null ? null : detail.status) instanceof RoomEntity.Status.NeedsFix) {
            ActionModel fixItem = new ActionModel();
            fixItem.id("fix-room-item");
            fixItem.setTitle(R.string.fix_room_info);
            fixItem.setSubtitle(R.string.fix_subtitle);
            fixItem.W0();
            fixItem.iconRes = R.drawable.ic_fix;
            fixItem.setTitleColor(R.color.otg_rose);
            boolean fixEnabled = state.enabled;
            fixItem.W0();
            fixItem.enabled = fixEnabled;
            fixItem.setOnClick((model, view, clickedView, position) -> listener.onEditRoomClick());
            add(fixItem);
        } else {
            ActionModel editItem = new ActionModel();
            editItem.id("edit-room-item");
            editItem.setTitle(R.string.edit_room_info);
            editItem.setSubtitle(R.string.edit_subtitle);
            editItem.W0();
            editItem.iconRes = R.drawable.ic_editing;
            boolean editEnabled = state.enabled;
            editItem.W0();
            editItem.enabled = editEnabled;
            editItem.setOnClick((model, view, clickedView, position) -> listener.onEditRoomClick());
            add(editItem);
        }
        // This divider follows whichever of the edit or fix rows was added.
        DividerModel editDivider = new DividerModel();
        editDivider.id("divider");
        editDivider.setHeight(dp);
        add(editDivider);
        if (state.isActive()) {
            ActionModel activationItem = new ActionModel();
            activationItem.id("activation-item");
            activationItem.setTitle(R.string.active_deactivate_room_label);
            activationItem.W0();
            activationItem.iconRes = R.drawable.ic_settings;
            activationItem.setSubtitle(R.string.activation_subtitle);
            boolean activationEnabled = state.enabled;
            activationItem.W0();
            activationItem.enabled = activationEnabled;
            activationItem.setShowArrow(true);
            activationItem.W0();
            activationItem.showSwitch = true;
            Boolean override = state.activeOverride;
            // An explicit override wins over the room's own state: a FALSE override shows the
            // switch off even for a bookable room, while a null override falls back to isBookable.
            boolean switchChecked = override != null ? Intrinsics.areEqual(override, Boolean.TRUE) : state.isBookable();
            activationItem.W0();
            activationItem.switchChecked = switchChecked;
            activationItem.setOnText(R.string.deactivate_room);
            activationItem.setOffText(R.string.activate_room);
            activationItem.W0();
            // The toggle passes the new checked value to the listener rather than changing
            // switchChecked here.
            activationItem.onToggle = checked -> {
                listener.onActivationChanged(checked);
                return Unit.INSTANCE;
            };
            RoomDetail activationDetail = state.detailState.getOrNull();
            // The item is checked only when the detail reports zensavik and no override is set,
            // so any override clears the check.
            activationItem.setChecked(Intrinsics.areEqual(
                    activationDetail == null ? null : Boolean.valueOf(activationDetail.zensavik), Boolean.TRUE)
                    && state.activeOverride == null);
            add(activationItem);
        }
        RoomDetail latestDetail = state.detailState.getOrNull();
        // Only a rejected room gets the delete row, which comes after its own divider.
        if ((latestDetail != null ? latestDetail.status : null) instanceof RoomEntity.Status.Rejected) {
            DividerModel deleteDivider = new DividerModel();
            deleteDivider.id("divider");
            deleteDivider.setHeight(dp);
            add(deleteDivider);
            ActionModel deleteItem = new ActionModel();
            deleteItem.id("delete-item");
            deleteItem.setTitle(R.string.delete_room);
            deleteItem.setSubtitle(R.string.delete_subtitle);
            deleteItem.W0();
            deleteItem.iconRes = R.drawable.ic_delete;
            boolean deleteEnabled = state.enabled;
            deleteItem.W0();
            deleteItem.enabled = deleteEnabled;
            deleteItem.setShowArrow(true);
            deleteItem.setOnClick((model, view, clickedView, position) -> listener.onDeleteClick());
            add(deleteItem);
        }
    }

    @Override
    public void buildModels(RoomManagementState state) {
        // The loaded detail is preferred, and fallbackDetail lets the header still appear while
        // loading or after an error.
        RoomDetail roomDetail = state.detailState.getOrNull();
        if (roomDetail == null) {
            roomDetail = state.fallbackDetail;
        }
        // With no detail from either source, the header and its divider are left out.
        if (roomDetail != null) {
            HeaderModel headerModel = new HeaderModel();
            headerModel.id("header");
            Float rating = roomDetail.rating;
            headerModel.setData(new HeaderData(state.roomId, roomDetail.id, roomDetail.title,
                    rating == null ? 0.0F : rating.floatValue()));
            add(headerModel);
            DividerModel dividerModel = new DividerModel();
            dividerModel.id("full_divider");
            // Unlike the option dividers, this one sets zero spacing and no height.
            dividerModel.setSpacing(0);
            add(dividerModel);
        }
        LoadState<RoomDetail> loadState = state.detailState;
        // The progress row sits below the header, so a fallback detail stays visible during
        // loading.
        if (loadState instanceof LoadState.LoadingState) {
            ProgressModel progressModel = new ProgressModel();
            progressModel.id("progress");
            add(progressModel);
        } else if (loadState instanceof LoadState.Success) {
            // The action rows are added only in this success branch, always before the footer.
            addOptions(state);
            RoomDetail loadedDetail = (RoomDetail) ((LoadState.Success) loadState).data;
            FooterModel footerModel = new FooterModel();
            footerModel.id("footer");
            // The footer values come from the loaded detail, not from the fallback.
            footerModel.setData(new FooterData(loadedDetail.city, loadedDetail.zensavik, loadedDetail.price,
                    loadedDetail.capacity, loadedDetail.area, loadedDetail.guests, loadedDetail.minStay,
                    loadedDetail.maxStay, loadedDetail.note));
            add(footerModel);
        } else if (loadState instanceof LoadState.Error) {
            // The error row takes the error from the load state, adds its own retry text and sends
            // retry clicks to the listener.
            ErrorLayoutModel errorLayoutModel = new ErrorLayoutModel();
            errorLayoutModel.id("room_error");
            errorLayoutModel.setError(((LoadState.Error) loadState).error);
            errorLayoutModel.setOnRetryClick((model, view, clickedView, position) -> listener.onRetryClick());
            errorLayoutModel.setRetryText(R.string.retry_button_text);
            add(errorLayoutModel);
        } else if (Intrinsics.areEqual(loadState, LoadState.Idle.INSTANCE)) {
            // Nothing is shown while idle.
        }
    }
}
