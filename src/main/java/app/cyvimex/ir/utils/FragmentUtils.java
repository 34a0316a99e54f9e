package app.cyvimex.ir.utils;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Fragment transactions of the older Java app's screens. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** Puts the fragment in the container in place of what it holds. */
    public static void replaceFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).commit();
    }

    /** The same as replaceFragment: the screens name it two ways. */
    public static void replace(FragmentManager manager, Fragment fragment, int containerId) {
        replaceFragment(manager, fragment, containerId);
    }

    /** The same as showDialog, for the main page's dialog pages. */
    public static void show(FragmentManager manager, AppCompatDialogFragment dialog, String tag) {
        showDialog(manager, dialog, tag);
    }

    /** Shows the dialog over the screen under the given tag. */
    public static void showDialog(FragmentManager manager, DialogFragment dialog, String tag) {
        dialog.show(manager, tag);
    }

    /** The fragment of that class among those the manager holds, or null. */
    public static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
