package app.cyvimex.ir.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.cyvimex.ir.R;

/** Sets a screen's layout and binds its views, for the layouts of the older Java app that have a binding. */
public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (layoutId == R.layout.activity_main_page) {
            return (T) MainPageBinding.bind(root);
        }
        throw new IllegalArgumentException("No binding for layout " + activity.getResources().getResourceName(layoutId));
    }
}
