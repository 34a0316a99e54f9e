package app.aboutus;

import android.view.View;

import ir.cyvimex.profile.aboutus.AboutUsFragment;

import nav.FragmentScopes;

import reflect.KProperty;

public final class AboutUsClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    public AboutUsClickListener(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        KProperty<Object>[] kPropertyArr = AboutUsFragment.bindingDelegates;
        // Every click refreshes the fragment's scope; which view was clicked makes no difference.
        FragmentScopes.get(fragment).refresh();
    }
}
