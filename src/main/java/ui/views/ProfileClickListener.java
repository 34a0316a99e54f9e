/*
 * Routes one click listener to two different actions, chosen by the integer id given at
 * construction. Id 0 casts the receiver to ActionRowView and runs its onClick callback when one is
 * set. Every other id casts the receiver to ProfileManagementFragment and navigates up through
 * that fragment's navigation controller. A receiver of the wrong type for its id throws
 * ClassCastException when clicked.
 */
package ui.views;

import core.UnitValue;

import functions.NoArgFunction;

import android.view.View;

import ir.cyvimex.profilemanagement.ProfileManagementFragment;

import reflect.PropertyRef;

import navigation.FragmentScopes;

public final class ProfileClickListener implements View.OnClickListener {
    public final int id;
    public final Object receiver;

    public ProfileClickListener(int id, Object obj) {
        this.id = id;
        this.receiver = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.receiver;
        switch (this.id) {
            case 0:
                NoArgFunction<UnitValue> callback = ((ActionRowView) obj).onClick;
                if (callback != null) {
                    callback.invoke();
                    break;
                }
                break;
            default:
                ProfileManagementFragment profileManagementFragment = (ProfileManagementFragment) obj;
                PropertyRef[] properties = ProfileManagementFragment.bindingDelegates;
                FragmentScopes.controllerOf(profileManagementFragment).navigateUp();
                break;
        }
    }
}
