/*
 * SwipeRefreshLayout calls a() through its f_2 interface. a() reads the fragment's view model,
 * casts the current value of its state flow to RemoteSourceImpl, and decides from that value's
 * result field whether a new fetch is needed.
 */
package app.ui.listeners2;

import app.common.result.PagedState;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ig.k_2;

import ir.cyvimex.notificationcenter.NotificationCenterFragment;
import ir.cyvimex.notificationcenter.NotificationCenterViewModel;

public final class NotificationCenterRefreshListener implements SwipeRefreshLayout.f_2 {
    public final NotificationCenterFragment fragment;

    public NotificationCenterRefreshListener(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    // Fetches the notifications again unless the current result is a PagedState.LoadedState.
    @Override
    public final void a() {
        NotificationCenterFragment parent = fragment;
        NotificationCenterViewModel viewModel = parent.viewModel;

        if (viewModel != null) {
            // The cast expects the flow's value to be a RemoteSourceImpl; any other type throws
            // ClassCastException.
            RemoteSourceImpl source = (RemoteSourceImpl) viewModel.state.flow.getValue();
            Object toRead = source.result;

            boolean isLoaded = toRead instanceof PagedState.LoadedState;

            // Example: a LoadedState result returns at once, while any other result, including
            // null, leads to fetchNotifications.
            if (isLoaded) {
                return;
            } else {
                NotificationCenterFragment fragment = this.fragment;
                // viewModel is read from the fragment again instead of being reused, so the null
                // check runs a second time on that fresh read.
                viewModel = fragment.viewModel;

                if (viewModel != null) {
                    viewModel.fetchNotifications();
                } else {
                    // A null viewModel reaches k_2.m with the field name; if that call returns,
                    // throw null raises a NullPointerException.
                    k_2.m("viewModel");
                    throw null;
                }
            }
        } else {
            k_2.m("viewModel");
            throw null;
        }
    }
}
