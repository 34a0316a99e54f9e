package ir.cyvimex.score.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ir.cyvimex.app.R;

/** Written (the binding that a build makes from {@code layout/score_top_action}): the top bar's submit action. */
public final class ScoreTopActionBinding implements ViewBinding {
    private final TextView root;

    private ScoreTopActionBinding(TextView root) {
        this.root = root;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static ScoreTopActionBinding inflate(LayoutInflater inflater) {
        return new ScoreTopActionBinding((TextView) inflater.inflate(R.layout.score_top_action, null, false));
    }
}
