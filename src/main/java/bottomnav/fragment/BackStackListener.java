package bottomnav.fragment;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.runtime.BooleanRef;
import app.runtime.Intrinsics;

import app.navigation.Scope;

/**
 * Only back-stack changes matter here; the fragment callbacks a and b do nothing.
 */
public final class BackStackListener implements FragmentManager.i_2 {
    public final FragmentManager fragmentManager;
    public final int itemId;
    public final BooleanRef navigationState;
    public final androidx.lifecycle.y_2 lifecycleOwner;
    public final BottomNavigationView navigationView;
    public final BottomNavSetup tabHolder;
    public final String tag;

    public BackStackListener(BooleanRef booleanRef, BottomNavSetup bottomNavSetup, FragmentManager fragmentManager, String str, BottomNavigationView bottomNavigationView, int i, androidx.lifecycle.y_2 liveValue) {
        this.navigationState = booleanRef;
        this.tabHolder = bottomNavSetup;
        this.fragmentManager = fragmentManager;
        this.tag = str;
        this.navigationView = bottomNavigationView;
        this.itemId = i;
        this.lifecycleOwner = liveValue;
    }

    @Override
    public final void a(androidx.fragment.app.d_2 fragment, boolean z) {
    }

    @Override
    public final void b(androidx.fragment.app.d_2 fragment, boolean z) {
    }

    @Override
    public final void c() {
        // While navigationState.element is true, the tab check is skipped, but the destination
        // check below still runs.
        if (!this.navigationState.element) {
            String str = this.tag;
            // tag must be non-null; the name comparison depends on it.
            Intrinsics.checkNotNull(str);
            this.tabHolder.getClass();
            FragmentManager fragmentManager = this.fragmentManager;
            int size = fragmentManager.d.size();
            // The count includes the extra entry h when present. For example, with 2 entries in d
            // and h set, count is 3 and index 2 reads h.
            int i = fragmentManager.h != null ? 1 : 0;
            int count = size + i;
            int index = 0;
            // Reselect the start tab unless its entry is still on the back stack
            while (true) {
                if (index >= count) {
                    this.navigationView.setSelectedItemId(this.itemId);
                    break;
                }
                FragmentManager.f_2 entry;
                // Index d.size() refers to h. It is null only if h changed after count was taken.
                if (index == fragmentManager.d.size()) {
                    entry = fragmentManager.h;
                    if (entry == null) {
                        throw new IndexOutOfBoundsException();
                    }
                } else {
                    entry = fragmentManager.d.get(index);
                }
                if (Intrinsics.areEqual(entry.a(), str)) {
                    break;
                }
                index++;
            }
        }
        // If the scope has no current destination, it is sent to its graph's id so it never stays
        // empty.
        Scope scope = (Scope) this.lifecycleOwner.d();
        if (scope != null && scope.getCurrentDestination() == null) {
            scope.navigate(scope.getGraph().id, null, null);
        }
    }
}
