/*
 * An item model that feeds a CommentStateModel and a reply click value into a ReviewItemView. g
 * sets both on the view, and h sets only what changed since a previous model of the same class. a
 * draws the avatar, name, date line, text, rating, image, point and reply lists and the reply
 * controls from the view's model. c throws IllegalStateException after adding the model when bit 0
 * of assignedAttributes is clear. equals and hashCode compare the model by value but onReplyClick
 * only by whether it is null.
 */
package app.reply;

import Q.A4_2;

import android.view.View;
import android.view.ViewGroup;

import app.util.date.DateHelper;
import app.text.TextJoiner;

import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;

import ir.cyvimex.widget.OtgRecyclerView;

import java.util.BitSet;
import java.util.Date;
import java.util.List;

public final class RoomCommentViewModel extends v_2 implements E_2<ReviewItemView> {
    public CommentStateModel model;
    public c0_2 onReplyClick;
    /**
     * Two bits are allocated; only bit 0 is read here, by c.
     */
    public final BitSet assignedAttributes;

    public RoomCommentViewModel() {
        this.assignedAttributes = new BitSet(2);
        this.onReplyClick = null;
    }

    /**
     * Every value shown comes from dataBinding.getModel(), not from this.model, so it reflects
     * whatever model the view was last given.
     */
    @Override
    public final void a(final int position, final Object o) {
        final ReviewItemView dataBinding = (ReviewItemView) o;
        this.x(position, "The model was changed during the bind call.");
        dataBinding.getClass();
        ((com.bumptech.glide.j_2) A4_2.d(dataBinding).n(dataBinding.getModel().avatarUrl).i(2131165598)).B(dataBinding.binding.imgAvatar);
        dataBinding.binding.txtName.setText(dataBinding.getModel().name);
        final Date date = dataBinding.getModel().date;
        // With no date the text stays null and txtDate is cleared. Otherwise it is TextJoiner.join
        // of the relative time, " - " and the subtitle.
        String text = null;
        if (date != null) {
            text = TextJoiner.join(DateHelper.relativeTime(date), " - ", dataBinding.getModel().subtitle);
        }
        dataBinding.binding.txtDate.setText((CharSequence) text);
        dataBinding.binding.txtComment.setText((CharSequence) dataBinding.getModel().text);
        dataBinding.binding.rating.setValue(dataBinding.getModel().rating);
        final View layoutRecommended = dataBinding.binding.layoutRecommended;
        final CommentStateModel.Kind f = dataBinding.getModel().kind;
        final CommentStateModel.Kind recommended = CommentStateModel.Kind.Recommended;

        // Visibility values are Android constants: 0 is VISIBLE and 8 is GONE. The recommended
        // layout shows only when kind is exactly Recommended.
        boolean b = false;

        int visibility;
        if (f == recommended) {
            b = true;
        }
        if (b) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        layoutRecommended.setVisibility(visibility);

        // Each recycler is handed a new builder tied to this view through r0 on every bind.
        dataBinding.binding.imgRecycler.r0(new ImagesModelBuilder(dataBinding));

        final OtgRecyclerView imgRecycler = dataBinding.binding.imgRecycler;
        final int imgRecyclerVisibility;
        // The image recycler and its label both follow the recycler's child count read right after
        // r0, hiding at zero.
        if (imgRecycler.getChildCount() == 0) {
            imgRecyclerVisibility = 8;
        } else {
            imgRecyclerVisibility = 0;
        }
        imgRecycler.setVisibility(imgRecyclerVisibility);

        final View lbTitleImages = dataBinding.binding.lbTitleImages;
        final int lbTitleImagesVisibility;
        if (imgRecycler.getChildCount() == 0) {
            lbTitleImagesVisibility = 8;
        } else {
            lbTitleImagesVisibility = 0;
        }
        lbTitleImages.setVisibility(lbTitleImagesVisibility);

        dataBinding.binding.pointRecycler.r0(new PointsModelBuilder(dataBinding));

        final OtgRecyclerView pointRecycler = dataBinding.binding.pointRecycler;
        final int pointRecyclerVisibility;
        // The points list and its label hide together when the model's points list is empty;
        // replies use the same rule for replyRecycler only.
        if (((List) dataBinding.getModel().points).isEmpty()) {
            pointRecyclerVisibility = 8;
        } else {
            pointRecyclerVisibility = 0;
        }
        pointRecycler.setVisibility(pointRecyclerVisibility);

        final View lbTitlePoints = dataBinding.binding.lbTitlePoints;
        final int lbTitlePointsVisibility;
        if (((List) dataBinding.getModel().points).isEmpty()) {
            lbTitlePointsVisibility = 8;
        } else {
            lbTitlePointsVisibility = 0;
        }
        lbTitlePoints.setVisibility(lbTitlePointsVisibility);

        dataBinding.binding.replyRecycler.r0(new RepliesModelBuilder(dataBinding));

        final OtgRecyclerView replyRecycler = dataBinding.binding.replyRecycler;
        final int replyRecyclerVisibility;
        if (dataBinding.getModel().replies.isEmpty()) {
            replyRecyclerVisibility = 8;
        } else {
            replyRecyclerVisibility = 0;
        }
        replyRecycler.setVisibility(replyRecyclerVisibility);

        // When canReply is true, cardReply and btnReply split on hasReply: true shows the card,
        // false shows the button. With canReply false both are GONE, so at most one of them is
        // visible.
        final View cardReply = dataBinding.binding.cardReply;
        final int replyVisibility;
        if (dataBinding.getModel().canReply && dataBinding.getModel().hasReply) {
            replyVisibility = 0;
        } else {
            replyVisibility = 8;
        }
        cardReply.setVisibility(replyVisibility);

        final View btnReply = dataBinding.binding.btnReply;
        final int replyClickVisibility;
        if (dataBinding.getModel().canReply && !dataBinding.getModel().hasReply) {
            replyClickVisibility = 0;
        } else {
            replyClickVisibility = 8;
        }
        btnReply.setVisibility(replyClickVisibility);
    }

    @Override
    public final void b(final int position, final Object o) {
        this.x(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * addInternal and d run before the check, so a model without bit 0 is already added when the
     * exception is thrown.
     */
    @Override
    public final void c(final q_2 modelCollector) {
        modelCollector.addInternal(this);
        this.d(modelCollector);
        if (this.assignedAttributes.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for setModel");
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RoomCommentViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final RoomCommentViewModel roomCommentViewModel = (RoomCommentViewModel) o;
        if (this.model != null) {
            if (!this.model.equals(roomCommentViewModel.model)) {
                return false;
            }
        } else if (roomCommentViewModel.model != null) {
            return false;
        }

        // onReplyClick is compared only by null-ness, so two models with different non-null
        // listeners are equal; hashCode mirrors this by adding just 1 or 0.
        final boolean b;
        if (this.onReplyClick == null) {
            b = true;
        } else {
            b = false;
        }

        final boolean b2;
        if (roomCommentViewModel.onReplyClick == null) {
            b2 = true;
        } else {
            b2 = false;
        }

        if (b != b2) {
            return false;
        }
        return true;
    }

    @Override
    public final void g(final Object reviewItemView) {
        final ReviewItemView itemView = (ReviewItemView) reviewItemView;
        itemView.setOnReplyClick(this.onReplyClick);
        itemView.setModel(this.model);
    }

    /**
     * A previous model of another class gets the full setup, as in g. Otherwise the reply listener
     * is set only when its null-ness differs, and setModel runs only when the models are not
     * equal, so swapping one non-null listener for another does not reach the view.
     */
    @Override
    public final void h(final Object o, final v_2 previousModel) {
        final ReviewItemView itemView = (ReviewItemView) o;
        if (!(previousModel instanceof RoomCommentViewModel)) {
            itemView.setOnReplyClick(this.onReplyClick);
            itemView.setModel(this.model);
            return;
        }

        final RoomCommentViewModel roomCommentViewModel = (RoomCommentViewModel) previousModel;

        final boolean b;

        if (this.onReplyClick == null) {
            b = true;
        } else {
            b = false;
        }

        final boolean b2;
        if (roomCommentViewModel.onReplyClick == null) {
            b2 = true;
        } else {
            b2 = false;
        }

        if (b != b2) {
            itemView.setOnReplyClick(this.onReplyClick);
        }

        final CommentStateModel model = this.model;

        if (model != null) {
            if (!model.equals(roomCommentViewModel.model)) {
                itemView.setModel(this.model);
                return;
            }
        } else {
            if (roomCommentViewModel.model != null) {
                itemView.setModel(this.model);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: superclass hash 1, model hash 5 and a non-null listener give (28629151 + 5) *
        // 31 + 1 = 887503837.
        int n = (super.hashCode() * 28629151) + ((this.model != null) ? this.model.hashCode() : 0);
        return n * 31 + ((this.onReplyClick != null) ? 1 : 0);
    }

    @Override
    public final View j(final ViewGroup parent) {
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the review row spans its
        // parent.
        final ReviewItemView reviewItemView = new ReviewItemView(parent.getContext());
        reviewItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return (View) reviewItemView;
    }

    @Override
    public final int k() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns its first argument unchanged.
     */
    @Override
    public final int l(final int n, final int n2, final int n3) {
        return n;
    }

    @Override
    public final int m() {
        return 0;
    }

    @Override
    public final v_2 n(final long n) {
        super.n(n);
        return this;
    }

    @Override
    public final String toString() {
        return "RoomCommentViewModel_{model_CommentStateModel=" + this.model + ", onReplyClick_OnClickListener=" + this.onReplyClick + "}" + super.toString();
    }

    /**
     * Clears the reply listener on the view and leaves the model set.
     */
    @Override
    public final void w(final Object o) {
        ((ReviewItemView) o).setOnReplyClick(null);
    }
}
