/*
 * One callback object serving three roles, and what owner must be depends on which role is used.
 * Epoxy placeholder clicks go to a BookingListController, image-picker results update an
 * ImageCropperFragment's view model, and tab configuration labels booking-status tabs without
 * touching owner. An owner of the wrong type for the callback in use makes its cast throw.
 */
package app.booking.list;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.compose2.PlaceholderViewModel;
import app.model.BookingStatusFilter;

import kotlin.collections.CollectionsKt;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyModel;
import com.google.android.material.tabs.TabLayout;

import kotlin.NoWhenBranchMatchedException;

import imagecropper.ImageCropperFragment;
import imagecropper.ImageCropperViewModel;

import ir.cyvimex.bookinglist.page.BookingListController;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import java.util.List;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class HostingTicketsCallbacks implements OnModelClickListener, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback {
    public final Object owner;

    public HostingTicketsCallbacks(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onClick(EpoxyModel model, Object view, View view2, int i10) {
        BookingListController.onPlaceholderClicked((BookingListController) this.owner, (PlaceholderViewModel) model, (PlaceholderView) view, view2, i10);
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result may be null or empty; either case leaves uri null, and only the first Uri of
        // the list is used.
        List list = (List) obj;
        Uri uri;
        if (list != null) {
            uri = (Uri) CollectionsKt.firstOrNull(list);
        } else {
            uri = null;
        }
        ImageCropperFragment imageCropperFragment = (ImageCropperFragment) this.owner;
        if (uri != null) {
            ImageCropperViewModel imageCropperViewModel = imageCropperFragment.viewModel;
            if (imageCropperViewModel != null) {
                ((MutableLiveData<ImageCropperViewModel.UiState>) imageCropperViewModel.getUiStateView()).setValue(new ImageCropperViewModel.UiState.Picked(uri));
                return;
            } else {
                // A viewModel that is still unset fails here with Kotlin's uninitialized-property
                // exception instead of a NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        ImageCropperViewModel imageCropperViewModel2 = imageCropperFragment.viewModel;
        if (imageCropperViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        MutableLiveData<ImageCropperViewModel.UiState> uiState = (MutableLiveData<ImageCropperViewModel.UiState>) imageCropperViewModel2.getUiStateView();
        // With no Uri, the state turns Dismissed unless a Picked state is already held, so an
        // earlier pick is not overwritten.
        if (!(uiState.getValue() instanceof ImageCropperViewModel.UiState.Picked)) {
            uiState.setValue(ImageCropperViewModel.UiState.Dismissed.INSTANCE);
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i10) {
        // The tab position indexes BookingStatusFilter.values(), so a position past the last
        // constant throws ArrayIndexOutOfBoundsException, and the ordinal always equals the
        // position.
        BookingStatusFilter bookingStatusFilter = BookingStatusFilter.values()[i10];
        int ordinal = bookingStatusFilter.ordinal();
        // Each of the four ordinals picks its own string resource ID, stored back into i10 for
        // setText.
        if (ordinal == 0) {
            i10 = 2131887160;
        } else if (ordinal == 1) {
            i10 = 2131887161;
        } else if (ordinal == 2) {
            i10 = 2131887163;
        } else if (ordinal != 3) {
            throw new NoWhenBranchMatchedException();
        } else {
            i10 = 2131887162;
        }
        tab.setText(i10);
    }
}
