/*
 * View binding that wraps one OtgRecyclerView, stored in list and returned as the root view.
 */
package binding;

import ir.cyvimex.widget.OtgRecyclerView;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final OtgRecyclerView list;

    public ListBinding(OtgRecyclerView list) {
        this.list = list;
    }

    @Override
    public View getRoot() {
        return list;
    }
}
