package ir.cyvimex.score.databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

/** Written (the binding that a build makes from {@code layout/fragment_score_action}): the submit button. */
public final class ScoreActionBinding implements ViewBinding {
    private final Button root;

    private ScoreActionBinding(Button root) {
        this.root = root;
    }

    @Override
    public Button getRoot() {
        return root;
    }

    public static ScoreActionBinding bind(View view) {
        return new ScoreActionBinding((Button) view);
    }
}
