/*
 * Shows one booking and wires it to the view model of the booking details activity. The fragment
 * inflates its layout and sends both buttons' clicks to onActionClick. It fills the title and
 * status from bookingData, writes errors into the status, and opens the dialer for each number
 * that messages posts. The booking is loaded only on first creation, not after the fragment is
 * recreated.
 */
package app.cyvimex.ir.ui.bookingdetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.cyvimex.ir.R;

/**
 * One booking of the booking details screen: loads it by its id, shows its room and state, and
 * hands the dial and cancel buttons to the screen's view model.
 */
public class BookingRequest extends Fragment {
    /**
     * These are the keys of the arguments bundle that create fills.
     */
    private static final String ARG_BOOKING_ID = "argBookingId";
    private static final String ARG_IS_NEW = "argIsNew";

    /**
     * The id goes into the arguments so it survives recreation and onViewCreated can read it
     * again.
     */
    public static BookingRequest create(long bookingId, boolean isNew) {
        BookingRequest fragment = new BookingRequest();
        Bundle args = new Bundle();
        args.putLong(ARG_BOOKING_ID, bookingId);
        args.putBoolean(ARG_IS_NEW, isNew);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booking_request, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both buttons and all three observers share this one view model. onActionClick gets the
        // clicked view, so it has to tell dial and cancel apart itself.
        BookingDetailsViewModel viewModel = BookingDetailsActivity.obtainViewModel(requireActivity(), requireActivity().getApplication());
        TextView title = view.findViewById(R.id.bookingTitle);
        TextView status = view.findViewById(R.id.bookingStatus);
        view.findViewById(R.id.btnDial).setOnClickListener(viewModel::onActionClick);
        view.findViewById(R.id.btn_cancel).setOnClickListener(viewModel::onActionClick);
        // Observers are tied to the view's lifecycle and are added again when the view is rebuilt.
        // A resource with null data leaves both texts unchanged.
        viewModel.bookingData.observe(getViewLifecycleOwner(), resource -> {
            if (resource.getData() != null) {
                title.setText(resource.getData().getTitle());
                status.setText(resource.getData().getStatus());
            }
        });
        // An error message overwrites the booking status text.
        viewModel.errorMessage.observe(getViewLifecycleOwner(), status::setText);
        // Each value is used as a phone number in a tel: URI. ACTION_DIAL opens the dialer without
        // placing the call.
        viewModel.messages.observe(getViewLifecycleOwner(), phone ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
        // After recreation the load is skipped, and the observers get the view model's current
        // values instead.
        if (savedInstanceState == null) {
            viewModel.loadBooking(requireArguments().getLong(ARG_BOOKING_ID));
        }
    }
}
