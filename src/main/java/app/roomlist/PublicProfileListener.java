/*
 * Serves two separate callbacks, and what its two Object fields must hold depends on which
 * callback is used. As the NestedScrollView.d_2 listener, t must be an AppBarLayout and t0 a
 * NestedScrollView. As the com.airbnb.epoxy.U_2 callback, t must be a PublicProfileController and
 * t0 a CommentEntity. A wrong pairing throws ClassCastException.
 */
package app.roomlist;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.model.CommentEntity;
import app.reply.ReviewItemView;
import app.reply.RoomCommentViewModel;

import com.airbnb.epoxy.U_2;
import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.publicprofile.PublicProfileController;

public final class PublicProfileListener implements NestedScrollView.d_2, U_2 {
    public final Object t;
    public final Object t0;

    public PublicProfileListener(Object first, Object second) {
        this.t = first;
        this.t0 = second;
    }

    @Override // androidx.core.widget.NestedScrollView.d_2
    public final void a(NestedScrollView nestedScrollView) {
        // canScrollVertically(-1) is true while the content can still scroll up, so the app bar is
        // selected whenever the view is not at its top.
        boolean canScrollVertically = ((NestedScrollView) this.t0).canScrollVertically(-1);
        ((AppBarLayout) this.t).setSelected(canScrollVertically);
    }

    @Override // com.airbnb.epoxy.U_2
    public final void d(com.airbnb.epoxy.v_2 model, Object obj, View clickedView, int position) {
        RoomCommentViewModel model2 = (RoomCommentViewModel) model;
        ReviewItemView view = (ReviewItemView) obj;
        CommentEntity commentEntity = (CommentEntity) this.t0;
        // Passes the comment, model, view, clicked view and position unchanged to the static
        // onCommentClick.
        PublicProfileController.onCommentClick((PublicProfileController) this.t, commentEntity, model2, view, clickedView, position);
    }
}
