package app.aboutus;

import android.view.View;

import ir.cyvimex.profile.aboutus.AboutUsFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class AboutUsClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    public AboutUsClickListener(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Every click goes back up from the fragment; which view was clicked makes no difference.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
