package app.roomlist;

import androidx.lifecycle.H_2;

import ir.cyvimex.room_list_v2.RoomListV2Fragment;

public final class RoomListLifecycleObserver implements androidx.lifecycle.p_2 {
    public final RoomListV2Fragment t;

    public RoomListLifecycleObserver(RoomListV2Fragment roomListV2Fragment) {
        this.t = roomListV2Fragment;
    }

    @Override // androidx.lifecycle.p_2
    public final void c(androidx.lifecycle.r_2 owner, androidx.lifecycle.k_2.a_2 event) {
        // Acts only on destroy. It removes update_ui_key from the saved state of the entry
        // returned by m(), and does nothing if there is no entry or handle.
        if (event == androidx.lifecycle.k_2.a_2.ON_DESTROY) {
            v2.m_2 backStackEntry = y2.c_2.a(this.t).m();
            H_2 savedStateHandle = backStackEntry != null ? backStackEntry.b() : null;
            if (savedStateHandle == null) {
                return;
            }
            savedStateHandle.c("update_ui_key");
        }
    }
}
