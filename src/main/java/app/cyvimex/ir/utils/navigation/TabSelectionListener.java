package app.cyvimex.ir.utils.navigation;

import androidx.fragment.app.Fragment;

/** Told when the navigator changes tab by itself (a restored tab) and when it shows a page. */
public interface TabSelectionListener {
    void onTabSelected(int position);

    void onFragmentSelected(Fragment fragment);
}
