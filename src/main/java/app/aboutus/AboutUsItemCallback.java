/*
 * Handles a click on an Epoxy model in the about-us fragment by navigating, through the fragment's
 * navigation controller, along one fixed action. The options lambda changes nothing, so the
 * navigation uses default options.
 */
package app.aboutus;

import androidx.navigation.ActionOnlyNavDirections;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ir.cyvimex.profile.aboutus.AboutUsFragment;

import ui.views.ProfileItemViewModel;
import ui.views.ActionItemView;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

import navigation2.NavigationHelperKt;

public final class AboutUsItemCallback implements OnModelClickListener {
    public final AboutUsFragment fragment;

    public AboutUsItemCallback(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(EpoxyModel model, Object parsedEpoxyHolder, View view, int position) {
        // Both casts require a ProfileItemViewModel and an ActionItemView, or the click throws
        // ClassCastException.
        ProfileItemViewModel profileModel = (ProfileItemViewModel) model;
        ActionItemView profileAction = (ActionItemView) parsedEpoxyHolder;
        NavigationHelperKt.navigateToDirection(NavHostFragment.findNavController(fragment), new ActionOnlyNavDirections(2131297102), NavigationHelperKt.buildNavOptions(options -> Unit.INSTANCE));
    }
}
