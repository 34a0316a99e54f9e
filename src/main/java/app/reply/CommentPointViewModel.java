/*
 * An item model that creates and fills a DeletePointView showing a title, an optional background
 * color and a delete-point flag. g copies its three fields onto the view in full, while h copies
 * only those that differ from a previous model of the same class. a then renders from the values
 * stored on the view rather than from this model's fields. equals and hashCode use the same three
 * fields plus the superclass, and g, the full path of h, and w each set the delete listener to
 * null.
 */
package app.reply;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ItemCommentPointBinding;
import app.di.FormatUtils;

import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.W_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;

public final class CommentPointViewModel extends v_2 implements E_2<DeletePointView> {
    public final W_2 title;
    /**
     * backgroundColor and enableDeletePoint start as null; a null color leaves the view's current
     * background untouched in a.
     */
    public Integer backgroundColor;
    public Boolean enableDeletePoint;

    public CommentPointViewModel() {
        this.backgroundColor = null;
        this.enableDeletePoint = null;
        this.title = new W_2(0);
    }

    /**
     * Reads d.title, d.backgroundColor and d.enableDeletePoint, so the view's setters must have
     * received the values first for this model's data to show.
     */
    @Override
    public final void a(final int position, final Object o) {
        final DeletePointView d = (DeletePointView) o;
        this.x(position, "The model was changed during the bind call.");
        final ItemCommentPointBinding binding = d.binding;
        binding.txtTitle.setText((CharSequence) FormatUtils.toPersianDigits(String.valueOf(d.title)));
        if (d.backgroundColor != null) {
            final Context context = d.getContext();
            final Integer backgroundColor = d.backgroundColor;
            ig.k_2.c(backgroundColor);
            binding.container.setBackgroundColor(F1.a_2.b(context, backgroundColor));
        }

        // When ig.k_2.a returns true for the view's flag and Boolean.FALSE, imgClose is set to
        // GONE. Otherwise the view receives a fixed background resource and imgClose keeps
        // whatever visibility it had.
        final boolean b = ig.k_2.a(d.enableDeletePoint, Boolean.FALSE);
        if (b) {
            final View imgClose = binding.imgClose;
            ig.k_2.e(imgClose, "imgClose");
            imgClose.setVisibility(View.GONE);
        } else {
            d.setBackgroundResource(2131165297);
        }
    }

    @Override
    public final void b(final int position, final Object o) {
        this.x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(final q_2 modelCollector) {
        modelCollector.addInternal(this);
        this.d(modelCollector);
    }

    /**
     * Equality needs the superclass check plus null-safe matches on backgroundColor,
     * enableDeletePoint and title; two nulls count as equal.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentPointViewModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        final CommentPointViewModel commentPointViewModel = (CommentPointViewModel) o;

        if (this.backgroundColor != null) {
            if (!this.backgroundColor.equals(commentPointViewModel.backgroundColor)) {
                return false;
            }
        } else if (commentPointViewModel.backgroundColor != null) {
            return false;
        }

        if (this.enableDeletePoint != null) {
            if (!this.enableDeletePoint.equals(commentPointViewModel.enableDeletePoint)) {
                return false;
            }
        } else if (commentPointViewModel.enableDeletePoint != null) {
            return false;
        }

        if (this.title != null) {
            if (!this.title.equals(commentPointViewModel.title)) {
                return false;
            }
        } else if (commentPointViewModel.title != null) {
            return false;
        }

        return true;
    }

    @Override
    public final void g(final Object o) {
        final DeletePointView deletePointView = (DeletePointView) o;
        deletePointView.setBackgroundColor(this.backgroundColor);
        deletePointView.setOnDeleteClick(null);
        deletePointView.setTitle(this.title.c(deletePointView.getContext()));
        deletePointView.setEnableDeletePoint(this.enableDeletePoint);
    }

    /**
     * Only a previous CommentPointViewModel allows partial updates: each field is pushed only when
     * it differs, so unchanged values cause no setter calls. Any other previous type falls back to
     * setting all four view properties, as g does.
     */
    @Override
    public final void h(final Object o, final v_2 previousModel) {
        final DeletePointView deletePointView = (DeletePointView) o;
        if (!(previousModel instanceof CommentPointViewModel)) {
            deletePointView.setBackgroundColor(this.backgroundColor);
            deletePointView.setOnDeleteClick(null);
            deletePointView.setTitle(this.title.c(deletePointView.getContext()));
            deletePointView.setEnableDeletePoint(this.enableDeletePoint);
            return;
        }

        final CommentPointViewModel commentPointViewModel = (CommentPointViewModel) previousModel;
        final Integer backgroundColor = this.backgroundColor;

        if (backgroundColor != null) {
            if (!backgroundColor.equals(commentPointViewModel.backgroundColor)) {
                deletePointView.setBackgroundColor(this.backgroundColor);
            }
        } else {
            if (commentPointViewModel.backgroundColor != null) {
                deletePointView.setBackgroundColor(this.backgroundColor);
            }
        }

        // Titles are compared with W_2.equals, and c is applied with the view's context only when
        // they differ.
        final W_2 title = this.title;
        if (title != null) {
            if (!title.equals(commentPointViewModel.title)) {
                deletePointView.setTitle(title.c(deletePointView.getContext()));
            }
        } else {
            if (commentPointViewModel.title != null) {
                deletePointView.setTitle(title.c(deletePointView.getContext()));
            }
        }

        final Boolean enableDeletePoint = this.enableDeletePoint;

        if (enableDeletePoint != null) {
            if (!enableDeletePoint.equals(commentPointViewModel.enableDeletePoint)) {
                deletePointView.setEnableDeletePoint(this.enableDeletePoint);
            }
        } else {
            if (commentPointViewModel.enableDeletePoint != null) {
                deletePointView.setEnableDeletePoint(this.enableDeletePoint);
            }
        }
    }

    /**
     * The superclass hash is scaled by 28629151, which is 31 to the fifth power. Each field hash
     * is then added and multiplied by 31, with null fields counting 0. Example: superclass hash 0,
     * color null, flag TRUE (hash 1231) and title hash 0 give 0, then 38161, then 1182991. Larger
     * values wrap on int overflow.
     */
    @Override
    public final int hashCode() {
        final int base = super.hashCode() * 28629151;

        int colorHash;
        if (this.backgroundColor != null) {
            colorHash = this.backgroundColor.hashCode();
        } else {
            colorHash = 0;
        }

        final int n = (base + colorHash) * 31;
        int enableHash;
        if (this.enableDeletePoint != null) {
            enableHash = this.enableDeletePoint.hashCode();
        } else {
            enableHash = 0;
        }

        final int n2 = (n + enableHash) * 31;
        int titleHash;
        if (this.title != null) {
            titleHash = this.title.hashCode();
        } else {
            titleHash = 0;
        }

        return (n2 + titleHash) * 31;
    }

    /**
     * Builds the view in code with -2 for both sizes, which is WRAP_CONTENT in Android layout
     * params.
     */
    @Override
    public final View j(final ViewGroup parent) {
        final DeletePointView deletePointView = new DeletePointView(parent.getContext());
        deletePointView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return (View) deletePointView;
    }

    /**
     * No layout id exists for this model, so k throws; j is how it supplies a view.
     */
    @Override
    public final int k() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the first argument and ignores the other two.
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

    /**
     * onDeleteClick is printed as a fixed null because this model keeps no listener.
     */
    @Override
    public final String toString() {
        return "CommentPointViewModel_{backgroundColor_Integer=" + this.backgroundColor + ", enableDeletePoint_Boolean=" + this.enableDeletePoint + ", title_StringAttributeData=" + this.title + ", onDeleteClick_OnClickListener=null}" + super.toString();
    }

    /**
     * Drops the delete listener from the view, matching the null that g and h set.
     */
    @Override
    public final void w(final Object o) {
        ((DeletePointView) o).setOnDeleteClick(null);
    }
}
