/*
 * Keeps the bottom navigation and the current NavController consistent after the fragment back
 * stack changes. While navigationState.element is false, it looks for a back-stack entry named tag
 * and selects itemId in the view when none exists. Then, whatever that flag says, a current
 * controller with no destination is sent to its graph's id.
 */
package bottomnav.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Only back-stack changes matter here; the fragment callbacks started and committed do nothing.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;
    public final int itemId;
    public final Ref.BooleanRef navigationState;
    public final MutableLiveData<NavController> lifecycleOwner;
    public final BottomNavigationView navigationView;
    public final BottomNavSetup tabHolder;
    public final String tag;

    public BackStackListener(Ref.BooleanRef booleanRef, BottomNavSetup bottomNavSetup, FragmentManager fragmentManager, String str, BottomNavigationView bottomNavigationView, int i, MutableLiveData<NavController> liveValue) {
        this.navigationState = booleanRef;
        this.tabHolder = bottomNavSetup;
        this.fragmentManager = fragmentManager;
        this.tag = str;
        this.navigationView = bottomNavigationView;
        this.itemId = i;
        this.lifecycleOwner = liveValue;
    }

    @Override
    public final void onBackStackChangeStarted(Fragment fragment, boolean z) {
    }

    @Override
    public final void onBackStackChangeCommitted(Fragment fragment, boolean z) {
    }

    @Override
    public final void onBackStackChanged() {
        if (!this.navigationState.element) {
            String str = this.tag;
            // The back-stack search needs a non-null tag, and checkNotNull throws otherwise.
            Intrinsics.checkNotNull(str);
            // This only fails fast with NullPointerException if tabHolder is null; the result is
            // not used.
            this.tabHolder.getClass();
            FragmentManager fragmentManager = this.fragmentManager;
            int count = fragmentManager.getBackStackEntryCount();
            int index = 0;
            // Reselect the start tab unless its entry is still on the back stack
            while (true) {
                if (index >= count) {
                    // Reached only when no entry matched. An empty stack (count 0) selects itemId
                    // at once, while an entry named tag at index 0 breaks out with the selection
                    // unchanged.
                    this.navigationView.setSelectedItemId(this.itemId);
                    break;
                }
                FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(index);
                if (Intrinsics.areEqual(entry.getName(), str)) {
                    break;
                }
                index++;
            }
        }
        // The value is null until a NavController has been published, and that case is skipped.
        NavController scope = this.lifecycleOwner.getValue();
        // A controller whose current destination is null has nothing showing, so navigating to its
        // graph id puts the graph back on screen.
        if (scope != null && scope.getCurrentDestination() == null) {
            scope.navigate(scope.getGraph().getId(), null, null);
        }
    }
}
