/*
 * Holds three buttons as one view binding.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import ir.cyvimex.widget.OtgButton;

public final class ButtonsBinding implements ViewBinding {

	public final OtgButton firstButton;
	public final OtgButton secondButton;
	public final OtgButton thirdButton;

	public ButtonsBinding(
			OtgButton firstButton,
			OtgButton secondButton,
			OtgButton thirdButton
	) {

		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
	}

	@Override
	public android.view.View getRoot() {
		// The root is the view that contains the first button, so the buttons must already be
		// attached to a parent; with no parent, getParent gives null.
		return (android.view.View) firstButton.getParent();
	}
}
