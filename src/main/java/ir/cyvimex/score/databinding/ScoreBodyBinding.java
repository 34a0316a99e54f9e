/*
 * Binds the score body layout, whose root is a ScrollView, by looking up seven text views, six
 * check boxes and five edit texts once, in the constructor, and keeping them in final fields. bind
 * casts the given view to ScrollView, so it must be the layout's root. A missing id makes
 * requireViewById throw during bind rather than leaving a null field. Callers read the public
 * fields directly, and getRoot returns the scroll view.
 */
package ir.cyvimex.score.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ir.cyvimex.app.R;

/**
 * Written (the binding that a build makes from {@code layout/fragment_score_body}): the room's
 * scores, the six improvements and their fields.
 */
public final class ScoreBodyBinding implements ViewBinding {
    /**
     * Private: the root is reached only through getRoot.
     */
    private final ScrollView root;
    public final TextView tvOverallRating;
    public final TextView tvTrustScore;
    public final TextView tvFacilities;
    public final TextView tvDueTime;
    public final TextView tvDueDateIsLegal;
    public final TextView tvDueDateIsIlliquid;
    public final TextView tvSanitation;
    public final CheckBox chPrice;
    public final CheckBox chDiscount;
    public final CheckBox chAnswer;
    public final CheckBox chAccept;
    public final CheckBox chView;
    /**
     * There are six check boxes but five edit texts: chInstant has no et field with the same
     * suffix.
     */
    public final CheckBox chInstant;
    public final EditText etPrice;
    public final EditText etDiscount;
    public final EditText etAnswer;
    public final EditText etAccept;
    public final EditText etView;

    /**
     * Private: instances come only from bind, which passes in the already inflated root.
     */
    private ScoreBodyBinding(ScrollView root) {
        this.root = root;
        // Each lookup runs once here, so later reads of a field see the same view object at no
        // cost.
        tvOverallRating = root.requireViewById(R.id.score_tv_overall_rating);
        tvTrustScore = root.requireViewById(R.id.score_tv_trust_score);
        tvFacilities = root.requireViewById(R.id.score_tv_facilities);
        tvDueTime = root.requireViewById(R.id.score_tv_due_time);
        tvDueDateIsLegal = root.requireViewById(R.id.score_tv_due_date_is_legal);
        tvDueDateIsIlliquid = root.requireViewById(R.id.score_tv_due_date_is_illiquid);
        tvSanitation = root.requireViewById(R.id.score_tv_sanitation);
        chPrice = root.requireViewById(R.id.score_ch_price);
        chDiscount = root.requireViewById(R.id.score_ch_discount);
        chAnswer = root.requireViewById(R.id.score_ch_answer);
        chAccept = root.requireViewById(R.id.score_ch_accept);
        chView = root.requireViewById(R.id.score_ch_view);
        chInstant = root.requireViewById(R.id.score_ch_instant);
        etPrice = root.requireViewById(R.id.score_et_price);
        etDiscount = root.requireViewById(R.id.score_et_discount);
        etAnswer = root.requireViewById(R.id.score_et_answer);
        etAccept = root.requireViewById(R.id.score_et_accept);
        etView = root.requireViewById(R.id.score_et_view);
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * The cast throws ClassCastException if the view is not a ScrollView, for example when an
     * inner view of the layout is passed instead of its root.
     */
    public static ScoreBodyBinding bind(View view) {
        return new ScoreBodyBinding((ScrollView) view);
    }
}
