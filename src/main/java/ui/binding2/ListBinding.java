package ui.binding2;

import ir.cyvimex.widget.OtgRecyclerView;

/**
 * This holds the list as given, with no lookup or checks.
 */
public final class ListBinding implements U2.a_2 {
    public final OtgRecyclerView list;

    public ListBinding(OtgRecyclerView list) {
        this.list = list;
    }


}
