package app.cyvimex.ir.utils.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main page's tabs in one container: each tab keeps the pages opened in it, and selecting a
 * tab shows its last page again. The selected tab outlives the screen's recreation.
 */
public class FragmentNavigator {
    private static final String KEY_TAB = "fragmentNavigator_tab";

    private final FragmentManager manager;
    private final int containerId;
    private final Map<Integer, List<Fragment>> pages = new HashMap<>();
    private final int restoredTab;
    private int currentTab = -1;
    private TabSelectionListener listener;

    public FragmentNavigator(FragmentManager manager, int containerId, Bundle savedInstance) {
        this.manager = manager;
        this.containerId = containerId;
        this.restoredTab = savedInstance == null ? -1 : savedInstance.getInt(KEY_TAB, -1);
    }

    /** A tab restored from the saved state is selected again through the listener. */
    public void setTabListener(TabSelectionListener listener) {
        this.listener = listener;
        if (restoredTab >= 0) {
            listener.onTabSelected(restoredTab);
        }
    }

    public void saveState(Bundle outState) {
        outState.putInt(KEY_TAB, currentTab);
    }

    public void selectTab(int position) {
        if (position == currentTab) return;
        currentTab = position;
        List<Fragment> tabPages = pagesOf(position);
        if (tabPages.isEmpty()) {
            Fragment shown = manager.findFragmentById(containerId);
            if (shown != null) manager.beginTransaction().remove(shown).commit();
        } else {
            show(tabPages.get(tabPages.size() - 1));
        }
    }

    /** Opens the page in the selected tab, over the pages it holds. */
    public void navigate(Fragment fragment) {
        pagesOf(currentTab).add(fragment);
        show(fragment);
    }

    /** Closes the selected tab's top page and shows the one under it. */
    public void pop() {
        List<Fragment> tabPages = pagesOf(currentTab);
        tabPages.remove(tabPages.size() - 1);
        show(tabPages.get(tabPages.size() - 1));
    }

    /** Whether the selected tab shows its first page (or none). */
    public boolean isAtRoot() {
        return pagesOf(currentTab).size() <= 1;
    }

    private List<Fragment> pagesOf(int tab) {
        List<Fragment> tabPages = pages.get(tab);
        if (tabPages == null) {
            tabPages = new ArrayList<>();
            pages.put(tab, tabPages);
        }
        return tabPages;
    }

    private void show(Fragment fragment) {
        manager.beginTransaction().replace(containerId, fragment).commit();
        if (listener != null) listener.onFragmentSelected(fragment);
    }
}
