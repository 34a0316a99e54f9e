/*
 * Forwards item callbacks chosen by kind to favourite, profile and gender-picker code. Separately,
 * it turns content committed from an input method into a ContentInfoCompat and hands it to the
 * target view. onCommitContent ignores kind and needs a ContentReceiverView target, while d casts
 * target by kind. An instance therefore works for only one of the two roles.
 */
package app.listeners;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import app.genderpicker.GenderPicker;
import app.genderpicker.GenderPickerDelayJob;
import app.listing.ListingView;
import app.listing.RoomComponentModel_;

import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.v_2;

import compat.ContentInfoCompat;
import compat.ViewCompat;

import coroutines.CoroutineLauncher;

import inputmethod.InputContentInfoCompat;

import ir.cyvimex.favorite.FavoriteController;
import ir.cyvimex.profile.ProfileController;

import lifecycle.LifecycleScopes;

import ui.views.ActionItemView;
import ui.views.ProfileItemViewModel_;

import widget.ContentReceiverView;

public final class ContentCommitListener implements U_2 {
    // Selects which callback this instance forwards to.
    public final int kind;
    public final Object target;

    public ContentCommitListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = false;
        // With the read-permission flag set, permission is requested and the content info is passed on in the extras.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                // If the permission request throws, a warning is logged and false is returned
                // before any content is built.
                inputContentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return committed;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.impl.getInputContentInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied rather than changed, so the added key does not
                // appear in it. A null bundle is replaced by a fresh one.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat.InputContentInfoCompatImpl impl;
        // The clip carries the content description and a single item for the content URI. impl is
        // captured here for the link URI read below.
        ClipData clip = new ClipData(inputContentInfo.impl.getDescription(), new ClipData.Item((impl = inputContentInfo.impl).getContentUri()));
        ContentInfoCompat.BuilderCompat builder;
        // On API 31 and above the platform-backed builder is used, while older versions fill the
        // compat builder's fields directly. Both paths use the same source value 2.
        if (sdkInt >= 31) {
            builder = new ContentInfoCompat.BuilderCompat31Impl(clip, 2);
        } else {
            ContentInfoCompat.BuilderCompatImpl builderImpl = new ContentInfoCompat.BuilderCompatImpl();
            builder = builderImpl;
            builderImpl.clip = clip;
            builderImpl.source = 2;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        ContentInfoCompat content = builder.build();
        // performReceiveContent returns the part the view did not consume. Only null, meaning
        // everything was taken, counts as committed, so any leftover gives false.
        if (ViewCompat.performReceiveContent((ContentReceiverView) this.target, content) == null) {
            committed = true;
        }
        return committed;
    }

    @Override
    public void d(v_2 model, Object parent, View view, int position) {
        switch (this.kind) {
            // Kinds 0 and 2 each forward to a controller. Kind 1 and every other value fall to the
            // default branch, which needs a GenderPicker target.
            case 0:
                RoomComponentModel_ roomComponentModel_ = (RoomComponentModel_) model;
                ListingView listingView = (ListingView) parent;
                FavoriteController.favoriteClick((FavoriteController) this.target, roomComponentModel_, listingView, view, position);
                return;
            case 2:
                ActionItemView actionItemView = (ActionItemView) parent;
                ProfileController.onWalletClick((ProfileController) this.target, (ProfileItemViewModel_) model, actionItemView, view, position);
                return;
            default:
                GenderPicker genderPicker = (GenderPicker) this.target;
                // The clicked position goes into the job, which is launched in the scope taken
                // from the picker's view lifecycle owner.
                CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(genderPicker.getViewLifecycleOwner()), null, null, new GenderPickerDelayJob(position, genderPicker, null), 3);
                return;
        }
    }
}
