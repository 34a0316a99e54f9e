package bottomnav.fragment;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Ref;

/**
 * The bottom navigation's item-selected listener: shows the selected tab's host and makes its
 * controller the current one. navigationState is a shared BooleanRef, so every holder of the same
 * ref sees changes to element.
 */
public final class NavigationTabHolder implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final FragmentManager fragmentManager;
    public final MutableLiveData<NavController> lifecycleOwner;
    public final Ref.BooleanRef navigationState;
    public final Ref.ObjectRef<String> scopeProvider;
    public final String tag;
    public final SparseArray<String> tabIds;

    public NavigationTabHolder(FragmentManager fragmentManager, SparseArray<String> sparseArray, Ref.ObjectRef<String> valueRef, String str, Ref.BooleanRef booleanRef, MutableLiveData<NavController> liveValue) {
        this.fragmentManager = fragmentManager;
        this.tabIds = sparseArray;
        this.scopeProvider = valueRef;
        this.tag = str;
        this.navigationState = booleanRef;
        this.lifecycleOwner = liveValue;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (fragmentManager.isStateSaved()) {
            return false;
        }
        String newTag = tabIds.get(item.getItemId());
        if (newTag == null || newTag.equals(scopeProvider.element)) {
            return false;
        }
        // Back to the start tab's state, then the selected tab goes on top of it (back returns to
        // the start tab).
        fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        NavHostFragment selected = (NavHostFragment) fragmentManager.findFragmentByTag(newTag);
        if (selected == null) {
            return false;
        }
        if (!newTag.equals(tag)) {
            Fragment start = fragmentManager.findFragmentByTag(tag);
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .attach(selected)
                    .setPrimaryNavigationFragment(selected);
            if (start != null) {
                transaction.detach(start);
            }
            transaction.addToBackStack(tag)
                    .setReorderingAllowed(true)
                    .commit();
        }
        scopeProvider.element = newTag;
        navigationState.element = newTag.equals(tag);
        lifecycleOwner.setValue(selected.getNavController());
        return true;
    }
}
