package app.roomlist;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import ir.cyvimex.room_list_v2.RoomListV2Fragment;

public final class RoomListLifecycleObserver implements LifecycleEventObserver {
    public final RoomListV2Fragment t;

    public RoomListLifecycleObserver(RoomListV2Fragment roomListV2Fragment) {
        this.t = roomListV2Fragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Acts only on destroy. It removes update_ui_key from the saved state of the entry
        // returned by getCurrentBackStackEntry(), and does nothing if there is no entry or handle.
        if (event == Lifecycle.Event.ON_DESTROY) {
            NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this.t).getCurrentBackStackEntry();
            SavedStateHandle savedStateHandle = backStackEntry != null ? backStackEntry.getSavedStateHandle() : null;
            if (savedStateHandle == null) {
                return;
            }
            savedStateHandle.remove("update_ui_key");
        }
    }
}
