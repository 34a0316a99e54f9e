/*
 * Writes the state of a room management screen into a Bundle when the SavedStateRegistry asks for
 * it. saveState() checks the holder's fragment against seven fragment types in turn, takes the
 * navigation argument from the room management view model's args, read directly or through a
 * parentViewModel, and the current selection from that screen's own state. The result is a Bundle
 * holding one entry, "stateModel", with a new RoomManagementSavedArg pairing the two. Each
 * fragment type used with this holder needs its own branch; any other type makes the save throw.
 */
package app.roommanagement.di;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistry;
import dagger.Lazy;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ir.cyvimex.roommanagement.RoomManagementFragment;
import ir.cyvimex.roommanagement.RoomManagementViewModel;
import ir.cyvimex.roommanagement.AvailabilityState;
import ir.cyvimex.roommanagement.availability.AvailabilityDialog;
import ir.cyvimex.roommanagement.discounting.DiscountingDialog;
import ir.cyvimex.roommanagement.guides.GuideSelectorDialog;
import ir.cyvimex.roommanagement.zensavik.ZensavikDialog;
import ir.cyvimex.roommanagement.lastsecond.LastSecondDialog;
import ir.cyvimex.roommanagement.late_checkout.ChangeLanroLioDialog;
import ir.cyvimex.roommanagement.pricing.PricingDialog;

import app.ui.pricing.PricingViewModel;
import zensavik.InstantBookingViewModel;
import lanrolio.ChangeLateCheckoutViewModel;

import app.calendar2.RoomManagementSavedArg;

public final class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {
    /**
     * The fragment is read from the holder at each save, not at construction, so the branch taken
     * follows the holder's current fragment.
     */
    public final SavedStateHolder owner;

    public SavedStateBundleProvider(SavedStateHolder savedStateHolder) {
        this.owner = savedStateHolder;
    }

    @Override
    public final Bundle saveState() {
        // The instanceof checks run top to bottom and the first match wins.
        Fragment fragment = this.owner.fragment;
        if (fragment instanceof RoomManagementFragment) {
            RoomManagementFragment roomManagementFragment = (RoomManagementFragment) fragment;
            Lazy<RoomManagementViewModel> viewModelLazy = roomManagementFragment.viewModelLazy;
            // If the fragment's lateinit viewModelLazy was never injected, the save fails here
            // with UninitializedPropertyAccessException naming the field; the throw null after it
            // only closes the branch, since the call before it always throws.
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            // Lazy.get() creates the view model on first use, so saving state can itself create it
            // if nothing asked for it before.
            RoomManagementSavedArg args = viewModelLazy.get().args;
            // The field is read and checked again before the second access; a dagger Lazy returns
            // the same instance on every get(), so both reads see one view model.
            viewModelLazy = roomManagementFragment.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            // From the stored args only navArg survives, and the selection is replaced by the one
            // in the UI state at save time: args holding selection A while the screen now shows B
            // are saved as (navArg, B).
            return BundleKt.bundleOf(new Pair<>("stateModel", new RoomManagementSavedArg(args.navArg, viewModelLazy.get().getUiState().getValue().getSelection())));
        }
        // AvailabilityDialog, like DiscountingDialog, LastSecondDialog and GuideSelectorDialog
        // below, holds a RoomManagementViewModel, so its branch builds the pair exactly as the
        // first one does.
        if (fragment instanceof AvailabilityDialog) {
            AvailabilityDialog availabilityDialog = (AvailabilityDialog) fragment;
            Lazy<RoomManagementViewModel> viewModelLazy = availabilityDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            RoomManagementSavedArg args = viewModelLazy.get().args;
            viewModelLazy = availabilityDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            return BundleKt.bundleOf(new Pair<>("stateModel", new RoomManagementSavedArg(args.navArg, viewModelLazy.get().getUiState().getValue().getSelection())));
        }
        if (fragment instanceof PricingDialog) {
            PricingDialog pricingDialog = (PricingDialog) fragment;
            Lazy<PricingViewModel> viewModelLazy = pricingDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            // The pricing, instant booking and late-checkout dialogs read args through parentViewModel.
            // The other screens read args directly from RoomManagementViewModel.
            RoomManagementSavedArg args = viewModelLazy.get().parentViewModel.args;
            viewModelLazy = pricingDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            // Here navArg comes from the parent view model but the selection comes from
            // PricingViewModel's own state flow, so the saved pair mixes values from two view
            // models.
            return BundleKt.bundleOf(new Pair<>("stateModel", new RoomManagementSavedArg(args.navArg, viewModelLazy.get().getStateFlow().getValue().getSelection())));
        }
        if (fragment instanceof ZensavikDialog) {
            ZensavikDialog zensavikDialog = (ZensavikDialog) fragment;
            Lazy<InstantBookingViewModel> viewModelLazy = zensavikDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            // The parent view model supplies args, which makes this dialog depend on its parent
            // being reachable at save time.
            RoomManagementSavedArg args = viewModelLazy.get().parentViewModel.args;
            viewModelLazy = zensavikDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            // InstantBookingViewModel exposes its flow as state, not uiState.
            return BundleKt.bundleOf(new Pair<>("stateModel", new RoomManagementSavedArg(args.navArg, viewModelLazy.get().state.getValue().getSelection())));
        }
        if (fragment instanceof ChangeLanroLioDialog) {
            ChangeLanroLioDialog changeLanroLioDialog = (ChangeLanroLioDialog) fragment;
            Lazy<ChangeLateCheckoutViewModel> viewModelLazy = changeLanroLioDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            RoomManagementSavedArg args = viewModelLazy.get().parentViewModel.args;
            viewModelLazy = changeLanroLioDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            // Same mix as the pricing branch: navArg from the parent, selection from
            // ChangeLateCheckoutViewModel's uiState.
            return BundleKt.bundleOf(new Pair<>("stateModel", new RoomManagementSavedArg(args.navArg, viewModelLazy.get().getUiState().getValue().getSelection())));
        }
        if (fragment instanceof DiscountingDialog) {
            DiscountingDialog discountingDialog = (DiscountingDialog) fragment;
            Lazy<RoomManagementViewModel> viewModelLazy = discountingDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            RoomManagementSavedArg args = viewModelLazy.get().args;
            viewModelLazy = discountingDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            // The rest follow the first branch's pattern: args and selection both come from one
            // RoomManagementViewModel.
            return BundleKt.bundleOf(new Pair<>("stateModel", new RoomManagementSavedArg(args.navArg, viewModelLazy.get().getUiState().getValue().getSelection())));
        }
        if (fragment instanceof LastSecondDialog) {
            LastSecondDialog lastSecondDialog = (LastSecondDialog) fragment;
            Lazy<RoomManagementViewModel> viewModelLazy = lastSecondDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            RoomManagementSavedArg args = viewModelLazy.get().args;
            viewModelLazy = lastSecondDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            return BundleKt.bundleOf(new Pair<>("stateModel", new RoomManagementSavedArg(args.navArg, viewModelLazy.get().getUiState().getValue().getSelection())));
        }
        if (fragment instanceof GuideSelectorDialog) {
            GuideSelectorDialog guideSelectorDialog = (GuideSelectorDialog) fragment;
            Lazy<RoomManagementViewModel> viewModelLazy = guideSelectorDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            RoomManagementSavedArg args = viewModelLazy.get().args;
            viewModelLazy = guideSelectorDialog.viewModelLazy;
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            return BundleKt.bundleOf(new Pair<>("stateModel", new RoomManagementSavedArg(args.navArg, viewModelLazy.get().getUiState().getValue().getSelection())));
        }
        // Reached for any fragment type not listed above; saving then fails with
        // UnsupportedOperationException naming the fragment, so a new screen wired to this holder
        // needs its own branch.
        throw new UnsupportedOperationException("Didn't implement saving state of " + fragment);
    }
}
