/*
 * Wraps a single OtgRecyclerView that serves as its own root, giving it the ViewBinding type.
 */
package ui.binding2;

import ir.cyvimex.widget.OtgRecyclerView;

public final class ListBinding implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return list; }
    public final OtgRecyclerView list;

    public ListBinding(OtgRecyclerView list) {
        this.list = list;
    }


}
