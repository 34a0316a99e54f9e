package ir.cyvimex.score.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Written (the binding that a build makes from {@code layout/score_guide_dialog}): the guide's
 * list, the layout's root.
 */
public final class ScoreGuideDialogBinding implements ViewBinding {
    public final EpoxyRecyclerView root;
    public final EpoxyRecyclerView recyclerView;

    private ScoreGuideDialogBinding(EpoxyRecyclerView root) {
        this.root = root;
        this.recyclerView = root;
    }

    @Override
    public EpoxyRecyclerView getRoot() {
        return root;
    }

    public static ScoreGuideDialogBinding bind(View view) {
        return new ScoreGuideDialogBinding((EpoxyRecyclerView) view);
    }
}
