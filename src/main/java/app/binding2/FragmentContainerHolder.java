package app.binding2;

import androidx.fragment.app.FragmentContainerView;

/**
 * Keeps the container reference so it can be passed as a ViewBinding.
 */
public final class FragmentContainerHolder implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return container; }

    public final FragmentContainerView container;

    public FragmentContainerHolder(FragmentContainerView container) {
        this.container = container;
    }
}
