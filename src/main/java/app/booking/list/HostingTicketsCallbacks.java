package app.booking.list;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.w_2;

import app.compose2.PlaceholderViewModel;
import app.model.BookingStatusFilter;

import collections.ListUtils;

import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.v_2;
import com.google.android.material.tabs.TabLayout;

import errors.NoWhenBranchException;

import imagecropper.ImageCropperFragment;
import imagecropper.ImageCropperViewModel;

import ir.cyvimex.bookinglist.page.BookingListController;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import java.util.List;

import result.ResultCallback;

import runtime.Intrinsics;

/**
 * One object serves several callbacks. For d the owner must be a BookingListController, and for
 * onResult an ImageCropperFragment; any other owner makes the cast throw ClassCastException.
 */
public final class HostingTicketsCallbacks implements U_2, com.google.android.material.tabs.c_2.b_2, ResultCallback {
    public final Object owner;

    public HostingTicketsCallbacks(Object obj) {
        this.owner = obj;
    }

    @Override
    public void d(v_2 model, Object view, View view2, int i10) {
        BookingListController.onPlaceholderClicked((BookingListController) this.owner, (PlaceholderViewModel) model, (PlaceholderView) view, view2, i10);
    }

    @Override
    public void onResult(Object obj) {
        List list = (List) obj;
        Uri uri;
        // A null result list yields no URI, which is handled the same as no pick.
        if (list != null) {
            uri = (Uri) ListUtils.firstOrNull(list);
        } else {
            uri = null;
        }
        ImageCropperFragment imageCropperFragment = (ImageCropperFragment) this.owner;
        if (uri != null) {
            ImageCropperViewModel imageCropperViewModel = imageCropperFragment.viewModel;
            if (imageCropperViewModel != null) {
                imageCropperViewModel.uiState.j(new ImageCropperViewModel.UiState.Picked(uri));
                return;
            } else {
                // A null viewModel means the property was never initialized, so this throws
                // instead of dropping the pick.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        ImageCropperViewModel imageCropperViewModel2 = imageCropperFragment.viewModel;
        if (imageCropperViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        w_2<ImageCropperViewModel.UiState> uiState = imageCropperViewModel2.uiState;
        // With no URI, Dismissed is posted only when the state is not already Picked, so an
        // earlier pick is kept.
        if (!(uiState.d() instanceof ImageCropperViewModel.UiState.Picked)) {
            uiState.j(ImageCropperViewModel.UiState.Dismissed.INSTANCE);
        }
    }

    @Override
    public void b(TabLayout.f_2 tab, int i10) {
        // The tab position indexes BookingStatusFilter.values(), so it must be below the number of
        // constants. Each of the four ordinals maps to its own title resource, and any other
        // ordinal throws NoWhenBranchException.
        BookingStatusFilter bookingStatusFilter = BookingStatusFilter.values()[i10];
        int ordinal = bookingStatusFilter.ordinal();
        if (ordinal == 0) {
            i10 = 2131887160;
        } else if (ordinal == 1) {
            i10 = 2131887161;
        } else if (ordinal == 2) {
            i10 = 2131887163;
        } else if (ordinal != 3) {
            throw new NoWhenBranchException();
        } else {
            i10 = 2131887162;
        }
        tab.a(i10);
    }
}
