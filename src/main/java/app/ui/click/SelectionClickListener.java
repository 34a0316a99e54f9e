/*
 * Click listener whose action depends on clickType. A value of 0 confirms a date-picker selection:
 * once the month list has loaded, it resolves the selected range against that list and stores any
 * resolved range in the view model's saved state, then calls u on what y2.c_2.a returns for the
 * fragment. Other values go to HostingDetailController.onEditClick.
 */
package app.ui.click;

import app.common.result.ValueSpec;

import android.view.View;

import ir.cyvimex.hosting.datepicker.DatePickerFragment;
import ir.cyvimex.cyvetia.HostingDetailController;

import java.util.List;

import pg.i_2;

import validation.DateSelectionValidator;

import app.function.f0_2;

public final class SelectionClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public SelectionClickListener(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.clickType) {
            case 0:
                i_2<Object>[] bindings = DatePickerFragment.bindings;
                DatePickerFragment datePickerFragment = (DatePickerFragment) obj;
                DatePickerViewModel datePickerViewModel = (DatePickerViewModel) datePickerFragment.viewModel.getValue();
                f0_2 state = datePickerViewModel.selectionState;
                List monthList = ((DatePickerStateModel) state.getValue()).months.valueOrNull();
                // If the months have not loaded, or if no range is resolved, no result is stored,
                // but u is still called below.
                if (monthList != null) {
                    ValueSpec.Range range = DateSelectionValidator.resolveRange(((DatePickerStateModel) state.getValue()).selection, monthList);
                    if (range != null) {
                        datePickerViewModel.savedState.setResult(range);
                    }
                }
                y2.c_2.a(datePickerFragment).u();
                return;
            default:
                HostingDetailController.onEditClick((HostingDetailController) obj, view);
                return;
        }
    }
}
