/*
 * Binds the main page layout's root and its bottom navigation view for typed access.
 */
package app.cyvimex.ir.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.cyvimex.ir.R;

/** The main page's layout (activity_main_page): its bottom navigation. */
public final class MainPageBinding implements ViewBinding {
    private final View root;
    public final BottomNavigationView bottomNavigation;

    private MainPageBinding(View root, BottomNavigationView bottomNavigation) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
    }

    public static MainPageBinding bind(View root) {
        // findViewById returns null when the id is missing; the binding is still built, with a
        // null bottomNavigation.
        return new MainPageBinding(root, root.findViewById(R.id.bottomNavigation));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
