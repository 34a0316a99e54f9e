/*
 * Handles a click in one of two ways, chosen by type. Type 0 treats the stored fragment as a
 * HostingsFragment and navigates its nav controller to the URI in the hosting_deeplink string
 * resource. Any other type treats it as a GenderPicker and calls its i1 method.
 */
package app.hosting;

import android.net.Uri;
import android.view.View;

import app.genderpicker.GenderPicker;

import ig.k_2;

import ir.cyvimex.app.R;
import ir.cyvimex.hosting.hostings.HostingsFragment;

import navigation2.NavigationHelper;

import pg.i_2;

import v2.p_2;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Must match the fragment passed in: 0 needs a HostingsFragment, and any other value needs a
     * GenderPicker, or the cast in onClick throws ClassCastException.
     */
    public final int type;
    public final androidx.fragment.app.d_2 t;

    public ClickHandler(int type, androidx.fragment.app.d_2 fragment) {
        this.type = type;
        this.t = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                i_2<Object>[] kPropertyArr = HostingsFragment.bindings;
                HostingsFragment hostingsFragment = (HostingsFragment) this.t;
                hostingsFragment.getClass();
                p_2 navController = y2.c_2.a(hostingsFragment);
                // The deep link text is read again on each click, then parsed into a Uri for
                // NavigationHelper.
                String string = hostingsFragment.c1().getString(R.string.hosting_deeplink);
                k_2.e(string, "getString(...)");
                NavigationHelper.navigate(navController, Uri.parse(string));
                return;
            default:
                i_2<Object>[] kPropertyArr2 = GenderPicker.$$delegatedProperties;
                GenderPicker genderPicker = (GenderPicker) this.t;
                genderPicker.i1();
                return;
        }
    }
}
