/*
 * Click listener that ignores which view was clicked and calls i1() on the ProvincePickerFragment
 * given at construction.
 */
package ui.epoxy.callbacks;

import android.view.View;

import ir.cyvimex.citypickers.provincepicker.ProvincePickerFragment;

public final class ProvinceClickListener
implements View.OnClickListener {
    /**
     * Fixed for the listener's life, so every click reaches this same fragment.
     */
    public final ProvincePickerFragment controller;

    public ProvinceClickListener(ProvincePickerFragment provincePickerFragment) {
        this.controller = provincePickerFragment;
    }

    @Override
    public final void onClick(View view) {
        ProvincePickerFragment.Companion companion = ProvincePickerFragment.Companion;
        this.controller.i1();
    }
}
