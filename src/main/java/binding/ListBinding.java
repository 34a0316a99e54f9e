package binding;

import ir.cyvimex.widget.OtgRecyclerView;

import viewbinding.ViewBinding;

/**
 * View binding that exposes a single OtgRecyclerView.
 */
public final class ListBinding implements ViewBinding {
    public final OtgRecyclerView list;

    public ListBinding(OtgRecyclerView list) {
        this.list = list;
    }
}
