/*
 * View binding whose root is the single OtgButton it holds.
 */
package app.binding3;

import ir.cyvimex.widget.OtgButton;

public final class ButtonBinding implements androidx.viewbinding.ViewBinding {
  @Override public android.view.View getRoot() { return button; }

  public final OtgButton button;

  public ButtonBinding(OtgButton button) {
    this.button = button;
  }
}
