package ir.cyvimex.score.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.app.R;

/**
 * Written (the binding that a build makes from {@code layout/score_app_bar}): the app bar and its
 * toolbar.
 */
public final class ScoreAppBarBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;

    private ScoreAppBarBinding(AppBarLayout appBar, Toolbar toolbar) {
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    /** The score screen's toolbar ({@code layout/fragment_score} holds the app's own toolbar). */
    public ir.cyvimex.widget.toolbar.Toolbar getTopBar() {
        return (ir.cyvimex.widget.toolbar.Toolbar) toolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return appBar;
    }

    public static ScoreAppBarBinding bind(View view) {
        AppBarLayout appBar = (AppBarLayout) view;
        return new ScoreAppBarBinding(appBar, appBar.requireViewById(R.id.toolbar));
    }
}
