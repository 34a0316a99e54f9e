package bottomnav.fragment;

import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.runtime.BooleanRef;
import app.runtime.ValueRef;

/**
 * Only holds references. navigationState is a shared BooleanRef, so every holder of the same ref
 * sees changes to element.
 */
public final class NavigationTabHolder implements BottomNavigationView.b_2 {
    public final FragmentManager fragmentManager;
    public final androidx.lifecycle.y_2 lifecycleOwner;
    public final BooleanRef navigationState;
    public final ValueRef scopeProvider;
    public final String tag;
    public final SparseArray tabIds;

    public NavigationTabHolder(FragmentManager fragmentManager, SparseArray sparseArray, ValueRef valueRef, String str, BooleanRef booleanRef, androidx.lifecycle.y_2 liveValue) {
        this.fragmentManager = fragmentManager;
        this.tabIds = sparseArray;
        this.scopeProvider = valueRef;
        this.tag = str;
        this.navigationState = booleanRef;
        this.lifecycleOwner = liveValue;
    }
}
