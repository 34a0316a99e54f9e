/*
 * Opens a room's page with the room id, the chosen dates and, when it is known, the guest count.
 * All of them are kept as fragment arguments that survive recreation.
 */
package app.cyvimex.ir.ui.roomdetails;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.cyvimex.ir.ui.checkout.CheckoutViewModel;

/** A room's page, with the dates and the guests that its checkout starts from. */
public class RoomDetailsFragment extends Fragment {
    public static RoomDetailsFragment newInstance(long roomId, CheckoutViewModel.DateSelection selection, Integer personCapacity) {
        RoomDetailsFragment fragment = new RoomDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("argRoomId", roomId);
        args.putParcelable("argSelected", selection);
        // A null personCapacity leaves argPersonCapacity absent, so an unset count stays distinct
        // from any number; the room id and the selection are always stored.
        if (personCapacity != null) {
            args.putInt("argPersonCapacity", personCapacity);
        }
        fragment.setArguments(args);
        return fragment;
    }
}
