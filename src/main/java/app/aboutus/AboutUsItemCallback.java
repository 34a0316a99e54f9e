package app.aboutus;

import action.NavDirection;

import android.view.View;

import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.v_2;

import ir.cyvimex.profile.aboutus.AboutUsFragment;

import menu.MenuItemModel;
import menu.MenuItemView;

import nav.FragmentScopes;

import navigation2.NavigationHelper;

public final class AboutUsItemCallback implements U_2 {
    public final AboutUsFragment fragment;

    public AboutUsItemCallback(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(v_2 model, Object parsedEpoxyHolder, View view, int position) {
        MenuItemModel profileModel = (MenuItemModel) model;
        MenuItemView profileAction = (MenuItemView) parsedEpoxyHolder;
        NavigationHelper.navigateToDirection(FragmentScopes.get(fragment), new NavDirection(2131297102));
    }
}
