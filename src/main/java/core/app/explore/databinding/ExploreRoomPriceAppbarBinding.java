/*
 * Gives the price sheet's app bar and toolbar as typed fields, with the root AppBarLayout returned
 * by getRoot.
 */
package core.app.explore.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import ir.cyvimex.widget.toolbar.Toolbar;

/** View binding of res/layout/explore_room_price_appbar.xml (written: it stands nowhere). */
public final class ExploreRoomPriceAppbarBinding implements ViewBinding {
    private final AppBarLayout rootView;
    /**
     * A separate field from rootView, though both are AppBarLayouts; nothing here ties them to the
     * same view.
     */
    public final AppBarLayout appBar;
    public final Toolbar appToolbar;

    public ExploreRoomPriceAppbarBinding(AppBarLayout rootView, AppBarLayout appBar, Toolbar appToolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appToolbar = appToolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
